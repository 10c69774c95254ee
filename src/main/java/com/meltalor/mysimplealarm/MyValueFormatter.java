/*
 * A chart value formatter that writes minute values as hour-minute text, for example 125 as "2h5m"
 * and 120 as "2h".
 */
package com.meltalor.mysimplealarm;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {

        String formatted = "";

        // Zero is shown as a bare "0", with no "m" suffix.
        if (value == 0)
            return "0";

        // Hours are floored and the remainder is truncated, so 59.9 gives hour 0 and min 59, which
        // is "59m".
        int hour = (int)Math.floor(value / 60);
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
