// Stand-in for the unserved com.haibin.calendarview library, written from the app's calls
// (CalendarFragment), not recalled from the library's source. Only the members the app uses exist.
package com.haibin.calendarview;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day of the calendar view (month 1-12), with its optional marks ("schemes").
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private String solarTerm;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /**
     * Colour of this day's mark; 0 leaves the view's default.
     */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * The stand-in computes no solar terms, so this stays null.
     */
    public String getSolarTerm() {
        return solarTerm;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return !schemes.isEmpty();
    }

    /**
     * Days from other to this date: positive when this date is later.
     */
    public int differ(Calendar other) {
        return (int) ChronoUnit.DAYS.between(other.toLocalDate(), toLocalDate());
    }

    LocalDate toLocalDate() {
        return LocalDate.of(year, month, day);
    }

    static Calendar of(LocalDate date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.getYear());
        calendar.setMonth(date.getMonthValue());
        calendar.setDay(date.getDayOfMonth());
        return calendar;
    }

    /**
     * yyyyMMdd; the view looks marked days up by this key.
     */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /**
     * A mark on a day.
     */
    public static class Scheme {
        public Scheme() {
        }
    }
}
