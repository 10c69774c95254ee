/*
 * Shows a number-picker dialog for a single value, seeded from newInstance or, lacking arguments,
 * from the default of 25. The picker's listener copies every change into selectedValue. The
 * positive button posts that value to the parent fragment manager under "request_tomato_time", in
 * the bundle key "tomatoTimeSelected". Cancelling dismisses the dialog without any result.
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

public class TomatoTimeSelectFragment extends DialogFragment {
    private static final String TAG = "TomatoTimeSelectFragment";

    private NumberPicker tomatoTimePicker;
    /**
     * Overwritten by the argument when one is present, then by every picker change.
     */
    private int selectedValue = 25;


    /**
     * The value is put in the arguments before they are attached, so it is restored whenever the
     * framework recreates the dialog.
     */
    public static TomatoTimeSelectFragment newInstance(int tomatoTime) {
        Bundle bundle = new Bundle();
        bundle.putInt("tomatoTime",tomatoTime);
        TomatoTimeSelectFragment tomatoTimeSelectFragment = new TomatoTimeSelectFragment();
        tomatoTimeSelectFragment.setArguments(bundle);
        return tomatoTimeSelectFragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_tomato_time,null);


        if(getArguments()!=null) {
            // The cast unboxes the Integer that putInt stored; if "tomatoTime" were missing it
            // would throw on null.
            selectedValue = (int) getArguments().getSerializable("tomatoTime");
            MyLog.d(TAG,"get tomato time="+String.valueOf(selectedValue));
        }


        tomatoTimePicker = view.findViewById(R.id.tomatoTimePicker);

        // Opening at the passed value means confirming straight away sends back the same number.
        tomatoTimePicker.setValue(selectedValue);

        tomatoTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // For example, opened at 25 and scrolled to 26 and then 27, confirm sends 27.
                selectedValue = newVal;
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
                        bundle.putInt("tomatoTimeSelected",selectedValue);
                        MyLog.d("debug","send tomatoTime Selected");
                        // The parent fragment manager delivers this bundle to the listener
                        // registered for "request_tomato_time".
                        getParentFragmentManager().setFragmentResult("request_tomato_time",bundle);
                    }
                })
                .setNegativeButton("取消",null)
                .create();


    }
}
