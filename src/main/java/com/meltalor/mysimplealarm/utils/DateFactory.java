package com.meltalor.mysimplealarm.utils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the days of a year for the contribution heat map.
 */
public class DateFactory {

    /**
     * One Day per date of the year, from 1 January to 31 December in order (365 or 366). Each has
     * its year, month, date and week, the ISO weekday from 1 (Monday) to 7 (Sunday), counted on
     * from startDayOfWeek, the weekday of 1 January.
     */
    public static List<Day> getDays(int year, int startDayOfWeek) {
        List<Day> days = new ArrayList<>();
        LocalDate date = LocalDate.of(year, 1, 1);
        int week = startDayOfWeek;
        while (date.getYear() == year) {
            Day day = new Day();
            day.year = year;
            day.month = date.getMonthValue();
            day.date = date.getDayOfMonth();
            day.week = week;
            days.add(day);
            week = week % 7 + 1;
            date = date.plusDays(1);
        }
        return days;
    }
}
