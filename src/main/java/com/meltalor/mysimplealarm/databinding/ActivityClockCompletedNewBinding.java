/*
 * Binds the clock completed new layout: bind finds alarmTitle, date, example and textClock beneath
 * a ConstraintLayout root and stores them in the binding. The inflate overloads inflate the layout
 * and then call bind. Unlike the older clock completed binding, every looked-up view here is
 * required, so a layout lacking any of the four ids makes bind throw instead of leaving a null
 * field.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * A view binding class for the layout file `activity_clock_completed_new.xml`.
 */
public final class ActivityClockCompletedNewBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /** A view reference. */
    public final MaterialTextView alarmTitle;

    /** A view reference. */
    public final TextClock date;

    /** A view reference. */
    public final SlideToActView example;

    /** A view reference. */
    public final TextClock textClock;

    /**
     * Reached only through bind after all four lookups succeeded, so none of the stored views is
     * null.
     */
    private ActivityClockCompletedNewBinding(ConstraintLayout rootView,
                                             MaterialTextView alarmTitle, TextClock date,
                                             SlideToActView example, TextClock textClock) {
        this.rootView = rootView;
        this.alarmTitle = alarmTitle;
        this.date = date;
        this.example = example;
        this.textClock = textClock;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClockCompletedNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockCompletedNewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach the view; addView below does so when asked, and needs a
        // non-null parent then.
        final View view = inflater.inflate(R.layout.activity_clock_completed_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityClockCompletedNewBinding bind(@NonNull View view) {
        // Each lookup casts to the expected widget type, so a view with the right id but another
        // class throws ClassCastException before any null check.
        final MaterialTextView alarmTitleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.alarmTitle);
        if (alarmTitleView == null) {
            final String missingId = view.getResources().getResourceName(R.id.alarmTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextClock dateView = (TextClock) ViewBindings.findChildViewById(view, R.id.date);
        if (dateView == null) {
            final String missingId = view.getResources().getResourceName(R.id.date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checks run in order alarmTitle, date, example, textClock, and the first missing view
        // stops the bind with its resource name in the message.
        final SlideToActView exampleView = (SlideToActView) ViewBindings.findChildViewById(view, R.id.example);
        if (exampleView == null) {
            final String missingId = view.getResources().getResourceName(R.id.example);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Unlike the other locals, this one keeps the field's name, textClock, without a View
        // suffix.
        final TextClock textClock = (TextClock) ViewBindings.findChildViewById(view, R.id.textClock);
        if (textClock == null) {
            final String missingId = view.getResources().getResourceName(R.id.textClock);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivityClockCompletedNewBinding((ConstraintLayout) view, alarmTitleView, dateView,
            exampleView, textClock);
    }
}
