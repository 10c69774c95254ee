/*
 * Binds the date setting layout: bind finds an AutoCompleteTextView and a MaterialToolbar beneath
 * a CoordinatorLayout root and stores them with the root. The inflate overloads inflate the layout
 * and call bind. Both child views are required, so bind throws a NullPointerException naming the
 * first one missing, in the order autoCompleteTextView then topAppBar.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

/**
 * A view binding class for the layout file `activity_date_setting.xml`.
 */
public final class ActivityDateSettingBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /** A view reference. */
    public final AutoCompleteTextView autoCompleteTextView;

    /**
     * Never null once bind returns, because a missing topAppBar makes it throw.
     */
    public final MaterialToolbar topAppBar;

    private ActivityDateSettingBinding(CoordinatorLayout rootView,
                                       AutoCompleteTextView autoCompleteTextView,
                                       MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.autoCompleteTextView = autoCompleteTextView;
        this.topAppBar = topAppBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDateSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the explicit addView below attaches the
        // view and requires a non-null parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_date_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityDateSettingBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view with this id is not an
        // AutoCompleteTextView, before the null check is reached.
        final AutoCompleteTextView autoCompleteTextViewView =
            (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.autoCompleteTextView);
        if (autoCompleteTextViewView == null) {
            // getResourceName turns the numeric id into its resource name so the message
            // identifies the missing view.
            final String missingId = view.getResources().getResourceName(R.id.autoCompleteTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked only after the text view was found, so a layout lacking both views reports
        // autoCompleteTextView.
        final MaterialToolbar topAppBarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.topAppBar);
        if (topAppBarView == null) {
            final String missingId = view.getResources().getResourceName(R.id.topAppBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a CoordinatorLayout, or this cast throws.
        return new ActivityDateSettingBinding((CoordinatorLayout) view, autoCompleteTextViewView,
            topAppBarView);
    }
}
