package com.meltalor.mysimplealarm;

/**
 * One activity's focused minutes in the range a chart shows. Sorting puts the activities in
 * ascending order of focused time.
 */
public class ActivityFocusedTime implements Comparable<ActivityFocusedTime> {
    private String title;
    private float focusedTime;

    public ActivityFocusedTime(String title, float focusedTime) {
        this.title = title;
        this.focusedTime = focusedTime;
    }

    public String getTitle() {
        return title;
    }

    public float getFocusedTime() {
        return focusedTime;
    }

    @Override
    public int compareTo(ActivityFocusedTime other) {
        return Float.compare(focusedTime, other.focusedTime);
    }

    @Override
    public String toString() {
        return "ActivityFocusedTime{" +
                "title='" + title + '\'' +
                ", focusedTime=" + focusedTime +
                '}';
    }
}
