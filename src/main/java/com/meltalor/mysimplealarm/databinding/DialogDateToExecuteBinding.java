/*
 * Declares the view fields and model slot for the dialog that chooses between a fixed date and a
 * delay in days. It also offers static entry points that inflate the dialog_date_to_execute layout
 * or bind an already inflated view. Subclasses implement setDateToExecuteModelInstance, and the
 * getter returns whatever that setter stored in mDateToExecuteModelInstance.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

public abstract class DialogDateToExecuteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseDateLayout;

  @NonNull
  public final RadioButton chooseDateRadioBtn;

  @NonNull
  public final LinearLayout chooseDelayDaysLayout;

  @NonNull
  public final RadioButton chooseDelayDaysRadioBtn;

  /**
   * Set through the subclass setter. Null is allowed, and the getter then returns null.
   */
  @Bindable
  protected DateToExecuteModel mDateToExecuteModelInstance;

  protected DialogDateToExecuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseDateLayout, RadioButton chooseDateRadioBtn,
      LinearLayout chooseDelayDaysLayout, RadioButton chooseDelayDaysRadioBtn) {
    // _localFieldCount is the number of observable objects the subclass can register; the subclass
    // passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDateLayout = chooseDateLayout;
    this.chooseDateRadioBtn = chooseDateRadioBtn;
    this.chooseDelayDaysLayout = chooseDelayDaysLayout;
    this.chooseDelayDaysRadioBtn = chooseDelayDaysRadioBtn;
  }

  public abstract void setDateToExecuteModelInstance(@Nullable DateToExecuteModel model);

  @Nullable
  public DateToExecuteModel getDateToExecuteModelInstance() {
    return mDateToExecuteModelInstance;
  }

  @NonNull
  public static DialogDateToExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil instead of asking the caller for
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateToExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_date_to_execute into root, attaching only if
    // attachToRoot is true, and returns the library's binding for it cast to this type.
    return ViewDataBinding.<DialogDateToExecuteBinding>inflateInternal(inflater, R.layout.dialog_date_to_execute, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateToExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateToExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view stays detached, so the caller must add it, for example as a
    // dialog's content view.
    return ViewDataBinding.<DialogDateToExecuteBinding>inflateInternal(inflater, R.layout.dialog_date_to_execute, null, false, component);
  }

  @NonNull
  public static DialogDateToExecuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateToExecuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_date_to_execute layout; the result of the library bind
    // is cast to this type.
    return (DialogDateToExecuteBinding)bind(component, view, R.layout.dialog_date_to_execute);
  }
}
