/*
 * Formats chart values given in minutes as short labels: 0 gives "0", 45 gives "45m", 120 gives
 * "2h" and 135.7 gives "2h15m". Bar labels instead show the toString of each entry's data object.
 */
package com.meltalor.mysimplealarm;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class horizontalBarValueFormatter extends ValueFormatter {

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return barEntry.getData().toString();
    }

    @Override
    public String getFormattedValue(float value) {
        if(value == 0){
            return "0";
        } else {
            // Floor and the cast drop fractional minutes, so 135.7 gives 2 hours and 15 minutes.
            int hours = (int) Math.floor(value / 60);
            long mins = (long) (value % 60);
            if(hours == 0){
                return mins+"m";
            }else{
                if(mins == 0){
                    return hours+"h";
                }else{
                    return hours + "h"+mins+"m";
                }

            }

        }
    }

}
