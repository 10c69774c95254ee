/*
 * Holds one alarm time string together with its position number in an ordered list; the
 * constructor sets both, and either can be replaced later.
 */
package com.meltalor.mysimplealarm.entity;

public class AddMoreTimeModel {
    private String alarmTime; //闹钟时间
    private int numOrder; //闹钟排序。 1,2,3,4...
    public AddMoreTimeModel(String alarmTime, int m_numOrder){
        this.alarmTime=alarmTime;
        this.numOrder=m_numOrder;
    }


    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) { this.alarmTime = alarmTime; }

    public int getNumOrder() {
        return numOrder;
    }

    public void setNumOrder(int numOrder) {
        this.numOrder = numOrder;
    }
}
