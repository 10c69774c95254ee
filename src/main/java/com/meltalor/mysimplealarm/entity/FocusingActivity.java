/*
 * Stores the history and totals of a focusing activity under a title that defaults to "专注".
 * Session end dates, end times and durations sit in three separate lists, and nothing here keeps
 * their lengths in step, so code that records a session must append to each one. The two totals
 * are plain counters that nothing here recomputes from the lists. Getters hand out the live lists
 * and setters replace the references, so changes made through a returned list change this object.
 */
package com.meltalor.mysimplealarm.entity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class FocusingActivity {
    /**
     * Public and also reachable through getId/setId; both paths touch the same field.
     */
    public long id;
    private String focusingTitle = "专注";
    /**
     * Starts as an empty list rather than null, so a fresh instance can be appended to or iterated
     * at once.
     */
    private List<LocalDate> focusingEndDates = new ArrayList<>();
    private List<String> focusingEndTimes = new ArrayList<>();
    private List<Integer> focusingTimeDuration = new ArrayList<>();
    /**
     * Kept apart from focusingTimeDuration; adding a duration to the list does not change this
     * total, so callers update both.
     */
    private long focusedTotalTime = 0;
    private long focusedTotalCount = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFocusingTitle() {
        return focusingTitle;
    }

    public void setFocusingTitle(String focusingTitle) {
        this.focusingTitle = focusingTitle;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<LocalDate> getFocusingEndDates() {
        return focusingEndDates;
    }

    public void setFocusingEndDates(List<LocalDate> focusingEndDates) {
        this.focusingEndDates = focusingEndDates;
    }

    public List<String> getFocusingEndTimes() {
        return focusingEndTimes;
    }

    public void setFocusingEndTimes(List<String> focusingEndTimes) {
        this.focusingEndTimes = focusingEndTimes;
    }

    public List<Integer> getFocusingTimeDuration() {
        return focusingTimeDuration;
    }

    public void setFocusingTimeDuration(List<Integer> focusingTimeDuration) {
        this.focusingTimeDuration = focusingTimeDuration;
    }

    public long getFocusedTotalTime() {
        return focusedTotalTime;
    }

    public void setFocusedTotalTime(long focusedTotalTime) {
        this.focusedTotalTime = focusedTotalTime;
    }

    public long getFocusedTotalCount() {
        return focusedTotalCount;
    }

    public void setFocusedTotalCount(long focusedTotalCount) {
        this.focusedTotalCount = focusedTotalCount;
    }

    @Override
    public String toString() {
        return "FocusingActivity{" +
                "id=" + id +
                ", focusingTitle='" + focusingTitle + '\'' +
                ", focusingEndDates=" + focusingEndDates +
                ", focusingEndTimes=" + focusingEndTimes +
                ", focusingTimeDuration=" + focusingTimeDuration +
                ", focusedTotalTime=" + focusedTotalTime +
                ", focusedTotalCount=" + focusedTotalCount +
                '}';
    }
}
