/*
 * Room converter storing a list of LocalDate values as comma-separated ISO yyyy-MM-dd text and
 * parsing each item back with LocalDate.parse. Null and empty lists both store as "" and read back
 * empty.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ListLocalDateConverter {
    @TypeConverter
    public static String ListLocalDateToString(List<LocalDate> localDates){
        if(localDates==null) return "";

        String string=null;
        int i;
        int size=localDates.size();

        for (i=0;i<size;i++){
            if(i==0){
                // LocalDate.toString gives the ISO form that LocalDate.parse reads; a one-date
                // list keeps a trailing comma that split drops.
                string=localDates.get(0).toString()+",";
            }else if (i!=size-1){
                string=string.concat(localDates.get(i).toString().concat(","));
            }else{
                string=string.concat(localDates.get(i).toString());
            }
        }

        if(string==null) return "";

        return string;
    }

    @TypeConverter
    public static List<LocalDate> StringToListLocalDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if(s.equals("")){
            return new ArrayList<>();
        }

        List<LocalDate> list = new ArrayList<>();
        String[] strs = s.split(",");
        int i,size;

        for (i=0,size=strs.length;i<size;i++){
            // A malformed item throws DateTimeParseException.
            list.add(LocalDate.parse(strs[i]));
        }

        return list;
    }
}
