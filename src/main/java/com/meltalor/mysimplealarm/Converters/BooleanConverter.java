/*
 * Room converter storing a Boolean as 1 or 0; reading maps only 1 to true, so 2 reads as false.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

public class BooleanConverter {
    // Boolean转int
    @TypeConverter
    public static int BooleanToInt(Boolean value){
        // A null Boolean throws NullPointerException when unboxed.
        return value ? 1:0;
    }

    // int转Boolean
    @TypeConverter
    public static Boolean IntToBoolean(int num){
        return num == 1;
    }
}
