/*
 * Observable model of weekly repetition: a type, seven on/off day flags indexed 0 to 6 like
 * weekData, a stored count of repeated days and an index of the current repeated day. Only setType
 * notifies bound views. The count and index are set by callers and are never derived from the
 * flags here. myClone gives a full copy through serialization.
 */
package com.meltalor.mysimplealarm.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class RepeatedInWeekModel extends BaseObservable implements Serializable {
    public static final int RepeatedInWeekModel_NoRepeated = 0;
    public static final int RepeatedInWeekModel_Repeated = 1;
    /**
     * An alias that equals RepeatedInWeekModel_NoRepeated (0), so the two names can be used
     * interchangeably.
     */
    public static final int RepeatedInWeekModelType_NoRepeated = RepeatedInWeekModel_NoRepeated;
    /**
     * Fixed-size list of the seven day indices 0 to 6, shared by all instances as a static field.
     */
    public static final List<Integer> weekData = Arrays.asList(0, 1, 2, 3, 4, 5, 6);


    private UUID alarmId;

    private int type = RepeatedInWeekModel_NoRepeated;
    /**
     * Built with Arrays.asList, so entries can be changed with set but add or remove throws
     * UnsupportedOperationException. The field is also public, and code can bypass the accessors.
     */
    public List<Boolean> bWeekData = Arrays.asList(false, false, false, false, false, false, false);
    /**
     * Not recounted from bWeekData; after flags change, callers must update this value themselves
     * or it drifts from the true count.
     */
    private int totalRepeatedDays = 0;
    /**
     * Starts at -1, outside the 0 to 6 range of weekData.
     */
    private int whichRepeatedDayInWeek = -1;

    public UUID getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(UUID alarmId) {
        this.alarmId = alarmId;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Literal binding id for type; it must match the data-binding id for bound views to
        // refresh.
        notifyPropertyChanged(12); // type
    }

    public List<Boolean> getbWeekData() {
        return bWeekData;
    }

    public void setbWeekData(List<Boolean> bWeekData) {
        this.bWeekData = bWeekData;
    }

    public int getTotalRepeatedDays() {
        return totalRepeatedDays;
    }

    public void setTotalRepeatedDays(int totalRepeatedDays) {
        this.totalRepeatedDays = totalRepeatedDays;
    }

    public int getWhichRepeatedDayInWeek() {
        return whichRepeatedDayInWeek;
    }

    public void setWhichRepeatedDayInWeek(int whichRepeatedDayInWeek) {
        this.whichRepeatedDayInWeek = whichRepeatedDayInWeek;
    }


    @Override
    public String toString() {
        return "RepeatedInWeekModel{" +
                "alarmId=" + alarmId +
                ", type=" + type +
                ", bWeekData=" + bWeekData +
                ", totalRepeatedDays=" + totalRepeatedDays +
                ", whichRepeatedDayInWeek=" + whichRepeatedDayInWeek +
                '}';
    }

    /**
     * Round-trips through Java serialization, so bWeekData in the copy is a new list; the copy has
     * no listeners. On IOException or ClassNotFoundException it prints the trace and returns null.
     */
    public RepeatedInWeekModel myClone() {
        RepeatedInWeekModel repeatedInWeekModel = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            repeatedInWeekModel = (RepeatedInWeekModel) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return repeatedInWeekModel;
    }
}
