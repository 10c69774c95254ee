/*
 * A serializable record of past alarms, kept as four separate string lists plus a count and an id.
 * The getters return the live lists, so callers can append to them directly. The setters replace a
 * list by reference without copying it. Nothing here keeps the four lists the same length or makes
 * totalHistory match them, so whoever records an entry must update each list and the counter
 * together.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlarmHistory implements Serializable {
    /**
     * Null until setAlarmHistoryId is called; no id is generated here.
     */
    private UUID alarmHistoryId; //闹钟历史id

    /**
     * Each list starts empty rather than null, so a caller can iterate or append right after
     * construction.
     */
    private List<String> alarmHistoryTitles = new ArrayList<String>(); //历史闹钟标题列表

    private List<String> alarmHistoryTime=new ArrayList<String>(); //历史闹钟时间列表

    private List<String> alarmHistoryRealTime=new ArrayList<String>(); //历史实际时间列表

    private List<String> alarmHistoryDate=new ArrayList<String>(); //实际日期列表

    /**
     * A plain counter, not computed from the lists; it stays 0 until setTotalHistory is called.
     */
    private int totalHistory=0;//共有多少条历史记录

    public List<String> getAlarmHistoryRealTime() {
        return alarmHistoryRealTime;
    }

    public void setAlarmHistoryRealTime(List<String> alarmHistoryRealTime) {
        this.alarmHistoryRealTime = alarmHistoryRealTime;
    }

    public List<String> getAlarmHistoryDate() {
        return alarmHistoryDate;
    }

    public void setAlarmHistoryDate(List<String> alarmHistoryDate) {
        this.alarmHistoryDate = alarmHistoryDate;
    }

    public List<String> getAlarmHistoryTitles() {
        return alarmHistoryTitles;
    }

    public void setAlarmHistoryTitles(List<String> alarmHistoryTitles) {
        this.alarmHistoryTitles = alarmHistoryTitles;
    }

    public List<String> getAlarmHistoryTime() {
        return alarmHistoryTime;
    }

    public void setAlarmHistoryTime(List<String> alarmHistoryTime) {
        this.alarmHistoryTime = alarmHistoryTime;
    }

    public int getTotalHistory() {
        return totalHistory;
    }

    public void setTotalHistory(int totalHistory) {
        this.totalHistory = totalHistory;
    }

    public UUID getAlarmHistoryId() {
        return alarmHistoryId;
    }

    public void setAlarmHistoryId(UUID alarmHistoryId) {
        this.alarmHistoryId = alarmHistoryId;
    }

    @Override
    public String toString() {
        return "AlarmHistory{" +
                "alarmHistoryId=" + alarmHistoryId +
                ", alarmHistoryTitles=" + alarmHistoryTitles +
                ", alarmHistoryTime=" + alarmHistoryTime +
                ", alarmHistoryRealTime=" + alarmHistoryRealTime +
                ", alarmHistoryDate=" + alarmHistoryDate +
                ", totalHistory=" + totalHistory +
                '}';
    }
}
