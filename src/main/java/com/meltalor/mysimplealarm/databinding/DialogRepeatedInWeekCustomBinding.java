/*
 * Declares the views and bindable variables for the custom weekday dialog: a CheckBox and the
 * LinearLayout around it for each day of the week, plus a RepeatedInWeekModel and a List of
 * Boolean flags. Concrete subclasses implement the two setters and decide what each one refreshes.
 * Every static inflate and bind overload ends in inflateInternal or bind with the
 * dialog_repeated_in_week_custom layout id, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import java.util.List;

public abstract class DialogRepeatedInWeekCustomBinding extends ViewDataBinding {
  /**
   * All fourteen view fields are final and are set once in the constructor from the views a
   * subclass passes in; none is null-checked here.
   */
  @NonNull
  public final CheckBox fridayRepeatedCheckBox;

  @NonNull
  public final LinearLayout fridayRepeatedLayout;

  @NonNull
  public final CheckBox mondayRepeatedCheckBox;

  @NonNull
  public final LinearLayout mondayRepeatedLayout;

  @NonNull
  public final CheckBox saturdayRepeatedCheckBox;

  @NonNull
  public final LinearLayout saturdayRepeatedLayout;

  @NonNull
  public final CheckBox sundayRepeatedCheckBox;

  @NonNull
  public final LinearLayout sundayRepeatedLayout;

  @NonNull
  public final CheckBox thursdayRepeatedCheckBox;

  @NonNull
  public final LinearLayout thursdayRepeatedLayout;

  @NonNull
  public final CheckBox tuesdayRepeatedCheckBox;

  @NonNull
  public final LinearLayout tuesdayRepeatedLayout;

  @NonNull
  public final CheckBox wednesdayRepeatedCheckBox;

  @NonNull
  public final LinearLayout wednesdayRepeatedLayout;

  /**
   * Stored by the subclass setter and read back through the getter below.
   */
  @Bindable
  protected RepeatedInWeekModel mRepeatedInWeekModelInstance;

  /**
   * The subclass's executeBindings reads this by index, with Sunday at 0 through Saturday at 6.
   */
  @Bindable
  protected List<Boolean> mBWeekDataList;

  /**
   * Parameters follow the alphabetical order of the view names, so a subclass must pass each view
   * in exactly this position; _localFieldCount goes to the base class, which uses it to size its
   * observer slots.
   */
  protected DialogRepeatedInWeekCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox fridayRepeatedCheckBox, LinearLayout fridayRepeatedLayout,
      CheckBox mondayRepeatedCheckBox, LinearLayout mondayRepeatedLayout,
      CheckBox saturdayRepeatedCheckBox, LinearLayout saturdayRepeatedLayout,
      CheckBox sundayRepeatedCheckBox, LinearLayout sundayRepeatedLayout,
      CheckBox thursdayRepeatedCheckBox, LinearLayout thursdayRepeatedLayout,
      CheckBox tuesdayRepeatedCheckBox, LinearLayout tuesdayRepeatedLayout,
      CheckBox wednesdayRepeatedCheckBox, LinearLayout wednesdayRepeatedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fridayRepeatedCheckBox = fridayRepeatedCheckBox;
    this.fridayRepeatedLayout = fridayRepeatedLayout;
    this.mondayRepeatedCheckBox = mondayRepeatedCheckBox;
    this.mondayRepeatedLayout = mondayRepeatedLayout;
    this.saturdayRepeatedCheckBox = saturdayRepeatedCheckBox;
    this.saturdayRepeatedLayout = saturdayRepeatedLayout;
    this.sundayRepeatedCheckBox = sundayRepeatedCheckBox;
    this.sundayRepeatedLayout = sundayRepeatedLayout;
    this.thursdayRepeatedCheckBox = thursdayRepeatedCheckBox;
    this.thursdayRepeatedLayout = thursdayRepeatedLayout;
    this.tuesdayRepeatedCheckBox = tuesdayRepeatedCheckBox;
    this.tuesdayRepeatedLayout = tuesdayRepeatedLayout;
    this.wednesdayRepeatedCheckBox = wednesdayRepeatedCheckBox;
    this.wednesdayRepeatedLayout = wednesdayRepeatedLayout;
  }

  /**
   * Abstract, so whether storing a new model also schedules a rebind depends on the subclass.
   */
  public abstract void setRepeatedInWeekModelInstance(
      @Nullable RepeatedInWeekModel repeatedInWeekModelInstance);

  /**
   * Returns whatever the last setter call stored, or null until then.
   */
  @Nullable
  public RepeatedInWeekModel getRepeatedInWeekModelInstance() {
    return mRepeatedInWeekModelInstance;
  }

  public abstract void setBWeekDataList(@Nullable List<Boolean> bWeekDataList);

  @Nullable
  public List<Boolean> getBWeekDataList() {
    return mBWeekDataList;
  }

  /**
   * Inflates under root with the default binding component, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static DialogRepeatedInWeekCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatedInWeekCustomBinding>inflateInternal(inflater, R.layout.dialog_repeated_in_week_custom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and the layout_ attributes meant for
   * a parent are not applied.
   */
  @NonNull
  public static DialogRepeatedInWeekCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatedInWeekCustomBinding>inflateInternal(inflater, R.layout.dialog_repeated_in_week_custom, null, false, component);
  }

  /**
   * Expects a view tree inflated from dialog_repeated_in_week_custom, whose layout id is passed
   * along with the default component.
   */
  @NonNull
  public static DialogRepeatedInWeekCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRepeatedInWeekCustomBinding)bind(component, view, R.layout.dialog_repeated_in_week_custom);
  }
}
