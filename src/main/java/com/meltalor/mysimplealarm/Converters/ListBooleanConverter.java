/*
 * Room converter storing a Boolean list as comma-separated 1 and 0 digits, for example
 * [true,false,true] gives "1,0,1". Reading fills a seven-slot list indexed Monday to Sunday.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.Arrays;
import java.util.List;

public class ListBooleanConverter {
    @TypeConverter
    public static String ListBooleanToString(List<Boolean> list){
        // Stays null for an empty list, so toString below throws on empty input.
        StringBuilder string=null;
        int i;
        int size=list.size();

        for(i=0;i<size;i++){
            // A one-element list takes only this branch and keeps a trailing comma: [true] gives
            // "1,", which split reads back as one item.
            if(i==0){
                if(list.get(0)){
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
    public static List<Boolean> StringToListBoolean(String string){
        // list初始全false;默认星期一到星期日，对应list索引0~6
        List<Boolean> list=Arrays.asList(false,
                false,
                false,
                false,
                false,
                false,
                false);

        // More than seven items, for example eight, makes set throw IndexOutOfBoundsException;
        // fewer leave the remaining days false.
        String[] strs = string.split(",");
        int i,size;

        for (i=0,size=strs.length;i<size;i++){
            // Only 1 sets a slot; any other number leaves it false, and a non-number throws
            // NumberFormatException.
            if(Integer.parseInt(strs[i])==1){
                list.set(i,true);
            }
        }

        return list;
    }
}
