/*
 * Holds typed references to the two buttons of the dialog_privacy layout and to its root
 * LinearLayout. inflate creates the layout and passes it to bind. bind finds the privacy button
 * first and the user agreement button second, and builds the holder only when both exist.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltalor.mysimplealarm.R;

public final class DialogPrivacyBinding
implements ViewBinding {
    public final MaterialButton privacyButton;
    private final LinearLayout rootView;
    public final MaterialButton userAgreementButton;

    private DialogPrivacyBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = linearLayout;
        this.privacyButton = materialButton;
        this.userAgreementButton = materialButton2;
    }

    /**
     * id is reassigned before each lookup, so the exception names the view that failed. Because
     * the checks are nested, a missing privacy button is reported even if the second button is
     * also missing, and only one id is reported per call.
     */
    public static DialogPrivacyBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.privacyButton;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.userAgreementButton;
            MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, id);
            if (materialButton2 != null) {
                return new DialogPrivacyBinding((LinearLayout)view, materialButton, materialButton2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogPrivacyBinding inflate(LayoutInflater layoutInflater) {
        return DialogPrivacyBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; it is added to viewGroup only when
     * attachToParent is true, which then requires viewGroup to be non-null.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_privacy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DialogPrivacyBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
