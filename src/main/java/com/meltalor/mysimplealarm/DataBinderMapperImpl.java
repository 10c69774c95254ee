/*
 * Turns an inflated data-binding view into the matching generated binding class for nine dialog
 * layouts, and answers the reverse lookups the binding runtime asks for. getDataBinder goes from
 * an R.layout id to a private number, checks the root view's tag string and constructs the
 * matching BindingImpl. getLayoutId goes from that tag string back to the R.layout id, and
 * convertBrIdToString names a BR id. The two lookup tables, the switch cases and the tag strings
 * describe the same nine layouts, so they must change together when a layout is added or renamed.
 */
package com.meltalor.mysimplealarm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.databinding.DialogDateCustomBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogDateToExecuteBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogDelaydayBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogOneDayRepeatedFixedIntervalTimeBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedBetweenDaysBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedBetweenDaysCustomBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekCustomBindingImpl;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekCustomStartofweekMondayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout to its BindingImpl. A layout's root must carry the tag
 * "layout/<name>_0", as the binding classes expect.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because getDataBinder treats 0 as not found; they need not
   * match any resource id.
   */
  private static final int LAYOUT_DIALOGDATECUSTOM = 1;

  private static final int LAYOUT_DIALOGDATETOEXECUTE = 2;

  private static final int LAYOUT_DIALOGDELAYDAY = 3;

  private static final int LAYOUT_DIALOGONEDAYREPEATEDFIXEDINTERVALTIME = 4;

  private static final int LAYOUT_DIALOGREPEATEDBETWEENDAYS = 5;

  private static final int LAYOUT_DIALOGREPEATEDBETWEENDAYSCUSTOM = 6;

  private static final int LAYOUT_DIALOGREPEATEDINWEEK = 7;

  private static final int LAYOUT_DIALOGREPEATEDINWEEKCUSTOM = 8;

  private static final int LAYOUT_DIALOGREPEATEDINWEEKCUSTOMSTARTOFWEEKMONDAY = 9;

  /**
   * Maps an R.layout id to its private number. SparseIntArray.get returns 0 for a missing key,
   * which is how unknown layouts are detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Registration order does not matter; each R.layout id maps to the private number that selects
    // its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_custom, LAYOUT_DIALOGDATECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_to_execute, LAYOUT_DIALOGDATETOEXECUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delayday, LAYOUT_DIALOGDELAYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_day_repeated_fixed_interval_time, LAYOUT_DIALOGONEDAYREPEATEDFIXEDINTERVALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeated_between_days, LAYOUT_DIALOGREPEATEDBETWEENDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeated_between_days_custom, LAYOUT_DIALOGREPEATEDBETWEENDAYSCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeated_in_week, LAYOUT_DIALOGREPEATEDINWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeated_in_week_custom, LAYOUT_DIALOGREPEATEDINWEEKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repeated_in_week_custom_startofweek_monday, LAYOUT_DIALOGREPEATEDINWEEKCUSTOMSTARTOFWEEKMONDAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the table gives 0 and falls through to return null, which leaves the
    // merged mapper to try its other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails here, before the switch, since every case compares the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks one layout's tag and either returns its binding or throws, so no case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDATECUSTOM: {
          // The tag is the layout name plus "_0". The string compare also rejects tags that are
          // not Strings, and a mismatch throws with the received tag, so a mix-up between layout
          // and binding shows up at inflation.
          if ("layout/dialog_date_custom_0".equals(tag)) {
            return new DialogDateCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETOEXECUTE: {
          if ("layout/dialog_date_to_execute_0".equals(tag)) {
            return new DialogDateToExecuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_to_execute is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELAYDAY: {
          if ("layout/dialog_delayday_0".equals(tag)) {
            return new DialogDelaydayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delayday is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEDAYREPEATEDFIXEDINTERVALTIME: {
          if ("layout/dialog_one_day_repeated_fixed_interval_time_0".equals(tag)) {
            return new DialogOneDayRepeatedFixedIntervalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_day_repeated_fixed_interval_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATEDBETWEENDAYS: {
          if ("layout/dialog_repeated_between_days_0".equals(tag)) {
            return new DialogRepeatedBetweenDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeated_between_days is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATEDBETWEENDAYSCUSTOM: {
          if ("layout/dialog_repeated_between_days_custom_0".equals(tag)) {
            return new DialogRepeatedBetweenDaysCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeated_between_days_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATEDINWEEK: {
          if ("layout/dialog_repeated_in_week_0".equals(tag)) {
            return new DialogRepeatedInWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeated_in_week is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATEDINWEEKCUSTOM: {
          if ("layout/dialog_repeated_in_week_custom_0".equals(tag)) {
            return new DialogRepeatedInWeekCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeated_in_week_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPEATEDINWEEKCUSTOMSTARTOFWEEKMONDAY: {
          if ("layout/dialog_repeated_in_week_custom_startofweek_monday_0".equals(tag)) {
            return new DialogRepeatedInWeekCustomStartofweekMondayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repeated_in_week_custom_startofweek_monday is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so a binding never spans several root views.
    return null;
  }

  /**
   * Reverse of the tag check: "layout/dialog_delayday_0" gives R.layout.dialog_delayday, while a
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example BR.delayDays (3) gives "delayDays".
   * SparseArray.get returns null for an id that is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Adds the library's base-adapters mapper so that its layouts and ids are looked up too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built by its static initializer only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the thirteen BR ids, 0 through 12, each registered below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.DateToExecuteModelInstance, "DateToExecuteModelInstance");
      sKeys.put(BR.BWeekDataList, "BWeekDataList");
      sKeys.put(BR.delayDays, "delayDays");
      sKeys.put(BR.intervalDay, "intervalDay");
      sKeys.put(BR.intervalHour, "intervalHour");
      sKeys.put(BR.intervalMin, "intervalMin");
      sKeys.put(BR.OneDayRepeatedModelInstance, "OneDayRepeatedModelInstance");
      sKeys.put(BR.RepeatedBetweenDaysModelInstance, "RepeatedBetweenDaysModelInstance");
      sKeys.put(BR.RepeatedInWeekModelInstance, "RepeatedInWeekModelInstance");
      sKeys.put(BR.startAlarmTime, "startAlarmTime");
      sKeys.put(BR.stopAlarmTime, "stopAlarmTime");
      sKeys.put(BR.type, "type");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder, and values are the R.layout ids used
   * in INTERNAL_LAYOUT_ID_LOOKUP; all three must list the same nine layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_date_custom_0", R.layout.dialog_date_custom);
      sKeys.put("layout/dialog_date_to_execute_0", R.layout.dialog_date_to_execute);
      sKeys.put("layout/dialog_delayday_0", R.layout.dialog_delayday);
      sKeys.put("layout/dialog_one_day_repeated_fixed_interval_time_0", R.layout.dialog_one_day_repeated_fixed_interval_time);
      sKeys.put("layout/dialog_repeated_between_days_0", R.layout.dialog_repeated_between_days);
      sKeys.put("layout/dialog_repeated_between_days_custom_0", R.layout.dialog_repeated_between_days_custom);
      sKeys.put("layout/dialog_repeated_in_week_0", R.layout.dialog_repeated_in_week);
      sKeys.put("layout/dialog_repeated_in_week_custom_0", R.layout.dialog_repeated_in_week_custom);
      sKeys.put("layout/dialog_repeated_in_week_custom_startofweek_monday_0", R.layout.dialog_repeated_in_week_custom_startofweek_monday);
    }
  }
}
