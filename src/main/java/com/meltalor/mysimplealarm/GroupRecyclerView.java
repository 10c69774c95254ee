package com.meltalor.mysimplealarm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView declared for the calendar screen's grouped list. The app only holds a field of this
 * type, so it adds nothing to RecyclerView.
 */
public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
