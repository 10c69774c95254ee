/*
 * Compares two clock times given as hour:minute strings.
 */
package com.meltalor.mysimplealarm.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyTimeUtils {
    /**
     * Returns 1 when timeA is later, -1 when it is earlier and 0 when they are equal; for example
     * "08:30" against "07:15" gives 1. An unparsable timeA is only logged and yields 0, but an
     * unparsable timeB throws a RuntimeException.
     */
    public static int compareTime(String timeA,String timeB){
        DateFormat df = new SimpleDateFormat("HH:mm");// 设置时间格式
        Calendar calendar = Calendar.getInstance();
        Date time_1 = null;
        Date time_2 = null;
        try {
            time_1 = df.parse(timeA);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            time_2 = df.parse(timeB);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if(time_1 != null && time_2 != null){
            if (time_1.after(time_2) && !time_1.equals(time_2)) {
                return 1;
            } else if (time_1.before(time_2) && !time_1.equals(time_2)) {
                return -1;
            }
        }
        return 0;
    }
}
