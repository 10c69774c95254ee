/*
 * Binds the alarm list layout, whose single FrameLayout root serves as fragmentContainer as well
 * as the binding's root. Either inflate overload inflates the layout and hands the view to bind,
 * which builds the binding without searching for any child views.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalor.mysimplealarm.R;

/**
 * A view binding class for the layout file `activity_alarm_list.xml`.
 */
public final class ActivityAlarmListBinding implements ViewBinding {
    /**
     * Holds the same object as fragmentContainer, since bind passes one view for both.
     */
    private final FrameLayout rootView;

    /** A view reference. In this case it's a FrameLayout. */
    public final FrameLayout fragmentContainer;

    private ActivityAlarmListBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.activity_alarm_list, parent, false);
        if (attachToParent) {
            // Only this call attaches the view, because inflation ran with attachToRoot false; a
            // null parent here throws a NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAlarmListBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type than FrameLayout fails with a ClassCastException.
        return new ActivityAlarmListBinding((FrameLayout) view, (FrameLayout) view);
    }
}
