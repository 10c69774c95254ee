/*
 * Looks up the widgets of the fragment_alarm layout by id and keeps each one in a typed, final,
 * non-null field, so the rest of the app can use the widgets without repeated lookups. A caller
 * gets an instance in one of two ways: call an inflate method, which inflates the layout and
 * passes its root to bind, or call bind directly on a root that is already inflated. bind searches
 * for every child view in a fixed order. At the first one it cannot find, it throws a
 * NullPointerException that names that view. Only when all the views are present does it call the
 * private constructor, which stores them. After that the instance never changes, because every
 * field is final.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.ExpandableList.CustomExpandableListView;
import com.meltalor.mysimplealarm.R;

/**
 * The only constructor is private, so the only way to get an instance is through bind, either
 * directly or through inflate. bind creates one only after every view in the list has been found.
 * Each field name is the layout id written in camel case. For example, cb_speechDate becomes
 * cbSpeechDate and ed_ClockColor becomes edClockColor, so to find a field's view in the layout you
 * reverse that rewrite.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout. Callers reach it through getRoot. bind casts the view
   * it receives to this type, so the top view of the layout must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.alarmTitleText. When an id is already in camel case, as here, the field and the
   * id are spelled the same.
   */
  @NonNull
  public final MaterialTextView alarmTitleText;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final MaterialButton cancelClockSettingBtn;

  /**
   * Bound to R.id.cb_speechDate. The underscore is dropped and the letter after it becomes upper
   * case, the same rule that turns cb_speechTitle into the next field.
   */
  @NonNull
  public final CheckBox cbSpeechDate;

  @NonNull
  public final CheckBox cbSpeechTitle;

  @NonNull
  public final ImageView chooseDateToExecuteHelpImg;

  @NonNull
  public final LinearLayout chooseDateToExecuteLayout;

  /**
   * Bound to R.id.choosering. The id is all lower case, so the field keeps the same spelling;
   * ringname and textview below work the same way.
   */
  @NonNull
  public final LinearLayout choosering;

  /**
   * Bound to R.id.circular_alarm_layout. Each underscore-separated word becomes a capitalised part
   * of the field name.
   */
  @NonNull
  public final LinearLayout circularAlarmLayout;

  @NonNull
  public final LinearLayout circularDayLayout;

  /**
   * A RecyclerView from androidx. This class stores the view and sets nothing on it, so the caller
   * must give it an adapter and a layout manager before it can show items.
   */
  @NonNull
  public final RecyclerView circularRecycler;

  @NonNull
  public final Spinner circularSpinner;

  @NonNull
  public final LinearLayout circularWhichDayLayout;

  @NonNull
  public final Spinner circularWhichDaySpinner;

  @NonNull
  public final LinearLayout clockHistoryLayout;

  @NonNull
  public final MaterialTextView createdAtTimeText;

  @NonNull
  public final MaterialTextView dateToExecuteText;

  @NonNull
  public final LinearLayout deleteClockLayout;

  /**
   * Bound to R.id.ed_ClockColor. The letter after the underscore is already upper case, so only
   * the underscore is removed.
   */
  @NonNull
  public final EditText edClockColor;

  /**
   * Typed as the app's own CustomExpandableListView. The view at R.id.expand_list must be of that
   * class; a view of any other class under that id makes bind fail with a ClassCastException when
   * it assigns the result.
   */
  @NonNull
  public final CustomExpandableListView expandList;

  @NonNull
  public final ImageView imgSetClockColor;

  /**
   * Bound to R.id.interval_day_text. Its ids and those of intervalHourText and intervalMinText
   * differ only in the middle word, so check the exact id before changing one of them.
   */
  @NonNull
  public final MaterialTextView intervalDayText;

  @NonNull
  public final MaterialTextView intervalHourText;

  @NonNull
  public final MaterialTextView intervalMinText;

  /**
   * Bound to R.id.intervalTimeLayout. This id is already camel case in the layout, unlike its
   * neighbours interval_min_text and interval_week_alarm_layout, which use underscores.
   */
  @NonNull
  public final LinearLayout intervalTimeLayout;

  @NonNull
  public final LinearLayout intervalWeekAlarmLayout;

  /**
   * Bound to R.id.labels_spinner.
   */
  @NonNull
  public final Spinner labelsSpinner;

  @NonNull
  public final LinearLayout monthAlarmLayout;

  @NonNull
  public final LinearLayout oneDayRepeatedLayout;

  @NonNull
  public final MaterialTextView oneDayRepeatedText;

  /**
   * Spelled with a lower-case d, matching R.id.onedayRepeatedHelpImg, while oneDayRepeatedLayout
   * and oneDayRepeatedText use an upper-case D. Ids are case-sensitive, so these are separate
   * resources.
   */
  @NonNull
  public final ImageView onedayRepeatedHelpImg;

  @NonNull
  public final MaterialTextView rangeAlarmTimeTextView;

  @NonNull
  public final ImageView repeatedBetweenDaysHelpImg;

  @NonNull
  public final LinearLayout repeatedBetweenDaysLayout;

  @NonNull
  public final MaterialTextView repeatedBetweenDaysText;

  @NonNull
  public final LinearLayout repeatedInWeekLayout;

  @NonNull
  public final MaterialTextView repeatedInWeekText;

  /**
   * A LinearLayout, bound to R.id.resetClockColor, even though its name has no Layout suffix.
   * setAlarmTime below is the same case.
   */
  @NonNull
  public final LinearLayout resetClockColor;

  @NonNull
  public final LinearLayout ringLayout;

  @NonNull
  public final SwitchMaterial ringSwitch;

  @NonNull
  public final MaterialTextView ringTimeText;

  @NonNull
  public final MaterialTextView ringname;

  @NonNull
  public final LinearLayout saveClockLayout;

  @NonNull
  public final MaterialButton saveClockSettingBtn;

  @NonNull
  public final LinearLayout setAlarmTime;

  @NonNull
  public final LinearLayout setAlarmTitleLayout;

  @NonNull
  public final LinearLayout setClockColorLayout;

  @NonNull
  public final LinearLayout setMonthAlarmDateLayout;

  @NonNull
  public final LinearLayout setMonthAlarmSelectedMonthLayout;

  @NonNull
  public final LinearLayout setMonthAlarmTimeLayout;

  @NonNull
  public final LinearLayout setRangeAlarmTimeLayout;

  @NonNull
  public final LinearLayout setRingTimeLayout;

  @NonNull
  public final LinearLayout speechLayout;

  @NonNull
  public final SwitchMaterial speechSwitch;

  /**
   * Bound to R.id.textview and typed as MaterialTextView.
   */
  @NonNull
  public final MaterialTextView textview;

  /**
   * Bound to R.id.tv_circular_day.
   */
  @NonNull
  public final MaterialTextView tvCircularDay;

  @NonNull
  public final MaterialTextView tvCircularWhichDayToday;

  /**
   * Bound to R.id.tv_ClockColor. As with ed_ClockColor, only the underscore is removed.
   */
  @NonNull
  public final MaterialTextView tvClockColor;

  @NonNull
  public final MaterialTextView tvLabelTitle;

  @NonNull
  public final MaterialTextView tvMonthAlarmDate;

  @NonNull
  public final MaterialTextView tvMonthAlarmTime;

  @NonNull
  public final MaterialTextView tvRepeatedMonth;

  @NonNull
  public final LinearLayout vibrateLayout;

  /**
   * The last field and the last lookup in bind. To add a view you need four things kept in step: a
   * field, a constructor parameter with its assignment, a lookup in bind, and the matching
   * argument in the constructor call.
   */
  @NonNull
  public final SwitchMaterial vibrateSwitch;

  /**
   * Receives every view by position, in the same order as the fields. Many parameters share a
   * type, such as LinearLayout or MaterialTextView, so swapping two of the same type still
   * compiles but stores the wrong view. The order here must match the call in bind exactly.
   */
  private FragmentAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView alarmTitleText, @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull MaterialButton cancelClockSettingBtn, @NonNull CheckBox cbSpeechDate,
      @NonNull CheckBox cbSpeechTitle, @NonNull ImageView chooseDateToExecuteHelpImg,
      @NonNull LinearLayout chooseDateToExecuteLayout, @NonNull LinearLayout choosering,
      @NonNull LinearLayout circularAlarmLayout, @NonNull LinearLayout circularDayLayout,
      @NonNull RecyclerView circularRecycler, @NonNull Spinner circularSpinner,
      @NonNull LinearLayout circularWhichDayLayout, @NonNull Spinner circularWhichDaySpinner,
      @NonNull LinearLayout clockHistoryLayout, @NonNull MaterialTextView createdAtTimeText,
      @NonNull MaterialTextView dateToExecuteText, @NonNull LinearLayout deleteClockLayout,
      @NonNull EditText edClockColor, @NonNull CustomExpandableListView expandList,
      @NonNull ImageView imgSetClockColor, @NonNull MaterialTextView intervalDayText,
      @NonNull MaterialTextView intervalHourText, @NonNull MaterialTextView intervalMinText,
      @NonNull LinearLayout intervalTimeLayout, @NonNull LinearLayout intervalWeekAlarmLayout,
      @NonNull Spinner labelsSpinner, @NonNull LinearLayout monthAlarmLayout,
      @NonNull LinearLayout oneDayRepeatedLayout, @NonNull MaterialTextView oneDayRepeatedText,
      @NonNull ImageView onedayRepeatedHelpImg, @NonNull MaterialTextView rangeAlarmTimeTextView,
      @NonNull ImageView repeatedBetweenDaysHelpImg,
      @NonNull LinearLayout repeatedBetweenDaysLayout,
      @NonNull MaterialTextView repeatedBetweenDaysText,
      @NonNull LinearLayout repeatedInWeekLayout, @NonNull MaterialTextView repeatedInWeekText,
      @NonNull LinearLayout resetClockColor, @NonNull LinearLayout ringLayout,
      @NonNull SwitchMaterial ringSwitch, @NonNull MaterialTextView ringTimeText,
      @NonNull MaterialTextView ringname, @NonNull LinearLayout saveClockLayout,
      @NonNull MaterialButton saveClockSettingBtn, @NonNull LinearLayout setAlarmTime,
      @NonNull LinearLayout setAlarmTitleLayout, @NonNull LinearLayout setClockColorLayout,
      @NonNull LinearLayout setMonthAlarmDateLayout,
      @NonNull LinearLayout setMonthAlarmSelectedMonthLayout,
      @NonNull LinearLayout setMonthAlarmTimeLayout,
      @NonNull LinearLayout setRangeAlarmTimeLayout, @NonNull LinearLayout setRingTimeLayout,
      @NonNull LinearLayout speechLayout, @NonNull SwitchMaterial speechSwitch,
      @NonNull MaterialTextView textview, @NonNull MaterialTextView tvCircularDay,
      @NonNull MaterialTextView tvCircularWhichDayToday, @NonNull MaterialTextView tvClockColor,
      @NonNull MaterialTextView tvLabelTitle, @NonNull MaterialTextView tvMonthAlarmDate,
      @NonNull MaterialTextView tvMonthAlarmTime, @NonNull MaterialTextView tvRepeatedMonth,
      @NonNull LinearLayout vibrateLayout, @NonNull SwitchMaterial vibrateSwitch) {
    // Plain reference assignments with no further checks. bind reaches this constructor only after
    // every lookup has returned non-null.
    this.rootView = rootView;
    this.alarmTitleText = alarmTitleText;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cancelClockSettingBtn = cancelClockSettingBtn;
    this.cbSpeechDate = cbSpeechDate;
    this.cbSpeechTitle = cbSpeechTitle;
    this.chooseDateToExecuteHelpImg = chooseDateToExecuteHelpImg;
    this.chooseDateToExecuteLayout = chooseDateToExecuteLayout;
    this.choosering = choosering;
    this.circularAlarmLayout = circularAlarmLayout;
    this.circularDayLayout = circularDayLayout;
    this.circularRecycler = circularRecycler;
    this.circularSpinner = circularSpinner;
    this.circularWhichDayLayout = circularWhichDayLayout;
    this.circularWhichDaySpinner = circularWhichDaySpinner;
    this.clockHistoryLayout = clockHistoryLayout;
    this.createdAtTimeText = createdAtTimeText;
    this.dateToExecuteText = dateToExecuteText;
    this.deleteClockLayout = deleteClockLayout;
    this.edClockColor = edClockColor;
    this.expandList = expandList;
    this.imgSetClockColor = imgSetClockColor;
    this.intervalDayText = intervalDayText;
    this.intervalHourText = intervalHourText;
    this.intervalMinText = intervalMinText;
    this.intervalTimeLayout = intervalTimeLayout;
    this.intervalWeekAlarmLayout = intervalWeekAlarmLayout;
    this.labelsSpinner = labelsSpinner;
    this.monthAlarmLayout = monthAlarmLayout;
    this.oneDayRepeatedLayout = oneDayRepeatedLayout;
    this.oneDayRepeatedText = oneDayRepeatedText;
    this.onedayRepeatedHelpImg = onedayRepeatedHelpImg;
    this.rangeAlarmTimeTextView = rangeAlarmTimeTextView;
    this.repeatedBetweenDaysHelpImg = repeatedBetweenDaysHelpImg;
    this.repeatedBetweenDaysLayout = repeatedBetweenDaysLayout;
    this.repeatedBetweenDaysText = repeatedBetweenDaysText;
    this.repeatedInWeekLayout = repeatedInWeekLayout;
    this.repeatedInWeekText = repeatedInWeekText;
    this.resetClockColor = resetClockColor;
    this.ringLayout = ringLayout;
    this.ringSwitch = ringSwitch;
    this.ringTimeText = ringTimeText;
    this.ringname = ringname;
    this.saveClockLayout = saveClockLayout;
    this.saveClockSettingBtn = saveClockSettingBtn;
    this.setAlarmTime = setAlarmTime;
    this.setAlarmTitleLayout = setAlarmTitleLayout;
    this.setClockColorLayout = setClockColorLayout;
    this.setMonthAlarmDateLayout = setMonthAlarmDateLayout;
    this.setMonthAlarmSelectedMonthLayout = setMonthAlarmSelectedMonthLayout;
    this.setMonthAlarmTimeLayout = setMonthAlarmTimeLayout;
    this.setRangeAlarmTimeLayout = setRangeAlarmTimeLayout;
    this.setRingTimeLayout = setRingTimeLayout;
    this.speechLayout = speechLayout;
    this.speechSwitch = speechSwitch;
    this.textview = textview;
    this.tvCircularDay = tvCircularDay;
    this.tvCircularWhichDayToday = tvCircularWhichDayToday;
    this.tvClockColor = tvClockColor;
    this.tvLabelTitle = tvLabelTitle;
    this.tvMonthAlarmDate = tvMonthAlarmDate;
    this.tvMonthAlarmTime = tvMonthAlarmTime;
    this.tvRepeatedMonth = tvRepeatedMonth;
    this.vibrateLayout = vibrateLayout;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was passed to bind. For an instance created by inflate, that is the
    // inflated root of fragment_alarm, and the same instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Layout parameters set on the root element of
    // fragment_alarm are then not resolved against any container, and the returned root belongs to
    // no view group.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view. A null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the inflated root itself. With true, it
    // would return parent instead, and bind would search and cast the wrong view. parent is still
    // passed so that the root gets layout parameters generated for that container.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws because a view is missing, the
      // root stays added to parent.
      parent.addView(root);
    }
    // If any child view is missing, bind throws here, so neither inflate method ever returns a
    // partly bound object.
    return bind(root);
  }

  /**
   * Accepts any view, but only a CoordinatorLayout that contains every listed id passes. If a view
   * is missing, bind throws a NullPointerException naming the first absent id. If a found view has
   * the wrong class, it throws a ClassCastException at that assignment. If the root is not a
   * CoordinatorLayout, it throws a ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup leave with a plain break. id is set before every
    // lookup, so after a break it still holds the id that was not found. If control reaches the
    // end of the block with no break, every view was found and the method returns from inside the
    // block.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and when several views are
      // absent only the first one in that order is reported. For example, if both alarmTitleText
      // and vibrateSwitch are missing, the message names alarmTitleText and vibrateSwitch is never
      // searched for.
      id = R.id.alarmTitleText;
      // findChildViewById goes through the direct children of rootView and calls findViewById on
      // each one. A match can therefore sit at any depth, but rootView itself is never matched. If
      // rootView is not a ViewGroup, every lookup returns null, so the very first one fails and
      // the exception names alarmTitleText.
      MaterialTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cancelClockSettingBtn;
      MaterialButton cancelClockSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelClockSettingBtn == null) {
        break missingId;
      }

      id = R.id.cb_speechDate;
      CheckBox cbSpeechDate = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeechDate == null) {
        break missingId;
      }

      // The children are searched in order, so if the same id appears in two places in the layout,
      // the copy under the earlier child is the one returned and stored.
      id = R.id.cb_speechTitle;
      CheckBox cbSpeechTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeechTitle == null) {
        break missingId;
      }

      id = R.id.chooseDateToExecuteHelpImg;
      ImageView chooseDateToExecuteHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateToExecuteHelpImg == null) {
        break missingId;
      }

      id = R.id.chooseDateToExecuteLayout;
      LinearLayout chooseDateToExecuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateToExecuteLayout == null) {
        break missingId;
      }

      id = R.id.choosering;
      LinearLayout choosering = ViewBindings.findChildViewById(rootView, id);
      if (choosering == null) {
        break missingId;
      }

      id = R.id.circular_alarm_layout;
      LinearLayout circularAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularAlarmLayout == null) {
        break missingId;
      }

      id = R.id.circular_day_layout;
      LinearLayout circularDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularDayLayout == null) {
        break missingId;
      }

      // The result is assigned to a RecyclerView variable. If the view at R.id.circular_recycler
      // is some other class, the assignment throws a ClassCastException instead of taking the
      // missing-id path.
      id = R.id.circular_recycler;
      RecyclerView circularRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circularRecycler == null) {
        break missingId;
      }

      id = R.id.circular_spinner;
      Spinner circularSpinner = ViewBindings.findChildViewById(rootView, id);
      if (circularSpinner == null) {
        break missingId;
      }

      id = R.id.circular_which_day_layout;
      LinearLayout circularWhichDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularWhichDayLayout == null) {
        break missingId;
      }

      id = R.id.circular_which_day_spinner;
      Spinner circularWhichDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (circularWhichDaySpinner == null) {
        break missingId;
      }

      id = R.id.clockHistoryLayout;
      LinearLayout clockHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockHistoryLayout == null) {
        break missingId;
      }

      id = R.id.createdAtTimeText;
      MaterialTextView createdAtTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTimeText == null) {
        break missingId;
      }

      id = R.id.dateToExecuteText;
      MaterialTextView dateToExecuteText = ViewBindings.findChildViewById(rootView, id);
      if (dateToExecuteText == null) {
        break missingId;
      }

      id = R.id.deleteClockLayout;
      LinearLayout deleteClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteClockLayout == null) {
        break missingId;
      }

      id = R.id.ed_ClockColor;
      EditText edClockColor = ViewBindings.findChildViewById(rootView, id);
      if (edClockColor == null) {
        break missingId;
      }

      id = R.id.expand_list;
      // The same rule applies to this custom class: the assignment checks the view's actual type,
      // so declaring the layout element with a different class fails here and not at the later
      // cast of rootView.
      CustomExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.img_setClockColor;
      ImageView imgSetClockColor = ViewBindings.findChildViewById(rootView, id);
      if (imgSetClockColor == null) {
        break missingId;
      }

      id = R.id.interval_day_text;
      MaterialTextView intervalDayText = ViewBindings.findChildViewById(rootView, id);
      if (intervalDayText == null) {
        break missingId;
      }

      id = R.id.interval_hour_text;
      MaterialTextView intervalHourText = ViewBindings.findChildViewById(rootView, id);
      if (intervalHourText == null) {
        break missingId;
      }

      id = R.id.interval_min_text;
      MaterialTextView intervalMinText = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinText == null) {
        break missingId;
      }

      id = R.id.intervalTimeLayout;
      LinearLayout intervalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeLayout == null) {
        break missingId;
      }

      id = R.id.interval_week_alarm_layout;
      LinearLayout intervalWeekAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalWeekAlarmLayout == null) {
        break missingId;
      }

      id = R.id.labels_spinner;
      Spinner labelsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (labelsSpinner == null) {
        break missingId;
      }

      id = R.id.monthAlarmLayout;
      LinearLayout monthAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthAlarmLayout == null) {
        break missingId;
      }

      id = R.id.oneDayRepeatedLayout;
      LinearLayout oneDayRepeatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneDayRepeatedLayout == null) {
        break missingId;
      }

      id = R.id.oneDayRepeatedText;
      MaterialTextView oneDayRepeatedText = ViewBindings.findChildViewById(rootView, id);
      if (oneDayRepeatedText == null) {
        break missingId;
      }

      id = R.id.onedayRepeatedHelpImg;
      ImageView onedayRepeatedHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (onedayRepeatedHelpImg == null) {
        break missingId;
      }

      id = R.id.rangeAlarmTimeTextView;
      MaterialTextView rangeAlarmTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeAlarmTimeTextView == null) {
        break missingId;
      }

      id = R.id.repeatedBetweenDaysHelpImg;
      ImageView repeatedBetweenDaysHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (repeatedBetweenDaysHelpImg == null) {
        break missingId;
      }

      id = R.id.repeatedBetweenDaysLayout;
      LinearLayout repeatedBetweenDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatedBetweenDaysLayout == null) {
        break missingId;
      }

      id = R.id.repeatedBetweenDaysText;
      MaterialTextView repeatedBetweenDaysText = ViewBindings.findChildViewById(rootView, id);
      if (repeatedBetweenDaysText == null) {
        break missingId;
      }

      id = R.id.repeatedInWeekLayout;
      LinearLayout repeatedInWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatedInWeekLayout == null) {
        break missingId;
      }

      id = R.id.repeatedInWeekText;
      MaterialTextView repeatedInWeekText = ViewBindings.findChildViewById(rootView, id);
      if (repeatedInWeekText == null) {
        break missingId;
      }

      id = R.id.resetClockColor;
      LinearLayout resetClockColor = ViewBindings.findChildViewById(rootView, id);
      if (resetClockColor == null) {
        break missingId;
      }

      id = R.id.ringLayout;
      LinearLayout ringLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringLayout == null) {
        break missingId;
      }

      id = R.id.ringSwitch;
      SwitchMaterial ringSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ringSwitch == null) {
        break missingId;
      }

      id = R.id.ringTimeText;
      MaterialTextView ringTimeText = ViewBindings.findChildViewById(rootView, id);
      if (ringTimeText == null) {
        break missingId;
      }

      // ringname is the id of a MaterialTextView, while ringLayout, ringSwitch and ringTimeText
      // above are three other views. Each of these needs its own id in the layout, or the first
      // missing one is reported.
      id = R.id.ringname;
      MaterialTextView ringname = ViewBindings.findChildViewById(rootView, id);
      if (ringname == null) {
        break missingId;
      }

      id = R.id.saveClockLayout;
      LinearLayout saveClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveClockLayout == null) {
        break missingId;
      }

      id = R.id.saveClockSettingBtn;
      MaterialButton saveClockSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveClockSettingBtn == null) {
        break missingId;
      }

      id = R.id.setAlarmTime;
      LinearLayout setAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (setAlarmTime == null) {
        break missingId;
      }

      id = R.id.setAlarmTitleLayout;
      LinearLayout setAlarmTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (setAlarmTitleLayout == null) {
        break missingId;
      }

      id = R.id.setClockColorLayout;
      LinearLayout setClockColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (setClockColorLayout == null) {
        break missingId;
      }

      id = R.id.setMonthAlarmDateLayout;
      LinearLayout setMonthAlarmDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMonthAlarmDateLayout == null) {
        break missingId;
      }

      id = R.id.setMonthAlarmSelectedMonthLayout;
      LinearLayout setMonthAlarmSelectedMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMonthAlarmSelectedMonthLayout == null) {
        break missingId;
      }

      id = R.id.setMonthAlarmTimeLayout;
      LinearLayout setMonthAlarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMonthAlarmTimeLayout == null) {
        break missingId;
      }

      id = R.id.setRangeAlarmTimeLayout;
      LinearLayout setRangeAlarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setRangeAlarmTimeLayout == null) {
        break missingId;
      }

      id = R.id.setRingTimeLayout;
      LinearLayout setRingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setRingTimeLayout == null) {
        break missingId;
      }

      id = R.id.speechLayout;
      LinearLayout speechLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechLayout == null) {
        break missingId;
      }

      id = R.id.speechSwitch;
      SwitchMaterial speechSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speechSwitch == null) {
        break missingId;
      }

      id = R.id.textview;
      MaterialTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_circular_day;
      MaterialTextView tvCircularDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircularDay == null) {
        break missingId;
      }

      id = R.id.tv_circular_which_day_today;
      MaterialTextView tvCircularWhichDayToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCircularWhichDayToday == null) {
        break missingId;
      }

      id = R.id.tv_ClockColor;
      MaterialTextView tvClockColor = ViewBindings.findChildViewById(rootView, id);
      if (tvClockColor == null) {
        break missingId;
      }

      id = R.id.tv_labelTitle;
      MaterialTextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_monthAlarmDate;
      MaterialTextView tvMonthAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAlarmDate == null) {
        break missingId;
      }

      id = R.id.tv_monthAlarmTime;
      MaterialTextView tvMonthAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_repeatedMonth;
      MaterialTextView tvRepeatedMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatedMonth == null) {
        break missingId;
      }

      id = R.id.vibrateLayout;
      LinearLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayout == null) {
        break missingId;
      }

      // Once this last check passes, every local variable is known to be non-null. That is what
      // allows the call below to fill the constructor's non-null parameters without any further
      // checks.
      id = R.id.vibrateSwitch;
      SwitchMaterial vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a root that is not a CoordinatorLayout fails only
      // after all the lookups have succeeded. The arguments follow the constructor's parameter
      // order one for one.
      return new FragmentAlarmBinding((CoordinatorLayout) rootView, alarmTitleText,
          autoCompleteTextView, cancelClockSettingBtn, cbSpeechDate, cbSpeechTitle,
          chooseDateToExecuteHelpImg, chooseDateToExecuteLayout, choosering, circularAlarmLayout,
          circularDayLayout, circularRecycler, circularSpinner, circularWhichDayLayout,
          circularWhichDaySpinner, clockHistoryLayout, createdAtTimeText, dateToExecuteText,
          deleteClockLayout, edClockColor, expandList, imgSetClockColor, intervalDayText,
          intervalHourText, intervalMinText, intervalTimeLayout, intervalWeekAlarmLayout,
          labelsSpinner, monthAlarmLayout, oneDayRepeatedLayout, oneDayRepeatedText,
          onedayRepeatedHelpImg, rangeAlarmTimeTextView, repeatedBetweenDaysHelpImg,
          repeatedBetweenDaysLayout, repeatedBetweenDaysText, repeatedInWeekLayout,
          repeatedInWeekText, resetClockColor, ringLayout, ringSwitch, ringTimeText, ringname,
          saveClockLayout, saveClockSettingBtn, setAlarmTime, setAlarmTitleLayout,
          setClockColorLayout, setMonthAlarmDateLayout, setMonthAlarmSelectedMonthLayout,
          setMonthAlarmTimeLayout, setRangeAlarmTimeLayout, setRingTimeLayout, speechLayout,
          speechSwitch, textview, tvCircularDay, tvCircularWhichDayToday, tvClockColor,
          tvLabelTitle, tvMonthAlarmDate, tvMonthAlarmTime, tvRepeatedMonth, vibrateLayout,
          vibrateSwitch);
    }
    // The failing id is turned into its full resource name, for example
    // "com.meltalor.mysimplealarm:id/ringSwitch". This makes the message name the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the non-null contract of the fields. A caller gets either a
    // fully bound object or this exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
