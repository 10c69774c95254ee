package com.meltalor.mysimplealarm;

/**
 * Row actions of a focus-activity list: open the activity's details, or start focusing on it.
 */
public interface FocusingActivityItemClickListener {
    void click(long focusingActivityId);

    void startFocusingClick(long id, String title);
}
