/*
 * Edits a daily repeat with a fixed interval. Two number pickers write the interval hours and
 * minutes straight into the shared model. Two rows open time pickers, and their answers come back
 * under the fragment result key "alarm time" and are checked against the other bound before being
 * stored. OK sets the model's type to fixed interval and posts the model on EventBus, where the
 * parent selection dialog dismisses itself on receipt. Cancel, Back or a tap outside put back the
 * snapshot taken when the dialog was built, then send a cancel result so the parent can re-check
 * its radio buttons.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogOneDayRepeatedFixedIntervalTimeBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;

// 设置一天内重复、重复间隔时间相同
public class AlarmOneDayRepeatedFixedIntervalTimeFragment extends DialogFragment {
    private Slider interval_hour_slider, interval_min_slider;
    private MaterialTextView interval_hour_text, interval_min_text;
    private LinearLayout setAlarmTimeLayout;
    private MaterialTextView alarmTimeText;

    /**
     * Last time string delivered by a time picker; it is assigned before validation, so it can
     * hold a value that was then rejected.
     */
    private String alarmTime;
    private int intervalHour, intervalMin;
    // The model's values when the dialog opened, put back by Cancel, Back or a tap outside.
    private int savedIntervalHour, savedIntervalMin;
    private String savedStartAlarmTime, savedStopAlarmTime;

    /**
     * Argument key; newInstance and onCreateDialog must use the same string.
     */
    private static final String ONEDAY_REPEATEDMODEL = "onedayrepeatedmodel";

    /**
     * Edited in place by every listener below; OK posts this instance and cancel() overwrites its
     * four edited fields.
     */
    private OneDayRepeatedModel oneDayRepeatedModel;
    private Window window;

    /**
     * Empty public constructor, which the framework uses to recreate the fragment; the model must
     * arrive through newInstance's arguments.
     */
    public AlarmOneDayRepeatedFixedIntervalTimeFragment() {
    }

    public static AlarmOneDayRepeatedFixedIntervalTimeFragment newInstance(OneDayRepeatedModel oneDayRepeatedModel) {
        AlarmOneDayRepeatedFixedIntervalTimeFragment fragment = new AlarmOneDayRepeatedFixedIntervalTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ONEDAY_REPEATEDMODEL, oneDayRepeatedModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes newInstance was used; without arguments getArguments() returns null and this
        // line throws.
        oneDayRepeatedModel = (OneDayRepeatedModel) getArguments().getSerializable(ONEDAY_REPEATEDMODEL);
        DialogOneDayRepeatedFixedIntervalTimeBinding dialogOneDayRepeatedFixedIntervalTimeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_one_day_repeated_fixed_interval_time, null, false);
        dialogOneDayRepeatedFixedIntervalTimeBinding.setOneDayRepeatedModelInstance(oneDayRepeatedModel);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_one_day_repeated_fixed_interval_time, null);
        intervalHour = oneDayRepeatedModel.getIntervalHour();
        intervalMin = oneDayRepeatedModel.getIntervalMin();
        alarmTime = oneDayRepeatedModel.getStopAlarmTime();
        // Taken before any listener is attached, so the snapshot holds the values the dialog
        // opened with; cancel() writes these back.
        savedIntervalHour = intervalHour;
        savedIntervalMin = intervalMin;
        savedStartAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
        savedStopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();

        // Seeded before the change listeners are set, so these calls don't write to the model.
        dialogOneDayRepeatedFixedIntervalTimeBinding.intervalHourPicker.setValue(intervalHour);
        dialogOneDayRepeatedFixedIntervalTimeBinding.intervalMinPicker.setValue(intervalMin);
        // 设置小时数
        dialogOneDayRepeatedFixedIntervalTimeBinding.intervalHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                intervalHour = newVal;
                // Each picker change is written straight into the model. Cancel restores the
                // values the model held when the dialog opened.
                oneDayRepeatedModel.setIntervalHour(intervalHour);
            }
        });

        // 设置分钟数
        dialogOneDayRepeatedFixedIntervalTimeBinding.intervalMinPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                intervalMin = newVal;
                oneDayRepeatedModel.setIntervalMin(intervalMin);
            }
        });

        // 设置开始闹钟时间
        dialogOneDayRepeatedFixedIntervalTimeBinding.setStartAlarmTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 tells the result listener below that the picked time is the start time, and
                // 1 means the stop time; both pickers share the tag "timePicker".
                DialogFragment newFragment = new TimePickerFragment(0);
                newFragment.show(getParentFragmentManager(), "timePicker");
            }
        });

        // 设置闹钟结束时间
        dialogOneDayRepeatedFixedIntervalTimeBinding.setAlarmTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new TimePickerFragment(1);
                newFragment.show(getParentFragmentManager(), "timePicker");
            }
        });

        // 接收回调信息 获取设置的具体时间
        getParentFragmentManager().setFragmentResultListener("alarm time", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                alarmTime = result.getString("alarmtime");
                // Ids other than 0 and 1 match neither branch, so such a result leaves the model
                // untouched.
                int id = result.getInt("id");
                int hour = result.getInt("hour");
                int min = result.getInt("minute");
                if (id == 0) {
                    // Expects the stored time as "H:M" text, parsed as hour and minute. Example
                    // with stop "18:30": a start of 19:00 is rejected since 19 > 18, while 18:30
                    // is accepted because equal minutes are not greater, so start may equal stop.
                    String[] stop_time_hour_min = oneDayRepeatedModel.getStopAlarmTime().split(":");
                    // 如果重复闹钟开始时间晚于闹钟截止时间，提示设置无效
                    if (hour > Integer.parseInt(stop_time_hour_min[0]) || (hour == Integer.parseInt(stop_time_hour_min[0]) && min > Integer.parseInt(stop_time_hour_min[1]))) {
                        // On rejection a long toast is shown and the model keeps its old start
                        // time.
                        Toast.makeText(getActivity(), "\u95f9\u949f\u5f00\u59cb\u65f6\u95f4\u5fc5\u987b\u4f4d\u4e8e\u95f9\u949f\u622a\u6b62\u65f6\u95f4\u4e4b\u524d", Toast.LENGTH_LONG).show();
                        return;
                    }
                    oneDayRepeatedModel.setStartAlarmTime(alarmTime);
                } else if (id == 1) {
                    // Mirror check for the stop time. Example with start "08:15": 08:10 is
                    // rejected because the hours tie and 10 < 15, while 08:15 and any later time
                    // pass.
                    String[] start_time_hour_min = oneDayRepeatedModel.getStartAlarmTime().split(":");
                    // 如果重复闹钟截止时间早于闹钟开始时间，提示设置无效
                    if (hour < Integer.parseInt(start_time_hour_min[0]) || (hour == Integer.parseInt(start_time_hour_min[0]) && min < Integer.parseInt(start_time_hour_min[1]))) {
                        Toast.makeText(getActivity(), "\u95f9\u949f\u622a\u6b62\u65f6\u95f4\u5fc5\u987b\u4f4d\u4e8e\u95f9\u949f\u5f00\u59cb\u65f6\u95f4\u4e4b\u540e", Toast.LENGTH_LONG).show();
                        return;
                    }
                    oneDayRepeatedModel.setStopAlarmTime(alarmTime);
                }
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(dialogOneDayRepeatedFixedIntervalTimeBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The type is set only here, so until OK the model keeps its previous
                        // type; the parent relies on that after a cancel.
                        oneDayRepeatedModel.setType(OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval);
                        // Delivered to every EventBus subscriber of OneDayRepeatedModel;
                        // AlarmOneDayRepeatedFragment is one and dismisses itself on receipt.
                        EventBus.getDefault().post(oneDayRepeatedModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLog.d("debug", "cancel from fixed interval time dialog");
                        cancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside cancels as the Cancel button does.
        cancel();
    }

    /**
     * Undoes every in-place edit by writing the snapshot back, then sends "cancel" true under the
     * parent's key. The parent's listener re-reads the model's type, which only OK changes, so its
     * radio buttons return to their state before this dialog opened.
     */
    private void cancel() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("cancel", true);
        oneDayRepeatedModel.setIntervalHour(savedIntervalHour);
        oneDayRepeatedModel.setIntervalMin(savedIntervalMin);
        oneDayRepeatedModel.setStartAlarmTime(savedStartAlarmTime);
        oneDayRepeatedModel.setStopAlarmTime(savedStopAlarmTime);
        getParentFragmentManager().setFragmentResult(AlarmOneDayRepeatedFragment.CANCEL_FROM_INTERVAL_CUSTOM, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
