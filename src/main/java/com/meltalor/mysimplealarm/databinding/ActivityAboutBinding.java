/*
 * Binds the about screen's layout, whose root is a single FrameLayout that also serves as
 * fragmentContainer. Either inflate overload inflates the layout and passes the result to bind,
 * which builds the binding, or bind can be called directly on a view that is already inflated.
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
 * A view binding class for the layout file `activity_about.xml`.
 */
public final class ActivityAboutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /** A view reference. In this case it's a FrameLayout */
    public final FrameLayout fragmentContainer;

    private ActivityAboutBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params without attaching the
        // view, so the parent is added to only once, by the branch below; that branch needs a
        // non-null parent.
        final View view = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields hold the same root object, so a root that is not a FrameLayout fails here
        // with a ClassCastException.
        return new ActivityAboutBinding((FrameLayout) view, (FrameLayout) view);
    }
}
