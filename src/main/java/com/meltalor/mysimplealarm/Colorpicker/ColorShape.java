package com.meltalor.mysimplealarm.Colorpicker;

/**
 * Shape of the swatches in MaterialColorPickerDialog (the SQAURE spelling is the one callers use).
 */
public enum ColorShape {
    CIRCLE,
    SQAURE
}
