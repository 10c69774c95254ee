/*
 * Room converter storing a Calendar as epoch milliseconds and rebuilding it from them.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.Calendar;
import java.util.Date;

public class CalendarConverter{
    // 类型转换器，将Calendar,long之间互相转化
    @TypeConverter
    public static long CalendarToLong(Calendar calendar){
        return calendar.getTimeInMillis();
    }

    @TypeConverter
    public static Calendar LongToCalendar(long l){
        Date date = new Date(l);
        // getInstance uses the current default time zone and locale, so the instant is kept while
        // the zone may differ from the stored Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
