package com.meltalor.mysimplealarm;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Weekday labels for a week chart whose points sit at x = 0 (Monday) to 6 (Sunday). Any other x
 * gets no label.
 */
public class MyXAxisValueFormatter extends ValueFormatter {
    private static final String[] weekdays = {"一", "二", "三", "四", "五", "六", "日"};

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= weekdays.length) {
            return "";
        }
        return weekdays[index];
    }
}
