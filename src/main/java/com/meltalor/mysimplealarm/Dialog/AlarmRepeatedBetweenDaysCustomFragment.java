/*
 * Edits the day interval of a repeat-between-days model. The number picker writes each new value
 * straight into the model. OK posts the model on EventBus, and Cancel sends the fragment result
 * "cancel_from_between_days_custom" with cancel true. Neither button puts back the interval the
 * dialog opened with, so a value picked before Cancel stays in the model.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedBetweenDaysCustomBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.shawnlin.numberpicker.NumberPicker;

import org.greenrobot.eventbus.EventBus;

public class AlarmRepeatedBetweenDaysCustomFragment extends DialogFragment {
    /**
     * Argument key shared by newInstance and onCreateDialog.
     */
    private static final String REPEATEDBETWEENDAYSMODELCUSTOM = "repeatedbetweendaysmodelcustom";

    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;
    private Window window;

    /**
     * Empty public constructor, which the framework uses to recreate the fragment; the model must
     * come through newInstance.
     */
    public AlarmRepeatedBetweenDaysCustomFragment() {
    }

    public static AlarmRepeatedBetweenDaysCustomFragment newInstance(RepeatedBetweenDaysModel repeatedBetweenDaysModel) {
        AlarmRepeatedBetweenDaysCustomFragment fragment = new AlarmRepeatedBetweenDaysCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REPEATEDBETWEENDAYSMODELCUSTOM, repeatedBetweenDaysModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments from newInstance; a fragment built with the bare constructor has none
        // and fails here.
        repeatedBetweenDaysModel = (RepeatedBetweenDaysModel) getArguments().getSerializable(REPEATEDBETWEENDAYSMODELCUSTOM);
        DialogRepeatedBetweenDaysCustomBinding dialogRepeatedBetweenDaysCustomBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_repeated_between_days_custom, null, false);
        dialogRepeatedBetweenDaysCustomBinding.setRepeatedBetweenDaysModelInstance(repeatedBetweenDaysModel);
        // Seeded before the listener is attached, so this call doesn't write to the model.
        dialogRepeatedBetweenDaysCustomBinding.intervalDayPicker.setValue(repeatedBetweenDaysModel.getIntervalDay());
        dialogRepeatedBetweenDaysCustomBinding.intervalDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Written on every change, not only on OK.
                repeatedBetweenDaysModel.setIntervalDay(newVal);
            }
        });
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(dialogRepeatedBetweenDaysCustomBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reaches EventBus subscribers of RepeatedBetweenDaysModel with the edited
                        // instance.
                        EventBus.getDefault().post(repeatedBetweenDaysModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("cancel", true);
                        // The key is a literal, so the listening fragment must register exactly
                        // this string.
                        getParentFragmentManager().setFragmentResult("cancel_from_between_days_custom", bundle);
                        MyLog.d("debug", "cancel from bwtween days custom dialog");
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
