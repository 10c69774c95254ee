/*
 * Room type converter that stores the BackgroundNoise enum as a fixed integer code and reads it
 * back. The codes run from 0 for NONE to 5 for OCEAN, set by the switches rather than by enum
 * order.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import com.meltalor.mysimplealarm.Activity.TomatoBackgroundNoiseActivity.BackgroundNoise;

public class BackgroundNoiseConverter {
    // BackGroundNoise转int
    @TypeConverter
    public static int BackgroundNoiseToInt(BackgroundNoise value){
        // A null value throws NullPointerException on the switch.
        switch (value){
            case NONE:
                return 0;
            case WATERFALL:
                return 1;
            case BIRDS_SIGNING:
                return 2;
            case FIRE:
                return 3;
            case HEAVY_RAIN:
                return 4;
            case OCEAN:
                return 5;
            default:
                return 0;
        }
    }

    // int转BackGroundNoise
    @TypeConverter
    public static BackgroundNoise IntToBackgroundNoise(int num){
        switch (num){
            case 0:
                return BackgroundNoise.NONE;
            case 1:
                return BackgroundNoise.WATERFALL;
            case 2:
                return BackgroundNoise.BIRDS_SIGNING;
            case 3:
                return BackgroundNoise.FIRE;
            case 4:
                return BackgroundNoise.HEAVY_RAIN;
            case 5:
                return BackgroundNoise.OCEAN;
            // Any code outside 0 to 5, for example 9, reads back as NONE.
            default:
                return BackgroundNoise.NONE;
        }
    }
}
