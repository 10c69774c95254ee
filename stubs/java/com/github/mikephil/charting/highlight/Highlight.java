// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.highlight;

/**
 * A selected value. The stand-in has no touch selection, and the app only passes null to clear
 * the selection, so a highlight carries nothing.
 */
public class Highlight {
}
