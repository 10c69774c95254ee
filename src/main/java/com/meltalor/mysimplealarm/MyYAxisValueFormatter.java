/*
 * Y-axis label formatter that turns minute values into hour-minute text, for example 45 as "45m"
 * and 60 as "1h"; zero is "0m".
 */
package com.meltalor.mysimplealarm;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyYAxisValueFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        String formatted = "";

        if (value == 0)
            return "0m";

        int hour = (int)Math.floor(value / 60);
        // The cast drops any fraction of the remainder, so 61.5 gives hour 1 and min 1, which is
        // "1h1m".
        long min = (long) (value % 60);
        if (hour == 0){
            formatted = min + "m";
        }else {
            if (min != 0){
                formatted = hour + "h" + min + "m";
            }else {
                formatted = hour + "h";
            }
        }
        return formatted;
    }
}
