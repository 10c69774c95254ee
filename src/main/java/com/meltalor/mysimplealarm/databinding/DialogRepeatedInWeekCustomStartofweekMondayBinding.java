/*
 * Declares the same views and bindable variables as the Sunday-first custom dialog binding: a
 * CheckBox and a LinearLayout for each weekday, a RepeatedInWeekModel and a List of Boolean. Here
 * they are tied to the dialog_repeated_in_week_custom_startofweek_monday layout. The field set and
 * the constructor's parameter order match the other base class exactly, so only the layout id
 * passed to inflateInternal and bind tells the two apart. A subclass implements both setters and
 * chooses which list index drives which box, because nothing here fixes that order.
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

public abstract class DialogRepeatedInWeekCustomStartofweekMondayBinding extends ViewDataBinding {
  /**
   * Fourteen final view fields, one CheckBox and one LinearLayout per day, each assigned once from
   * the constructor arguments.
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
   * Stored by the subclass setter; this class only reads it back through the getter.
   */
  @Bindable
  protected RepeatedInWeekModel mRepeatedInWeekModelInstance;

  /**
   * The list a subclass reads to decide each box's checked state; the setter accepts null.
   */
  @Bindable
  protected List<Boolean> mBWeekDataList;

  /**
   * Views arrive in alphabetical order of name, the same order as the Sunday-first base class, so
   * a subclass must pass each view in its exact position or the fields will hold the wrong
   * widgets.
   */
  protected DialogRepeatedInWeekCustomStartofweekMondayBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CheckBox fridayRepeatedCheckBox,
      LinearLayout fridayRepeatedLayout, CheckBox mondayRepeatedCheckBox,
      LinearLayout mondayRepeatedLayout, CheckBox saturdayRepeatedCheckBox,
      LinearLayout saturdayRepeatedLayout, CheckBox sundayRepeatedCheckBox,
      LinearLayout sundayRepeatedLayout, CheckBox thursdayRepeatedCheckBox,
      LinearLayout thursdayRepeatedLayout, CheckBox tuesdayRepeatedCheckBox,
      LinearLayout tuesdayRepeatedLayout, CheckBox wednesdayRepeatedCheckBox,
      LinearLayout wednesdayRepeatedLayout) {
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

  public abstract void setRepeatedInWeekModelInstance(
      @Nullable RepeatedInWeekModel repeatedInWeekModelInstance);

  /**
   * Null until a subclass setter stores a model.
   */
  @Nullable
  public RepeatedInWeekModel getRepeatedInWeekModelInstance() {
    return mRepeatedInWeekModelInstance;
  }

  /**
   * Abstract, so whether a new list triggers a rebind depends on the subclass.
   */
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
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatedInWeekCustomStartofweekMondayBinding>inflateInternal(inflater, R.layout.dialog_repeated_in_week_custom_startofweek_monday, root, attachToRoot, component);
  }

  /**
   * No parent, so the root comes back detached and the layout_ attributes meant for a parent are
   * not applied.
   */
  @NonNull
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatedInWeekCustomStartofweekMondayBinding>inflateInternal(inflater, R.layout.dialog_repeated_in_week_custom_startofweek_monday, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from the Monday-start layout, using the default component.
   */
  @NonNull
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatedInWeekCustomStartofweekMondayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRepeatedInWeekCustomStartofweekMondayBinding)bind(component, view, R.layout.dialog_repeated_in_week_custom_startofweek_monday);
  }
}
