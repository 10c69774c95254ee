/*
 * Lets the user choose between a last-day-of-month alarm (type 0) and a custom set of days (type
 * 1), and reports the choice over EventBus. The type and a day-flag array are read from the
 * arguments, the type is mirrored in two radio buttons, and tapping the custom row also opens a
 * DayOfMonthFragment with the current flags. Pressing OK posts a SelectedDatesOfMonthAlarm. The
 * fragment itself subscribes to that event type between onCreate and onDestroy, so any such event
 * posted while it is registered closes it on the main thread. A fragment result on
 * "cancel_from_day_of_month_dialog" rolls the type back to the value the dialog opened with.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.SelectedDatesOfMonthAlarm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayOfMonthSelectorFragment extends DialogFragment {
    private static final String TAG = DayOfMonthSelectorFragment.class.getSimpleName();
    private RadioButton radioBtn_lastDayOfMonth, radioBtn_customDayOfMonth;
    private LinearLayout lastDayOfMonthLayout, customDayOfMonthLayout;
    /**
     * Current choice: 0 checks the last-day option, and any other value checks the custom option;
     * the row click handlers set it to 0 or 1.
     */
    private int typeOfMonthAlarmDate = 0;
    /**
     * Type as received in the arguments, kept so the cancel result can restore it after a row tap
     * changed the current type.
     */
    private int original_typeOfMonthAlarmDate = 0;
    /**
     * Stays all false when the fragment has no arguments, and is replaced by the argument array
     * otherwise.
     */
    private boolean[] dates = new boolean[31];

    /**
     * Copies the list into a boolean array of the same size for the Bundle; onCreateDialog and the
     * OK handler read indices 0 to 30, so the list must hold at least 31 entries.
     */
    public static DayOfMonthSelectorFragment newInstance(int type, List<Boolean> selectedDates) {
        boolean[] dates = new boolean[selectedDates.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = selectedDates.get(i);
        }
        DayOfMonthSelectorFragment fragment = new DayOfMonthSelectorFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBooleanArray("selectedDates", dates);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber below receives events
        // for the fragment's whole lifetime, including while the dialog is shown.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_day_of_month_selector, null);

        // Without arguments the type stays 0 and both type fields agree, so a later cancel result
        // restores the last-day option.
        if (getArguments() != null) {
            this.typeOfMonthAlarmDate = getArguments().getInt("type");
            this.original_typeOfMonthAlarmDate = this.typeOfMonthAlarmDate;
            MyLog.d(TAG, "typeOfMonthAlarmDate:" + String.valueOf(typeOfMonthAlarmDate));
            this.dates = getArguments().getBooleanArray("selectedDates");
            MyLog.d(TAG, "selected dates:");
            for (int i = 0; i < 31; i++) {
                MyLog.d(TAG, "i=" + String.valueOf(i) + ",value=" + String.valueOf(this.dates[i]));
            }
        }

        lastDayOfMonthLayout = (LinearLayout) view.findViewById(R.id.lastDayOfMonthLayout);
        customDayOfMonthLayout = (LinearLayout) view.findViewById(R.id.customDayOfMonthLayout);
        radioBtn_lastDayOfMonth = (RadioButton) view.findViewById(R.id.radioBtn_lastDayOfMonth);
        radioBtn_customDayOfMonth = (RadioButton) view.findViewById(R.id.radioBtn_customDayOfMonth);

        // Any nonzero type checks the custom button, so a value such as 2 also shows as custom.
        if (this.typeOfMonthAlarmDate == 0) {
            radioBtn_lastDayOfMonth.setChecked(true);
            radioBtn_customDayOfMonth.setChecked(false);
        } else {
            radioBtn_lastDayOfMonth.setChecked(false);
            radioBtn_customDayOfMonth.setChecked(true);
        }

        // Tied to this fragment's lifecycle; when another fragment publishes this key, the type is
        // reset to its opening value and both buttons are rechecked, undoing a switch made by
        // tapping a row.
        getParentFragmentManager().setFragmentResultListener("cancel_from_day_of_month_dialog", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                typeOfMonthAlarmDate = original_typeOfMonthAlarmDate;
                if (typeOfMonthAlarmDate == 0) {
                    radioBtn_lastDayOfMonth.setChecked(true);
                    radioBtn_customDayOfMonth.setChecked(false);
                } else {
                    radioBtn_lastDayOfMonth.setChecked(false);
                    radioBtn_customDayOfMonth.setChecked(true);
                }
            }
        });

        lastDayOfMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioBtn_lastDayOfMonth.setChecked(true);
                radioBtn_customDayOfMonth.setChecked(false);
                typeOfMonthAlarmDate = 0;
            }
        });

        // Choosing custom sets type 1 at once, before the day picker is even shown, and hands the
        // picker the current dates array.
        customDayOfMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioBtn_lastDayOfMonth.setChecked(false);
                radioBtn_customDayOfMonth.setChecked(true);
                typeOfMonthAlarmDate = 1;
                FragmentManager fragmentManager = getParentFragmentManager();
                DayOfMonthFragment customDateFragment = DayOfMonthFragment.newInstance(dates);
                customDateFragment.show(fragmentManager, "custom_date");
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Packs the current type and dates[0] to dates[30], in order, into the
                        // event posted to every registered subscriber.
                        SelectedDatesOfMonthAlarm selectedDatesOfMonthAlarm = new SelectedDatesOfMonthAlarm();
                        selectedDatesOfMonthAlarm.setTypeOfMonthAlarmDate(typeOfMonthAlarmDate);
                        List<Boolean> simpleDates = new ArrayList<>();
                        for (int d = 0; d < 31; d++) {
                            simpleDates.add(dates[d]);
                        }
                        selectedDatesOfMonthAlarm.setSelectedDates(simpleDates);
                        EventBus.getDefault().post(selectedDatesOfMonthAlarm);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Receives every SelectedDatesOfMonthAlarm posted while registered, including the one from
     * this dialog's own OK button, and closes the dialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectedDatesOfMonthAlarm selectedDatesOfMonthAlarm) {
        MyLog.d("debug", "close DayOfMonthSelectorFragment dialog");
        DayOfMonthSelectorFragment.this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so the default bus stops
        // delivering events to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
