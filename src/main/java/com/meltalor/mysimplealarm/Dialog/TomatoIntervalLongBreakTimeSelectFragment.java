/*
 * Lets the user pick a single number in a dialog's number picker, starting from the value passed
 * to newInstance. The picker's change callback keeps the current number in a field. The positive
 * button sends that number to the parent fragment manager as "intervalNumberTomato" under the
 * request key "request_interval_number_tomato". The negative button closes the dialog without a
 * result.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.shawnlin.numberpicker.NumberPicker;

public class TomatoIntervalLongBreakTimeSelectFragment extends DialogFragment {
    private static final String TAG = "TomatoIntervalLongBreakTimeSelectFragment";

    private NumberPicker tomatoIntervalLongBreakTimePicker;
    /**
     * The fallback of 4 applies only to an instance created without arguments.
     */
    private int intervalNumber=4;

    /**
     * The value is kept in the arguments bundle rather than a field, so it is still there when the
     * framework recreates the dialog.
     */
    public static TomatoIntervalLongBreakTimeSelectFragment newInstance(int intervalNumber) {
        TomatoIntervalLongBreakTimeSelectFragment tomatoIntervalLongBreakTimeSelectFragment = new TomatoIntervalLongBreakTimeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intervalNumber",intervalNumber);
        tomatoIntervalLongBreakTimeSelectFragment.setArguments(bundle);
        return tomatoIntervalLongBreakTimeSelectFragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_tomato_interval_long_break_time_select,null);

        if(getArguments()!=null) {
            // The Integer boxed by putInt comes back from getSerializable and is unboxed by the
            // cast; arguments lacking the key would make this throw.
            intervalNumber = (int) getArguments().getSerializable("intervalNumber");
            MyLog.d(TAG,"get interval number="+String.valueOf(intervalNumber));
        }

        // The picker's minimum and maximum are not set in this code, so they come from the
        // inflated layout or the library's defaults.
        tomatoIntervalLongBreakTimePicker = view.findViewById(R.id.tomatoIntervalLongBreakTimePicker);

        tomatoIntervalLongBreakTimePicker.setValue(intervalNumber);

        tomatoIntervalLongBreakTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each scroll step overwrites the field; only the last value seen before confirm
                // is sent.
                intervalNumber = newVal;
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intervalNumberTomato",intervalNumber);
                        MyLog.d("debug","send interval number tomato");
                        // Delivered through the parent fragment manager to whichever listener uses
                        // this request key.
                        getParentFragmentManager().setFragmentResult("request_interval_number_tomato",bundle);
                    }
                })
                .setNegativeButton("取消",null)
                .create();
    }
}
