package com.meltalor.mysimplealarm.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.ExpandableList.CustomExpandableListView;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.R;

/**
 * Holds the views of the alarm settings screen and receives day item clicks through
 * CircularDayItemClickListener.
 */
public class AlarmFragment extends Fragment

        implements CircularDayItemClickListener {

    private LinearLayout oneDayRepeatedLayout, repeatedBetweenDaysLayout, repeatedInWeekLayout, vibrateLayout, ringLayout, saveClockLayout, circular_alarm_layout, interval_week_alarm_layout, speechLayout;

    private RecyclerView circular_recycler;

    private SwitchMaterial vibrateSwitch, ringSwitch, speechSwitch;

    private TextView tv_labelTitle;

    private MaterialButton cancelClockSettingBtn, saveClockSettingBtn;

    private Spinner labels_spinner, circular_which_day_today_spinner, circular_spinner;

    private AutoCompleteTextView autoCompleteTextView;

    private EditText ed_ClockColor;

    private ImageView onedayRepeatedHelpImg, repeatedBetweenDaysHelpImg, chooseDateToExecuteHelpImg, img_setClockColor;

    private MaterialTextView oneDayRepeatedText, rangeAlarmTimeTextView, repeatedBetweenDaysText, createdAtTimeText, repeatedInWeekText, tv_circular_day, tv_circular_which_day_today;

    private MaterialTextView alarmTimeText, ringname, ringTimeText, alarmTitleText, dateToExecuteText;

    private LinearLayout setAlarmTime, setAlarmTitleLayout, setRangeAlarmTimeLayout, clockHistoryLayout, chooseDateToExecuteLayout, setRingTimeLayout, choosering,

            circular_day_layout, deleteClockLayout, setClockColorLayout, intervalTimeLayout, resetClockColor;

    private LinearLayout monthAlarmLayout, setMonthAlarmTimeLayout, setMonthAlarmDateLayout, setMonthAlarmSelectedMonthLayout;

    private MaterialTextView tv_monthAlarmTime, tv_monthAlarmDate, tv_repeatedMonth;

    private CustomExpandableListView customExpandableListView;

    /**
     * Unlike the other fields, these three have package access, so other classes in this package
     * can reach them.
     */
    MaterialTextView interval_day_text, interval_hour_text, interval_min_text;

    private CheckBox cb_speechTitle,cb_speechDate;

    /**
     * Binds every view field from the inflated root v. Call it before any field is read, since all
     * of them start out null. findViewById returns null when an id is not in v's hierarchy. Only
     * circular_recycler and clockHistoryLayout are used here, so a layout missing either of those
     * ids fails during this method, while any other missing id fails only at its later use.
     */
    private void initView(View v){
        cancelClockSettingBtn = v.findViewById(R.id.cancelClockSettingBtn);
        saveClockSettingBtn = v.findViewById(R.id.saveClockSettingBtn);

        autoCompleteTextView = v.findViewById(R.id.autoCompleteTextView);

        customExpandableListView = v.findViewById(R.id.expand_list);

        oneDayRepeatedText = v.findViewById(R.id.oneDayRepeatedText);

        setRangeAlarmTimeLayout = v.findViewById(R.id.setRangeAlarmTimeLayout);

        rangeAlarmTimeTextView = v.findViewById(R.id.rangeAlarmTimeTextView);

        repeatedBetweenDaysLayout = v.findViewById(R.id.repeatedBetweenDaysLayout);

        repeatedBetweenDaysText = v.findViewById(R.id.repeatedBetweenDaysText);

        repeatedInWeekLayout = v.findViewById(R.id.repeatedInWeekLayout);

        repeatedInWeekText = v.findViewById(R.id.repeatedInWeekText);

        chooseDateToExecuteLayout = v.findViewById(R.id.chooseDateToExecuteLayout);

        dateToExecuteText = v.findViewById(R.id.dateToExecuteText);

        setAlarmTime = v.findViewById(R.id.setAlarmTime);

        // The field name does not match its id, which is the generic textview. A rename of that id
        // in the layout must be copied here.
        alarmTimeText = v.findViewById(R.id.textview);

        interval_day_text = v.findViewById(R.id.interval_day_text);

        interval_hour_text = v.findViewById(R.id.interval_hour_text);

        interval_min_text = v.findViewById(R.id.interval_min_text);

        choosering = v.findViewById(R.id.choosering);

        ringname = v.findViewById(R.id.ringname);

        intervalTimeLayout = v.findViewById(R.id.intervalTimeLayout);

        setRingTimeLayout = v.findViewById(R.id.setRingTimeLayout);

        ringTimeText = v.findViewById(R.id.ringTimeText);

        vibrateSwitch = v.findViewById(R.id.vibrateSwitch);

        ringSwitch = v.findViewById(R.id.ringSwitch);

        createdAtTimeText = v.findViewById(R.id.createdAtTimeText);

        alarmTitleText = v.findViewById(R.id.alarmTitleText);

        setAlarmTitleLayout = v.findViewById(R.id.setAlarmTitleLayout);

        oneDayRepeatedLayout = v.findViewById(R.id.oneDayRepeatedLayout);

        labels_spinner = v.findViewById(R.id.labels_spinner);

        tv_labelTitle = v.findViewById(R.id.tv_labelTitle);

        setClockColorLayout = v.findViewById(R.id.setClockColorLayout);

        resetClockColor = v.findViewById(R.id.resetClockColor);

        ed_ClockColor = v.findViewById(R.id.ed_ClockColor);

        img_setClockColor  = v.findViewById(R.id.img_setClockColor);

        saveClockLayout = v.findViewById(R.id.saveClockLayout);

        deleteClockLayout = v.findViewById(R.id.deleteClockLayout);

        speechSwitch = v.findViewById(R.id.speechSwitch);

        cb_speechTitle = v.findViewById(R.id.cb_speechTitle);

        cb_speechDate = v.findViewById(R.id.cb_speechDate);

        onedayRepeatedHelpImg = v.findViewById(R.id.onedayRepeatedHelpImg);

        repeatedBetweenDaysHelpImg = v.findViewById(R.id.repeatedBetweenDaysHelpImg);

        chooseDateToExecuteHelpImg = v.findViewById(R.id.chooseDateToExecuteHelpImg);

        vibrateLayout = v.findViewById(R.id.vibrateLayout);

        ringLayout = v.findViewById(R.id.ringLayout);

        speechLayout = v.findViewById(R.id.speechLayout);

        circular_spinner = v.findViewById(R.id.circular_spinner);

        // The field name and the id differ: the id has no "_today" part.
        circular_which_day_today_spinner = v.findViewById(R.id.circular_which_day_spinner);

        tv_circular_day = v.findViewById(R.id.tv_circular_day);

        tv_circular_which_day_today = v.findViewById(R.id.tv_circular_which_day_today);

        circular_alarm_layout = v.findViewById(R.id.circular_alarm_layout);

        circular_day_layout = v.findViewById(R.id.circular_day_layout);

        circular_recycler = v.findViewById(R.id.circular_recycler);
        // Without a layout manager the RecyclerView lays out no items. This one is vertical and
        // not reversed, so entries read top to bottom. It takes its context from getActivity(), so
        // initView must run while the fragment is attached to an activity.
        circular_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        interval_week_alarm_layout = v.findViewById(R.id.interval_week_alarm_layout);

        clockHistoryLayout = v.findViewById(R.id.clockHistoryLayout);
        // The history section always starts hidden when views are bound. GONE also frees its space
        // in the layout, unlike INVISIBLE.
        clockHistoryLayout.setVisibility(View.GONE);

        //每月闹钟
        monthAlarmLayout = v.findViewById(R.id.monthAlarmLayout);
        setMonthAlarmTimeLayout = v.findViewById(R.id.setMonthAlarmTimeLayout);
        setMonthAlarmDateLayout = v.findViewById(R.id.setMonthAlarmDateLayout);
        setMonthAlarmSelectedMonthLayout = v.findViewById(R.id.setMonthAlarmSelectedMonthLayout);
        tv_monthAlarmTime = v.findViewById(R.id.tv_monthAlarmTime);
        tv_monthAlarmDate = v.findViewById(R.id.tv_monthAlarmDate);
        tv_repeatedMonth = v.findViewById(R.id.tv_repeatedMonth);
    }
}
