package com.meltalor.mysimplealarm;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Text of a slice of the activity pie. Slice values are already percentages of the range total,
 * so 25 gives "25.0 %".
 */
public class ActivityFocusedTimeFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
