// Stand-in for the unserved com.haibin.calendarview library, written from the app's calls
// (CalendarFragment), not recalled from the library's source. Only the members the app uses exist.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the calendar view above its content. The app only looks it up, so it is a vertical
 * LinearLayout.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
