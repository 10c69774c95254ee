/*
 * Serializable pair of a month-alarm date type, default 0, and a list of selected-date flags. The
 * list starts empty and nothing here sizes it, so reading by index on a fresh instance throws
 * until callers fill it.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedDatesOfMonthAlarm implements Serializable {
    private int typeOfMonthAlarmDate = 0;
    /**
     * Getter and setter share this reference, so edits through getSelectedDates change the stored
     * list.
     */
    private List<Boolean> selectedDates = new ArrayList<>();

    public int getTypeOfMonthAlarmDate() {
        return typeOfMonthAlarmDate;
    }

    public void setTypeOfMonthAlarmDate(int typeOfMonthAlarmDate) {
        this.typeOfMonthAlarmDate = typeOfMonthAlarmDate;
    }

    public List<Boolean> getSelectedDates() {
        return selectedDates;
    }

    public void setSelectedDates(List<Boolean> selectedDates) {
        this.selectedDates = selectedDates;
    }

    @Override
    public String toString() {
        return "SelectedDatesOfMonthAlarm{" +
                "typeOfMonthAlarmDate=" + typeOfMonthAlarmDate +
                ", selectedDates=" + selectedDates +
                '}';
    }
}
