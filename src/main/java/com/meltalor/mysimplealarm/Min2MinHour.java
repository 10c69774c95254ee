/*
 * Formats a minute count as hour-minute text, such as "1h30m", "2h" or "45m", with zero shown as
 * "0m".
 */
package com.meltalor.mysimplealarm;

public class Min2MinHour {

    public final static String min2MinHour(float minute){
        String formatted = "";

        if (minute == 0)
            return "0m";

        int hour = (int)Math.floor(minute / 60);
        // Fractions are dropped: 90.7 gives hour 1 and min 30, so the result is "1h30m".
        long min = (long) (minute % 60);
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
