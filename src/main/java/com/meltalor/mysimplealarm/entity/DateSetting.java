/*
 * Holds the first day of the week as an int, defaulting to 1, along with a public id; the setter
 * stores any value unchecked.
 */
package com.meltalor.mysimplealarm.entity;

public class DateSetting {
    public long id;
    private int startOfWeek=1; //星期开始,默认星期一

    public int getStartOfWeek() {
        return startOfWeek;
    }

    public void setStartOfWeek(int startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    @Override
    public String toString() {
        return "DateSetting{" +
                "startOfWeek=" + startOfWeek +
                '}';
    }
}
