/*
 * Binds the alarm screen's layout, whose FrameLayout root doubles as fragmentContainer, so the
 * root and the container are one view. Both inflate overloads inflate R.layout.activity_alarm and
 * end in bind, which builds the binding.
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

public final class ActivityAlarmBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    private ActivityAlarmBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false here so that addView below is the single place the view joins the
        // parent; a null parent with attachToParent true would fail there.
        View root = inflater.inflate(R.layout.activity_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityAlarmBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        android.widget.FrameLayout fragmentContainer = (android.widget.FrameLayout) rootView;
        return new ActivityAlarmBinding((android.widget.FrameLayout) rootView, fragmentContainer);
    }
}
