/*
 * Room converter storing an Integer list as comma-separated decimal text and parsing it back, for
 * example [3,7] gives "3,7" and back. Null and empty lists both store as "" and read back as an
 * empty list.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

public class ListIntegerConverter {
    @TypeConverter
    public static String ListIntegerToString(List<Integer> ids) {
        if (ids == null)
            return "";

        String string = null;
        int i;
        int size = ids.size();

        for (i = 0; i < size; i++) {
            if (i == 0) {
                // A null element is written as the text "null", and parseInt throws on it when the
                // string is read back.
                string = ids.get(0) + ",";
            } else if (i != size - 1) {
                string = string.concat(String.valueOf(ids.get(i))).concat(",");
            } else {
                string = string.concat(String.valueOf(ids.get(i)));
            }
        }

        // string is still null only when the list was empty.
        if (string == null)
            return "";

        return string;
    }

    @TypeConverter
    public static List<Integer> StringToListInteger(String s) {
        if (s.equals("")) {
            return new ArrayList<>();
        }

        List<Integer> list = new ArrayList<>();
        String[] strs = s.split(",");
        int i, size;

        // Each item must be a decimal integer, or parseInt throws NumberFormatException.
        for (i = 0, size = strs.length; i < size; i++) {
            list.add(Integer.parseInt(strs[i]));
        }

        return list;
    }
}
