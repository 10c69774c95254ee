package com.meltalor.mysimplealarm.utils;

import com.skydoves.colorpickerview.ColorEnvelope;

public class MyColorUtils {

    /**
     * Colour as 8 hex digits AARRGGBB without "#", e.g. 0xFF3F51B5 gives "FF3F51B5".
     */
    public static String getHexCode(int color) {
        return new ColorEnvelope(color).getHexCode();
    }
}
