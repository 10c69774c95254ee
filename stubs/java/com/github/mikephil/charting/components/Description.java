// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * A chart's description text. The app switches it off everywhere; the stand-in does not draw it.
 */
public class Description extends ComponentBase {
}
