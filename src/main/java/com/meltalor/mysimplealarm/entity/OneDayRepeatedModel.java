/*
 * Observable model of how one alarm repeats within a day: type is one of the three constants, with
 * interval hours and minutes, start and stop times, custom times and titles, generated interval
 * times, and an index for the current time slot. Views bound through data binding refresh when the
 * interval or start and stop setters fire notifyPropertyChanged; the other setters change state
 * silently. myClone round-trips the object through Java serialization to produce a full copy,
 * lists included.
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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 一日之内重复
 */
public class OneDayRepeatedModel extends BaseObservable implements Serializable {
    /**
     * Numbered from 1, unlike the between-days and weekly models, whose "no repeat" value is 0.
     */
    public static final int OneDayRepeatedModelType_NoRepeated = 1;
    public static final int OneDayRepeatedModelType_RepeatedFixedInterval = 2;
    public static final int OneDayRepeatedModelType_RepeatedCustom = 3;

    private UUID alarmId;
    private int type = OneDayRepeatedModelType_NoRepeated; // 一日之内的重复类型
    /**
     * Together with intervalMin the default interval is 1 hour 0 minutes.
     */
    private int intervalHour = 1;
    private int intervalMin = 0;
    /**
     * Stored as text; neither this field nor stopAlarmTime is checked against the HH:mm form by
     * the setters.
     */
    private String startAlarmTime = "06:30"; //HH:mm
    private String stopAlarmTime = "23:59";
    /**
     * customAlarmTime and customAlarmTitle are separate lists, and nothing here pairs entries by
     * index or keeps their sizes equal.
     */
    private List<String> customAlarmTime = new ArrayList<>();
    private List<String> customAlarmTitle = new ArrayList<>();
    /**
     * Not part of toString, so logged output omits these generated times.
     */
    private List<String> intervalAlarmTime = new ArrayList<>();
    private int whichAlarmTimeInOneDay = 0; // 当前所在的闹钟设置， 从0..数起

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public int getIntervalHour() {
        return intervalHour;
    }

    public void setIntervalHour(int intervalHour) {
        this.intervalHour = intervalHour;
        // The literal is the property id that bound views receive as changed; it has to match the
        // data-binding id of intervalHour for those views to refresh.
        notifyPropertyChanged(5); // intervalHour
    }

    @Bindable
    public int getIntervalMin() {
        return intervalMin;
    }

    public void setIntervalMin(int intervalMin) {
        this.intervalMin = intervalMin;
        // Same rule as above: the literal must equal the binding id of intervalMin.
        notifyPropertyChanged(6); // intervalMin
    }

    public List<String> getIntervalAlarmTime() {
        return intervalAlarmTime;
    }

    public void setIntervalAlarmTime(List<String> intervalAlarmTime) {
        this.intervalAlarmTime = intervalAlarmTime;
    }

    @Bindable
    public String getStartAlarmTime() {
        return startAlarmTime;
    }

    public void setStartAlarmTime(String startAlarmTime) {
        this.startAlarmTime = startAlarmTime;
        // Literal binding id for startAlarmTime; it must stay in step with the generated id.
        notifyPropertyChanged(10); // startAlarmTime
    }

    @Bindable
    public String getStopAlarmTime() {
        return stopAlarmTime;
    }

    public void setStopAlarmTime(String stopAlarmTime) {
        this.stopAlarmTime = stopAlarmTime;
        // Literal binding id for stopAlarmTime; it must stay in step with the generated id.
        notifyPropertyChanged(11); // stopAlarmTime
    }

    public List<String> getCustomAlarmTime() {
        return customAlarmTime;
    }

    public void setCustomAlarmTime(List<String> customAlarmTime) {
        this.customAlarmTime = customAlarmTime;
    }

    public List<String> getCustomAlarmTitle() {
        return customAlarmTitle;
    }

    public void setCustomAlarmTitle(List<String> customAlarmTitle) {
        this.customAlarmTitle = customAlarmTitle;
    }

    public UUID getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(UUID alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Writes this object to a byte array and reads it back, yielding a copy whose lists and UUID
     * are new objects. BaseObservable is not Serializable, so its state is rebuilt by its no-arg
     * constructor, and the copy starts with no registered listeners. On IOException or
     * ClassNotFoundException the trace is printed and null is returned.
     */
    public OneDayRepeatedModel myClone() {
        OneDayRepeatedModel oneDayRepeatedModel = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            oneDayRepeatedModel = (OneDayRepeatedModel) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return oneDayRepeatedModel;
    }

    public int getWhichAlarmTimeInOneDay() {
        return whichAlarmTimeInOneDay;
    }

    /**
     * Stores any int with no bounds check against the number of time slots and no notification.
     */
    public void setWhichAlarmTimeInOneDay(int whichAlarmTimeInOneDay) {
        this.whichAlarmTimeInOneDay = whichAlarmTimeInOneDay;
    }

    @Override
    public String toString() {
        return "OneDayRepeatedModel{" +
                "alarmId=" + alarmId +
                ", type=" + type +
                ", intervalHour=" + intervalHour +
                ", intervalMin=" + intervalMin +
                ", startAlarmTime='" + startAlarmTime + '\'' +
                ", stopAlarmTime='" + stopAlarmTime + '\'' +
                ", customAlarmTime=" + customAlarmTime +
                ", customAlarmTitle=" + customAlarmTitle +
                ", whichAlarmTimeInOneDay=" + whichAlarmTimeInOneDay +
                '}';
    }
}
