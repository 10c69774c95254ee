/*
 * Holds three strings for one history row, set and read back through plain accessors, with
 * toString for logging. Nothing is checked or parsed, so each time keeps whatever text the caller
 * gave.
 */
package com.meltalor.mysimplealarm.entity;

/**
 * One row of an alarm's history: its title, when it was set to ring and when it really rang.
 */
public class AlarmHistoryItem {
    private String alarmTitle;
    /**
     * Both times stay text; nothing here compares or parses them.
     */
    private String alarmTime;
    private String alarmRealTime;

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

    public String getAlarmRealTime() {
        return alarmRealTime;
    }

    public void setAlarmRealTime(String alarmRealTime) {
        this.alarmRealTime = alarmRealTime;
    }

    @Override
    public String toString() {
        return "AlarmHistoryItem{" +
                "alarmTitle='" + alarmTitle + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", alarmRealTime='" + alarmRealTime + '\'' +
                '}';
    }
}
