/*
 * Holds one alarm event (id, text, date and a first-alarm time string) and orders events by that
 * time alone. compareTo reads both events' times with this instance's "HH:mm" formatter and
 * compares the results, so the date field plays no part in sorting. Two events on different days
 * with equal times compare as 0.
 */
package com.meltalor.mysimplealarm.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

public class Event2 implements Comparable<Event2> {
    private String id = null;
    private String text = null;
    /**
     * Must be in the "HH:mm" form that simpleDateFormat expects, because compareTo parses this
     * string for both the receiving event and the event it is compared with.
     */
    private String firstAlarmTime = null; // 用于排序
    private LocalDate date = null;
    /**
     * Each event owns its formatter, and compareTo uses the receiving event's formatter for both
     * strings, so this pattern decides how both sides are read.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Leaves every field null, so setFirstAlarmTime must be called before the event is sorted.
     */
    public Event2() {
    }

    public Event2(String id, String text, LocalDate date, String firstAlarmTime) {
        this.id = id;
        this.text = text;
        this.date = date;
        this.firstAlarmTime = firstAlarmTime;
    }

    public String getFirstAlarmTime() {
        return firstAlarmTime;
    }

    public void setFirstAlarmTime(String firstAlarmTime) {
        this.firstAlarmTime = firstAlarmTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * Returns -1, 0 or 1 from the two parsed times, e.g. "06:30" against "07:15" gives -1 and
     * "07:15" against "07:15" gives 0. SimpleDateFormat puts both parsed times on the same base
     * day, so only hour and minute decide the order.
     */
    @Override
    public int compareTo(Event2 o) {
        Date now = null;
        try {
            now = simpleDateFormat.parse(firstAlarmTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date targetAlarm = null;
        try {
            targetAlarm = simpleDateFormat.parse(o.firstAlarmTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (now.before(targetAlarm)) {
            return -1;
        } else if (now.equals(targetAlarm)) {
            return 0;
        } else if (now.after(targetAlarm)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "Event2{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", firstAlarmTime='" + firstAlarmTime + '\'' +
                ", date=" + date +
                '}';
    }
}
