/*
 * Dialog fragment that lets the user pick a delay in days for a DateToExecuteModel passed in
 * through newInstance. The model is stored in the fragment arguments, read back when the dialog is
 * built, bound to the layout and edited in place by the number picker. The OK button then
 * broadcasts it on the default EventBus, while Cancel reports through the parent fragment manager
 * under the key defined in AlarmDateToExecuteFragment.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogDelaydayBinding;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;

/*
* 此fragment用于选择闹钟延迟几天后开始执行
* */
public class AlarmDelayDayFragment extends DialogFragment {
    /**
     * Dialog for choosing after how many days an alarm starts. OK posts the updated
     * DateToExecuteModel on EventBus. Cancel sends the fragment result "cancel from delay days
     * date" with "cancel" set to true.
     */
    private static final String ARG_DELAYDAY = "alarm delay day";

    private DateToExecuteModel dateToExecuteModel;

    /**
     * Passing the model through arguments keeps it available when the system recreates the
     * fragment. onCreateDialog depends on this, since it reads the arguments without a null check.
     */
    public static AlarmDelayDayFragment newInstance(DateToExecuteModel dateToExecuteModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DELAYDAY, dateToExecuteModel);

        AlarmDelayDayFragment fragment = new AlarmDelayDayFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dateToExecuteModel = (DateToExecuteModel) getArguments().getSerializable(ARG_DELAYDAY);

        DialogDelaydayBinding dialogDelaydayBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_delayday, null, false);

        // The bound text shows the model's delayDays and follows each picker change.
        dialogDelaydayBinding.setDateToExecuteModelInstance(dateToExecuteModel);

        // 最多延迟三十天，与选择日期的范围相同
        dialogDelaydayBinding.delayDayPicker.setMinValue(0);
        // The picker allows 0 through 30 days and starts at the model's current value.
        dialogDelaydayBinding.delayDayPicker.setMaxValue(30);
        dialogDelaydayBinding.delayDayPicker.setValue(dateToExecuteModel.getDelayDays());
        dialogDelaydayBinding.delayDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The model changes on every scroll, before any button is pressed; Cancel sends
                // only a flag and does not reset delayDays on this object.
                dateToExecuteModel.setDelayDays(newVal);
            }
        });

        // The 10 passed to each call is a pixel value for the start and end insets of the dialog
        // background.
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(dialogDelaydayBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyLog.d("debug", "delayDays: " + dateToExecuteModel.getDelayDays());
                        // The parent dialog and AlarmFragment both subscribe to the model.
                        EventBus.getDefault().post(dateToExecuteModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("cancel", true);

                        MyLog.d("debug", "cancel from delay days dialog");

                        // Any listener set on the parent fragment manager for this key receives
                        // the bundle; the dialog still closes, as it does for any alert button.
                        getParentFragmentManager().setFragmentResult(AlarmDateToExecuteFragment.CANCELFROMDELAYDAYSDATE, bundle);
                    }
                })
                .create();
    }
}
