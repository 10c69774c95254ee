/*
 * Represents one day in a repeating alarm cycle: its position, its list of alarm times and an
 * open-or-paused code. Both constructors start the day open with a single "08:00" time, and the
 * no-argument one also sets the position to 1.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircularAlarmDay implements Serializable {
    private int numberOrder; //闹钟顺序 1，2，3，4...
    private List<String> timeSequence; //时间列表
    private int isDayOpened; // 1 开启  2 暂停
    public CircularAlarmDay(){
        numberOrder=1;
        isDayOpened=1;
        // Each instance gets a fresh list, so days built separately never share their times.
        timeSequence=new ArrayList<>();
        timeSequence.add("08:00");
    }

    public CircularAlarmDay(int numberOrder){
        this.numberOrder=numberOrder;
        isDayOpened=1;
        timeSequence=new ArrayList<>();
        timeSequence.add("08:00");
    }

    public int getNumberOrder() {
        return numberOrder;
    }

    public void setNumberOrder(int numberOrder) {
        this.numberOrder = numberOrder;
    }

    public List<String> getTimeSequence() {
        return timeSequence;
    }

    /**
     * Stores the given list by reference, so later edits to that list show up here.
     */
    public void setTimeSequence(List<String> timeSequence) {
        this.timeSequence = timeSequence;
    }

    public int getIsDayOpened() {
        return isDayOpened;
    }

    public void setIsDayOpened(int isDayOpened) {
        this.isDayOpened = isDayOpened;
    }

    @Override
    public String toString() {
        return "CircularAlarmDay{" +
                "numberOrder=" + numberOrder +
                ", timeSequence=" + timeSequence +
                '}';
    }
}
