package com.meltalor.mysimplealarm.Interface;

import com.meltalor.mysimplealarm.entity.CircularAlarmDay;

/**
 * Clicks on a day row of a shift cycle: the row itself, or its on/off switch.
 */
public interface CircularDayItemClickListener {

    void onItemClicked(CircularAlarmDay circularAlarmDay);

    /**
     * Called after the switch has stored its new state in the day.
     */
    void onSwitchClicked(CircularAlarmDay circularAlarmDay);
}
