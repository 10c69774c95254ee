/*
 * Wraps a next-alarm time string. toString calls Object's version and shows the class name and
 * hash rather than the time.
 */
package com.meltalor.mysimplealarm.entity;

public class NextAlarmTime {
    /**
     * Package-private, so other classes in the entity package can read it without the getter.
     */
    String nextAlarmTime;

    public NextAlarmTime(String nextAlarmTime) {
        this.nextAlarmTime = nextAlarmTime;
    }

    public String getNextAlarmTime() {
        return nextAlarmTime;
    }

    public void setNextAlarmTime(String nextAlarmTime) {
        this.nextAlarmTime = nextAlarmTime;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
