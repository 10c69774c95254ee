/*
 * Room converter storing a Boolean list of any length as comma-separated 1 and 0 digits. Reading
 * returns a list with as many items as the string holds.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

public class ListBooleanConverter2 {
    @TypeConverter
    public static String ListBooleanToString2(List<Boolean> list){
        // Starts empty so an empty list stores as "", which the reader maps back to an empty list.
        StringBuilder string=new StringBuilder();
        int i;
        int size=list.size();

        for(i=0;i<size;i++){
            if(i==0){
                if(list.get(0)){
                    // The first element replaces the builder; a one-element list gives "0," with a
                    // trailing comma.
                    string=new StringBuilder("1,");
                }else{
                    string=new StringBuilder("0,");
                }
            }else if(i!=size-1){
                if(list.get(i)){
                    string.append("1").append(",");
                }else{
                    string.append("0").append(",");
                }
            }else{
                if(list.get(i)){
                    string.append("1");
                }else{
                    string.append("0");
                }
            }
        }
        return string.toString();
    }

    @TypeConverter
    public static List<Boolean> StringToListBoolean2(String string){
        // 列表长度与字符串中的项数一致
        List<Boolean> list=new ArrayList<>();
        // An empty list is stored as "", which split would turn into one empty item.
        if(string.length()==0){
            return list;
        }

        // split drops trailing empty items, so "0," reads back as one item, [false].
        String[] strs = string.split(",");
        int i,size;

        for (i=0,size=strs.length;i<size;i++){
            // Only 1 reads as true; other numbers read as false and non-numbers throw
            // NumberFormatException.
            if(Integer.parseInt(strs[i])==1){
                list.add(true);
            }else{
                list.add(false);
            }
        }

        return list;
    }
}
