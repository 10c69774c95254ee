/*
 * Holds one calendar day's date, its drawn bounds, a minutes total and a colour, and formats
 * itself as month and day followed by that total converted through Min2MinHour.
 */
package com.meltalor.mysimplealarm.utils;

import com.meltalor.mysimplealarm.Min2MinHour;

import java.io.Serializable;

public class Day implements Serializable{
    public int year;
    public int month;
    public int date;
    public int week;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public int contribution = 0;
    public int colour = 0xffeeeeee;
    @Override
    public String toString() {
        String minStr = Min2MinHour.min2MinHour(contribution);
        String string = month+"月"+date+"日,"+minStr;
        return string;
    }
}
