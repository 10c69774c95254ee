package com.meltalor.mysimplealarm.entity;

/**
 * The id and title of one focusing activity (r_focusingActivity), for lists that show only these.
 */
public class FocusingActivityModel {
    private long id;
    private String title;

    public FocusingActivityModel(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "FocusingActivityModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
