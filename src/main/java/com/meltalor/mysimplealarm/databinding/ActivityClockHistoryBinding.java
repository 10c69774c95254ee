/*
 * Binds the clock history layout: bind finds a RecyclerView and a MaterialToolbar beneath a
 * LinearLayout root and stores them with it. The inflate overloads inflate the layout and call
 * bind, so callers get the same binding either way. Both child views are required, and bind throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

/**
 * A view binding class for the layout file `activity_clock_history.xml`.
 */
public final class ActivityClockHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    /** A view reference */
    public final RecyclerView recycler;

    /**
     * Never null after bind, since a missing toolBar makes bind throw.
     */
    public final MaterialToolbar toolBar;

    private ActivityClockHistoryBinding(LinearLayout rootView, RecyclerView recycler,
                                        MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here; attaching happens in the branch below,
        // which needs a non-null parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_clock_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityClockHistoryBinding bind(@NonNull View view) {
        // The recycler is looked up first, so if both views are missing the message names
        // recycler; getResourceName turns the numeric id into its resource name.
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
        if (recyclerView == null) {
            final String missingId = view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when recycler was found; the toolbar check works the same way.
        final MaterialToolbar toolBarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar);
        if (toolBarView == null) {
            final String missingId = view.getResources().getResourceName(R.id.toolBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityClockHistoryBinding((LinearLayout) view, recyclerView, toolBarView);
    }
}
