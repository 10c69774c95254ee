/*
 * Room converter storing a LocalDate as its ISO text and parsing it back, with an empty string
 * read as today's date.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.time.LocalDate;

public class LocalDateConverter {
    @TypeConverter
    public static String LocalDateToString(LocalDate localDate){
        return localDate.toString();
    }

    @TypeConverter
    public static LocalDate StringToLocalDate(String s){
        // Empty text yields the current date from the system clock, not a stored value.
        if(s.length()!=0)
            return LocalDate.parse(s);
        else
            return LocalDate.now();
    }
}
