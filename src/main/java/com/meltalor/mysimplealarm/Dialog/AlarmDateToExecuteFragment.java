/*
 * Shows a dialog for choosing how an alarm's execution date is set: a delay in days, handed off to
 * AlarmDelayDayFragment, or a calendar date picked with MaterialDatePicker. The model from the
 * arguments stays as the untouched original, while a clone is bound to the layout and edited by
 * both choices. Cancelling a sub-dialog copies the original type back onto the clone. Confirming
 * posts the clone on the default EventBus, and this fragment's own subscriber closes it on any
 * posted DateToExecuteModel, so it stays registered from onCreate until onDestroy.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.databinding.DialogDateToExecuteBinding;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmDateToExecuteFragment extends DialogFragment {
    /**
     * Original model read from the arguments; afterwards only its type is read, to undo type
     * changes on the clone.
     */
    private DateToExecuteModel dateToExecuteModel;
    /**
     * Working copy bound to the layout and edited by both choices; it is the object posted when
     * the user confirms.
     */
    private DateToExecuteModel dateToExecuteModelClone;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private static final String DATETOEXECUTEMODEL = "datetoexecutemodel";
    /**
     * Result key the parent fragment manager listens on; a result under this key resets the
     * clone's type to the original's.
     */
    public static final String CANCELFROMDELAYDAYSDATE = "cancel from delay days date";
    private Window window;

    /**
     * Stores the model as Serializable in the arguments Bundle, so onCreateDialog can read it back
     * even after the fragment is recreated.
     */
    public static AlarmDateToExecuteFragment newInstance(DateToExecuteModel datetoexecutemodel) {
        Bundle args = new Bundle();
        args.putSerializable(DATETOEXECUTEMODEL, datetoexecutemodel);
        AlarmDateToExecuteFragment fragment = new AlarmDateToExecuteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; between the two calls, onMessageEvent can close this
        // dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold a model set through newInstance; otherwise the cast or the
        // myClone call fails here.
        dateToExecuteModel = (DateToExecuteModel) getArguments().getSerializable(DATETOEXECUTEMODEL);
        dateToExecuteModelClone = dateToExecuteModel.myClone();
        final DialogDateToExecuteBinding dialogDateToExecuteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_date_to_execute, null, false);
        dialogDateToExecuteBinding.setDateToExecuteModelInstance(dateToExecuteModelClone);
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "mySimpleAlarm");

        // The listener is tied to this fragment's lifecycle, so it is dropped when the fragment is
        // destroyed.
        getParentFragmentManager().setFragmentResultListener(CANCELFROMDELAYDAYSDATE, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                MyLog.d("debug","cancel from delay days and date dialog");
                dateToExecuteModelClone.setType(dateToExecuteModel.getType());
            }
        });

        dialogDateToExecuteBinding.chooseDelayDaysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is switched before the sub-dialog opens, so that dialog receives the
                // clone already marked as delay days; if it is cancelled, the result listener
                // above reverts the type.
                dateToExecuteModelClone.setType(DateToExecuteModel.DateToExecuteModel_DelayDays);
                FragmentManager fragmentManager = getParentFragmentManager();
                AlarmDelayDayFragment alarmDelayDayFragment = AlarmDelayDayFragment.newInstance(dateToExecuteModelClone);
                alarmDelayDayFragment.show(fragmentManager, "tag");
            }
        });

        dialogDateToExecuteBinding.chooseDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateToExecuteModelClone.setType(DateToExecuteModel.DateToExecuteModel_Date);
                CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
                // Only dates from today onward can be picked.
                calendarConstraintsBuilder.setValidator(DateValidatorPointForward.now());
                // A stored 1 (also the default) starts weeks on Monday and a 0 starts them on
                // Sunday; any other stored value leaves the builder's own first day.
                if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1)) {//选取星期一/星期日为一周第一天
                    calendarConstraintsBuilder.setFirstDayOfWeek(Calendar.MONDAY);
                } else if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0)) {
                    calendarConstraintsBuilder.setFirstDayOfWeek(Calendar.SUNDAY);
                }
                MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("选择日期")
                        .setSelection(System.currentTimeMillis())
                        .setCalendarConstraints(calendarConstraintsBuilder.build())
                        .build();
                datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        long date = datePicker.getSelection();
                        // Formatting in UTC keeps the picked calendar day; a local-zone formatter
                        // west of UTC would print the previous day. For example, a selection of
                        // 86400000 formats as 1970-01-02.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));//选择结果为UTC零点
                        String longtoDate = simpleDateFormat.format(date);
                        dateToExecuteModelClone.setDate(longtoDate);
                        MyLog.d("debug", "datepicker positive button " + longtoDate);
                        // The clone now carries the Date type and the formatted date, and it
                        // reaches every registered DateToExecuteModel subscriber, this fragment's
                        // onMessageEvent included.
                        EventBus.getDefault().post(dateToExecuteModelClone);//关闭超级父级dialog
                        dismiss();
                    }
                });
                datePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyLog.d("debug", "datepicker negative button");
                        // Declining the picker restores only the original type; any date already
                        // set on the clone is left as it is.
                        dateToExecuteModelClone.setType(dateToExecuteModel.getType());
                    }
                });
                datePicker.show(getParentFragmentManager(), "tag");
            }
        });
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(dialogDateToExecuteBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Posting reaches onMessageEvent here and any other subscriber; Cancel
                        // below posts nothing, so the edits on the clone are dropped.
                        EventBus.getDefault().post(dateToExecuteModelClone);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateToExecuteModel _dateToExecuteModel) {
        MyLog.d("debug", "close AlarmDateToExecuteFragment dialog");
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
