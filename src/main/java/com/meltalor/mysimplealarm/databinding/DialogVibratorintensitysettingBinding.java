/*
 * Gives typed access to a vibration-intensity dialog layout: its root LinearLayout, a Material
 * Slider and a MaterialTextView. inflate builds the tree unattached, attaches it to the parent
 * only when asked, and passes it to bind. bind finds the slider first and then the text, and
 * builds the binding only when both exist.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class DialogVibratorintensitysettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider vibratorIntensitySlider;

  @NonNull
  public final MaterialTextView vibratorIntensityText;

  private DialogVibratorintensitysettingBinding(@NonNull LinearLayout rootView,
      @NonNull Slider vibratorIntensitySlider, @NonNull MaterialTextView vibratorIntensityText) {
    this.rootView = rootView;
    this.vibratorIntensitySlider = vibratorIntensitySlider;
    this.vibratorIntensityText = vibratorIntensityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVibratorintensitysettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVibratorintensitysettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vibratorintensitysetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVibratorintensitysettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; if the slider is
    // absent the text is never looked up.
    missingId: {
      id = R.id.vibratorIntensitySlider;
      Slider vibratorIntensitySlider = ViewBindings.findChildViewById(rootView, id);
      if (vibratorIntensitySlider == null) {
        break missingId;
      }

      id = R.id.vibratorIntensityText;
      MaterialTextView vibratorIntensityText = ViewBindings.findChildViewById(rootView, id);
      if (vibratorIntensityText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogVibratorintensitysettingBinding((LinearLayout) rootView,
          vibratorIntensitySlider, vibratorIntensityText);
    }
    // getResourceName turns the id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
