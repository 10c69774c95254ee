/*
 * Data-binding holder for dialog_date_custom that exposes its DatePicker and a bindable
 * DateToExecuteModel slot. The class is abstract: the model setter has no body here, and instances
 * come only from the static factories. These inflate or bind dialog_date_custom through
 * ViewDataBinding and return the class registered for that layout. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

@SuppressWarnings("all")
public abstract class DialogDateCustomBinding extends ViewDataBinding {
  @Bindable
  protected DateToExecuteModel mDateToExecuteModelInstance;

  @NonNull
  public final DatePicker dateToExecute;

  /**
   * dateToExecute arrives already resolved and is stored as final; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected DialogDateCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker dateToExecute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateToExecute = dateToExecute;
  }

  /**
   * Accepts null, which clears the model slot for the layout.
   */
  public abstract void setDateToExecuteModelInstance(@Nullable DateToExecuteModel dateToExecuteModelInstance);

  /**
   * Returns the stored field directly, so it is null until a model has been set.
   */
  @Nullable
  public DateToExecuteModel getDateToExecuteModelInstance() {
    return mDateToExecuteModelInstance;
  }

  @NonNull
  public static DialogDateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogDateCustomBinding>inflateInternal(inflater, R.layout.dialog_date_custom, parent, attachToParent, component);
  }

  @NonNull
  public static DialogDateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateCustomBinding>inflateInternal(inflater, R.layout.dialog_date_custom, null, false, component);
  }

  @NonNull
  public static DialogDateCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateCustomBinding)bind(component, view, R.layout.dialog_date_custom);
  }
}
