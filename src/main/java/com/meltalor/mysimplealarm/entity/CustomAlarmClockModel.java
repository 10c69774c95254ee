package com.meltalor.mysimplealarm.entity;

/**
 * One alarm time within a day, as a list row shows it: title, time (HH:mm) and its order, such as
 * "第1次".
 */
public class CustomAlarmClockModel {
    private String alarmTitle;
    private String alarmTime;
    private String alarmOrder;

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmOrder() {
        return alarmOrder;
    }

    public void setAlarmOrder(String alarmOrder) {
        this.alarmOrder = alarmOrder;
    }

    @Override
    public String toString() {
        return "CustomAlarmClockModel{" +
                "alarmTitle='" + alarmTitle + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", alarmOrder='" + alarmOrder + '\'' +
                '}';
    }
}
