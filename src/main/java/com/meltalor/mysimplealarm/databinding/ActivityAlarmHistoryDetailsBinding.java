/*
 * Binds the alarm history details layout, whose FrameLayout root is exposed both by getRoot and as
 * fragmentContainer. Callers use either inflate overload, which inflates the layout and passes the
 * view to bind, or call bind on an existing view; nothing is looked up beneath the root.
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

public final class ActivityAlarmHistoryDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    private ActivityAlarmHistoryDetailsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; when attachToParent is true the explicit
        // addView does it, so parent must not be null then.
        View root = inflater.inflate(R.layout.activity_alarm_history_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityAlarmHistoryDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The container is the root itself, cast once per field; a non-FrameLayout root throws
        // ClassCastException.
        android.widget.FrameLayout fragmentContainer = (android.widget.FrameLayout) rootView;
        return new ActivityAlarmHistoryDetailsBinding((android.widget.FrameLayout) rootView, fragmentContainer);
    }
}
