/*
 * Binds the clock completed layout: bind looks up alarmTime, alarmTitle, date and example beneath
 * a RelativeLayout root and builds the binding from them. The inflate overloads inflate the layout
 * and then call bind. Three of the four views are required, so bind throws for the first one found
 * missing, while alarmTime is stored even if the lookup returns null, so callers must check it
 * before use.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * A view binding class for the layout file `activity_clock_completed.xml`.
 */
public final class ActivityClockCompletedBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** A view reference; may be null since it is not required. */
    public final TextClock alarmTime;

    /**
     * Never null once bind returns, because a missing alarmTitle makes bind throw.
     */
    public final MaterialTextView alarmTitle;

    public final TextClock date;

    public final SlideToActView example;

    /**
     * The constructor is reached only through bind, which has already applied the required checks,
     * so the fields need no further validation.
     */
    private ActivityClockCompletedBinding(RelativeLayout rootView, TextClock alarmTime,
                                          MaterialTextView alarmTitle, TextClock date,
                                          SlideToActView example) {
        this.rootView = rootView;
        this.alarmTime = alarmTime;
        this.alarmTitle = alarmTitle;
        this.date = date;
        this.example = example;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClockCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockCompletedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is attached by addView below when
        // asked, which needs a non-null parent.
        final View view = inflater.inflate(R.layout.activity_clock_completed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityClockCompletedBinding bind(@NonNull View view) {
        // alarmTime gets no null check, so a layout without this id still binds and leaves the
        // field null.
        final TextClock alarmTimeView = (TextClock) ViewBindings.findChildViewById(view, R.id.alarmTime);

        final MaterialTextView alarmTitleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.alarmTitle);
        // The required views are checked in the order alarmTitle, date, example, so when several
        // are missing the message names alarmTitle first; getResourceName turns the numeric id
        // into its resource name for that message.
        if (alarmTitleView == null) {
            final String missingId = view.getResources().getResourceName(R.id.alarmTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextClock dateView = (TextClock) ViewBindings.findChildViewById(view, R.id.date);
        if (dateView == null) {
            final String missingId = view.getResources().getResourceName(R.id.date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final SlideToActView exampleView = (SlideToActView) ViewBindings.findChildViewById(view, R.id.example);
        if (exampleView == null) {
            final String missingId = view.getResources().getResourceName(R.id.example);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
        return new ActivityClockCompletedBinding((RelativeLayout) view, alarmTimeView, alarmTitleView,
            dateView, exampleView);
    }
}
