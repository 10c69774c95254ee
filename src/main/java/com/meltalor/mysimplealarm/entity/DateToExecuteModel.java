/*
 * An observable, serializable model that picks one of two ways to schedule an alarm: a delay in
 * days or an explicit date string, selected by type. Changes to type and delayDays raise
 * data-binding notifications, while changes to alarmId and date raise none. myClone makes an
 * independent copy by writing the object through Java serialization and reading it back.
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

public class DateToExecuteModel extends BaseObservable implements Serializable {
    private UUID alarmId;

    public static final int DateToExecuteModel_DelayDays=0; //延迟天数
    public static final int DateToExecuteModel_Date=1;
    private int type=DateToExecuteModel_DelayDays;
    private int delayDays=0;
    private String date=null;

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
        // Tells data-binding listeners that a property changed, naming it by this fixed id.
        notifyPropertyChanged(12);
    }

    @Bindable
    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
        notifyPropertyChanged(3);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public DateToExecuteModel myClone(){
        // The whole object, alarmId and date included, goes through an in-memory byte stream, so
        // the result is a new object graph holding no references to this one's fields.
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream=new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream=new ObjectInputStream(byteArrayInputStream);
            return (DateToExecuteModel) objectInputStream.readObject();
        }catch (IOException e){
            e.printStackTrace();
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
        // Reached only after a serialization error has been printed, so callers must handle a null
        // result.
        return null;
    }

    @Override
    public String toString() {
        return "DateToExecuteModel{" +
                "alarmId=" + alarmId +
                ", type=" + type +
                ", delayDays=" + delayDays +
                ", date='" + date + '\'' +
                '}';
    }
}
