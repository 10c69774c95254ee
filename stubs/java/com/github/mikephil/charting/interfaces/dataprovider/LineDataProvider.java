// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * A chart that draws line data; it is handed to fill formatters, which in this app read the chart
 * through their own reference instead.
 */
public interface LineDataProvider {
}
