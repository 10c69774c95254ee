/*
 * Shows a dialog that asks for one number through a number picker, starting at the value handed to
 * newInstance (5 when there are no arguments). Each scroll updates selectedValue. The positive
 * button sends it to the parent fragment manager under "request_tomato_short_break_time", in the
 * bundle key "tomatoShortBreakTimeSelected". The negative button sends nothing.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.shawnlin.numberpicker.NumberPicker;

public class TomatoShortBreakTimeSelectFragment extends DialogFragment {
    private static final String TAG ="TomatoShortBreakTimeSelectFragment";

    private NumberPicker tomatoShortBreakTimePicker;
    /**
     * Written by the picker's change listener and read when the positive button is pressed.
     */
    private int selectedValue = 5;

    /**
     * The value travels in the arguments, so it outlives a configuration-change rebuild of the
     * fragment.
     */
    public static TomatoShortBreakTimeSelectFragment newInstance(int shortBreakTime) {
        TomatoShortBreakTimeSelectFragment tomatoShortBreakTimeSelectFragment =new TomatoShortBreakTimeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shortBreakTime",shortBreakTime);
        tomatoShortBreakTimeSelectFragment.setArguments(bundle);
        return tomatoShortBreakTimeSelectFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_tomata_short_break_time_select,null);

        if(getArguments()!=null) {
            // The stored int comes back boxed from getSerializable and is unboxed by the cast,
            // which throws if the key "shortBreakTime" is absent.
            selectedValue = (int)getArguments().getSerializable("shortBreakTime");
            MyLog.d(TAG,"get short break time="+String.valueOf(selectedValue));
        }


        // The picker's bounds are not set in this code, so they come from the layout or the
        // library's defaults.
        tomatoShortBreakTimePicker = view.findViewById(R.id.tomatoShortBreakTimePicker);

        // Seeds the picker so that a confirm with no scrolling returns the original value.
        tomatoShortBreakTimePicker.setValue(selectedValue);

        tomatoShortBreakTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // If the user moves from 5 to 6 and then back to 5, the field ends at 5 and that
                // is what is sent.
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
                        bundle.putInt("tomatoShortBreakTimeSelected",selectedValue);
                        MyLog.d("debug","send tomatoShortBreakTime Selected");
                        // Posting happens only here, so dismissing the dialog any other way leaves
                        // no result.
                        getParentFragmentManager().setFragmentResult("request_tomato_short_break_time",bundle);
                    }
                })
                .setNegativeButton("取消",null)
                .create();


    }
}
