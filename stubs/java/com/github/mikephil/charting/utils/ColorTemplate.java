// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour lists for data sets. The stand-in's own palettes: five distinct colours each,
 * dark enough for dark text beside them and light enough for it on them.
 */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(129, 199, 132), Color.rgb(100, 181, 246), Color.rgb(255, 183, 77),
            Color.rgb(240, 98, 146), Color.rgb(149, 117, 205)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(77, 208, 225), Color.rgb(220, 231, 117), Color.rgb(255, 138, 101),
            Color.rgb(121, 134, 203), Color.rgb(174, 213, 129)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(66, 165, 245), Color.rgb(102, 187, 106),
            Color.rgb(255, 202, 40), Color.rgb(171, 71, 188)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(38, 166, 154), Color.rgb(255, 112, 67), Color.rgb(92, 107, 192),
            Color.rgb(212, 225, 87), Color.rgb(236, 64, 122)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(178, 223, 219), Color.rgb(255, 204, 188), Color.rgb(197, 202, 233),
            Color.rgb(240, 244, 195), Color.rgb(248, 187, 208)
    };

    /** The Android holo light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
