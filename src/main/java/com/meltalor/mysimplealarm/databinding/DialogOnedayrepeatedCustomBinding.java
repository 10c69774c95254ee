/*
 * Binds the dialog_onedayrepeated_custom layout to typed fields: a button, a help image, a scroll
 * view, an inner LinearLayout and the root LinearLayout. Callers either call inflate, which builds
 * the layout and passes the new view to bind, or pass a view that already exists straight to bind.
 * bind resolves each required child in a fixed order and stops at the first one that is absent.
 * Once built, the fields are final and point into the same view hierarchy as the root.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltalor.mysimplealarm.R;

public final class DialogOnedayrepeatedCustomBinding
implements ViewBinding {
    public final MaterialButton bt;
    public final ImageView customRingTimeHelpImg;
    private final LinearLayout rootView;
    public final ScrollView scrollview;
    public final LinearLayout widgets;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that every
     * child view exists.
     */
    private DialogOnedayrepeatedCustomBinding(LinearLayout linearLayout, MaterialButton materialButton, ImageView imageView, ScrollView scrollView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.bt = materialButton;
        this.customRingTimeHelpImg = imageView;
        this.scrollview = scrollView;
        this.widgets = linearLayout2;
    }

    /**
     * id always holds the id of the lookup in progress, so when a lookup returns null the message
     * names exactly that view. The children are resolved before the root is cast to LinearLayout,
     * so a root of another type fails with ClassCastException only after all four children are
     * found.
     */
    public static DialogOnedayrepeatedCustomBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.bt;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.customRingTimeHelpImg;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.scrollview;
                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.widgets;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        return new DialogOnedayrepeatedCustomBinding((LinearLayout)view, materialButton, imageView, scrollView, linearLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogOnedayrepeatedCustomBinding inflate(LayoutInflater layoutInflater) {
        return DialogOnedayrepeatedCustomBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when attachToParent is true; that path needs a non-null viewGroup.
     */
    public static DialogOnedayrepeatedCustomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_onedayrepeated_custom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DialogOnedayrepeatedCustomBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
