/*
 * Room converter storing a list of string lists. Each inner list is joined with commas by
 * ListStringConverter, and the inner lists are joined with semicolons, for example [[a,b],[c]]
 * gives "a,b;c". Reading splits on ";" and then on ",", so an item holding either separator comes
 * back split.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListListStringConverter {
    @TypeConverter
    public static String ListListStringToString(List<List<String>> timeList){
        if(timeList==null||timeList.size()<=0)
            return "";

        String string=null;
        int i;
        int size=timeList.size();

        for(i=0;i<size;i++){
            if(i==0){
                // A one-element outer list keeps a trailing ";", as in "a,b;", which split drops
                // on read.
                string=ListStringConverter.ListStringToString(timeList.get(i))+";";
            }else if(i!=size-1){
                string=string.concat(ListStringConverter.ListStringToString(timeList.get(i))+";");
            }else{
                string=string.concat(ListStringConverter.ListStringToString(timeList.get(i)));
            }
        }

        return string;
    }

    @TypeConverter
    public static List<List<String>> StringToListListString(String string){
        List<List<String>> timeList=new ArrayList<>();

        if(string.equals("")){
            return timeList;
        }

        // Trailing empty groups are dropped, so an empty last inner list is lost on read.
        String[] strs0= string.split(";");
        List<String> timeStringList=new ArrayList<>(Arrays.asList(strs0));
        int i,size;
        for (i=0,size=timeStringList.size();i<size;i++){
            // A group stored as "" splits into a list holding one empty string, not an empty list.
            String[] items=timeStringList.get(i).split(",");
            timeList.add(new ArrayList<>(Arrays.asList(items)));
        }

        return timeList;
    }
}
