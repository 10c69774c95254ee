/*
 * Observable model of repetition across days: a type that is either no repeat (0) or repeat (1),
 * an interval in days, and the id of the owning alarm. setIntervalDay and setType notify bound
 * views and setAlarmId does not. myClone makes an independent copy through Java serialization.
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
import java.util.UUID;

public class RepeatedBetweenDaysModel extends BaseObservable implements Serializable {
    /**
     * Zero-based, unlike the one-day model's constants, which start at 1.
     */
    public static final int RepeatedBetweenDaysModelType_NoRepeated = 0;
    public static final int RepeatedBetweenDaysModelType_Repeated = 1;

    private UUID alarmId;
    private int type = RepeatedBetweenDaysModelType_NoRepeated;
    /**
     * Default gap of 1 day; the setter accepts any int, zero and negative values included.
     */
    private int intervalDay = 1;


    @Bindable
    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
        // Literal binding id; it must match the data-binding id of intervalDay for bound views to
        // refresh.
        notifyPropertyChanged(4); // intervalDay
    }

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
        // Literal binding id for type, the same number the weekly model uses for its own type
        // property.
        notifyPropertyChanged(12); // type

    }

    @Override
    public String toString() {
        return "RepeatedBetweenDaysModel{" +
                "alarmId=" + alarmId +
                ", type=" + type +
                ", intervalDay=" + intervalDay +
                '}';
    }

    /**
     * Serializes to bytes and reads back, so the copy shares no objects with this one and has no
     * listeners. On IOException or ClassNotFoundException it prints the trace and returns null.
     */
    public RepeatedBetweenDaysModel myClone() {
        RepeatedBetweenDaysModel repeatedBetweenDaysModel = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            repeatedBetweenDaysModel = (RepeatedBetweenDaysModel) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return repeatedBetweenDaysModel;
    }
}
