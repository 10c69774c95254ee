package com.meltalor.mysimplealarm.Interface;

/**
 * Row taps of a list that supports multi-select in an action mode.
 */
public interface ActionModeClickListener {

    void onItemClicked(int position);

    /**
     * Returns true when the long press was consumed.
     */
    boolean onItemLongClicked(int position);
}
