/*
 * Plain holder for an id, a date sequence string and a first-alarm time, all public strings with
 * no checks.
 */
package com.meltalor.mysimplealarm.entity;

public class IdDateSeq {
    public String id;
    public String dateSeq;
    public String firstAlarmTime;

    @Override
    public String toString() {
        return "IdDateSeq{" +
                "id='" + id + '\'' +
                ", dateSeq='" + dateSeq + '\'' +
                ", firstAlarmTime='" + firstAlarmTime + '\'' +
                '}';
    }
}
