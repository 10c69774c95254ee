/*
 * Binds the settings screen: inflate builds R.layout.fragment_setting and passes its root to bind,
 * which resolves nine child views by id. The views are the switches, the dropdown text field, the
 * vibrator intensity row and its text, the crash-info button and the toolbar. They are held with
 * the root in final public fields. Each lookup must succeed before the next runs. The first
 * missing id stops the process with a NullPointerException naming that id, so a binding only
 * exists when every listed view is present in the layout.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final SwitchMaterial debugModeSwitch;

  @NonNull
  public final SwitchMaterial ringGraduallySwitch;

  @NonNull
  public final LinearLayout setVibratorIntensityLayout;

  @NonNull
  public final MaterialButton showCrashInfoBtn;

  @NonNull
  public final SwitchMaterial timeSpeechSwitch;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final SwitchMaterial useAlarmVolumeSwitch;

  @NonNull
  public final MaterialTextView vibratorIntensityText;

  /**
   * Arguments arrive in the same order bind resolves them; because several share the
   * SwitchMaterial type, swapping two switch arguments would still compile but wire the wrong
   * views to the wrong fields.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull SwitchMaterial debugModeSwitch, @NonNull SwitchMaterial ringGraduallySwitch,
      @NonNull LinearLayout setVibratorIntensityLayout,
      @NonNull MaterialButton showCrashInfoBtn, @NonNull SwitchMaterial timeSpeechSwitch,
      @NonNull MaterialToolbar topAppBar, @NonNull SwitchMaterial useAlarmVolumeSwitch,
      @NonNull MaterialTextView vibratorIntensityText) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.debugModeSwitch = debugModeSwitch;
    this.ringGraduallySwitch = ringGraduallySwitch;
    this.setVibratorIntensityLayout = setVibratorIntensityLayout;
    this.showCrashInfoBtn = showCrashInfoBtn;
    this.timeSpeechSwitch = timeSpeechSwitch;
    this.topAppBar = topAppBar;
    this.useAlarmVolumeSwitch = useAlarmVolumeSwitch;
    this.vibratorIntensityText = vibratorIntensityText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. Attaching manually
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed sequence, and each failure breaks out with id still set to the
    // view just sought. For example, if both debugModeSwitch and topAppBar were absent, the break
    // after debugModeSwitch fires first, so only that id is reported. No local view reference
    // escapes the block, so a partly found set is never exposed.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.debugModeSwitch;
      SwitchMaterial debugModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugModeSwitch == null) {
        break missingId;
      }

      id = R.id.ringGraduallySwitch;
      SwitchMaterial ringGraduallySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ringGraduallySwitch == null) {
        break missingId;
      }

      // The lookup must match the declared type: a view with this id that is not a LinearLayout
      // would fail with ClassCastException rather than the missing-view error.
      id = R.id.setVibratorIntensityLayout;
      LinearLayout setVibratorIntensityLayout = ViewBindings.findChildViewById(rootView, id);
      if (setVibratorIntensityLayout == null) {
        break missingId;
      }

      id = R.id.showCrashInfoBtn;
      MaterialButton showCrashInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showCrashInfoBtn == null) {
        break missingId;
      }

      id = R.id.timeSpeechSwitch;
      SwitchMaterial timeSpeechSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeSpeechSwitch == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.useAlarmVolumeSwitch;
      SwitchMaterial useAlarmVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useAlarmVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.vibratorIntensityText;
      MaterialTextView vibratorIntensityText = ViewBindings.findChildViewById(rootView, id);
      if (vibratorIntensityText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The layout root must be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, autoCompleteTextView,
          debugModeSwitch, ringGraduallySwitch, setVibratorIntensityLayout, showCrashInfoBtn,
          timeSpeechSwitch, topAppBar, useAlarmVolumeSwitch, vibratorIntensityText);
    }
    // id holds whichever lookup failed first, and getResourceName converts it into a
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
