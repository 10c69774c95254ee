/*
 * Declares the views of the delay-days dialog, a NumberPicker and the text that shows the count,
 * along with the model slot. It also offers static entry points that inflate
 * R.layout.dialog_delayday or bind an existing view. The concrete subclass implements the setter,
 * and the getter returns what that setter stored.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class DialogDelaydayBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker delayDayPicker;

  @NonNull
  public final MaterialTextView delayDayText;

  /**
   * May be null; the subclass's bindings then show a count of 0.
   */
  @Bindable
  protected DateToExecuteModel mDateToExecuteModelInstance;

  protected DialogDelaydayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker delayDayPicker, MaterialTextView delayDayText) {
    // The subclass passes 1 as _localFieldCount, for the one observable model it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.delayDayPicker = delayDayPicker;
    this.delayDayText = delayDayText;
  }

  public abstract void setDateToExecuteModelInstance(@Nullable DateToExecuteModel model);

  @Nullable
  public DateToExecuteModel getDateToExecuteModelInstance() {
    return mDateToExecuteModelInstance;
  }

  @NonNull
  public static DialogDelaydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelaydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog_delayday layout into root, attaching if attachToRoot is
    // true, and returns the library's binding cast to this type.
    return ViewDataBinding.<DialogDelaydayBinding>inflateInternal(inflater, R.layout.dialog_delayday, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDelaydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelaydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<DialogDelaydayBinding>inflateInternal(inflater, R.layout.dialog_delayday, null, false, component);
  }

  @NonNull
  public static DialogDelaydayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelaydayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_delayday; the library's result is cast to this type.
    return (DialogDelaydayBinding)bind(component, view, R.layout.dialog_delayday);
  }
}
