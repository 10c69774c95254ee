/*
 * Room converter joining a string list with commas and splitting it back into an ArrayList. Null
 * and empty lists both store as "" and read back as an empty list.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListStringConverter {
    @TypeConverter
    public static String ListStringToString(List<String> strList){
        if(strList==null)
            return "";

        String string=null;
        int i;
        int size=strList.size();

        for(i=0;i<size;i++){
            if(i==0){
                // A one-item list stores as "x,", with a trailing comma.
                string=strList.get(0)+",";
            }else if (i!=size-1){
                string=string.concat(strList.get(i)+",");
            }else{
                string=string.concat(String.valueOf(strList.get(i)));
            }
        }

        if(string==null)
            return "";

        return string;
    }

    @TypeConverter
    public static List<String> StringToListString(String string){
        // Arrays.asList()返回的是定长的，无法动态改变大小
        if(string.equals("")){
            return new ArrayList<>();
        }

        // split drops trailing empty items, and an item that held a comma comes back as two items.
        String[] strs= string.split(",");
        return new ArrayList<>(Arrays.asList(strs));
    }
}
