/*
 * Presents a number-picker dialog whose start value comes from newInstance, falling back to 15
 * without arguments. The picker's listener copies each new value into selectedValue. Confirming
 * posts selectedValue to the parent fragment manager as "tomatoLongBreakTimeSelected" under
 * "request_tomato_long_break_time". Cancelling posts nothing.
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

public class TomatoLongBreakTimeSelectFragment extends DialogFragment {
    private static final String TAG = "TomatoLongBreakTimeSelectFragment";

    private NumberPicker tomatoLongBreakTimePicker;
    /**
     * Shared between the picker callback, which writes it, and the positive button, which reads
     * it.
     */
    private int selectedValue = 15;

    /**
     * The argument key "LongBreakTime" must match the key read back in onCreateDialog.
     */
    public static TomatoLongBreakTimeSelectFragment newInstance(int tomatoLongBreakTime) {
        TomatoLongBreakTimeSelectFragment tomatoLongBreakTimeSelectFragment = new TomatoLongBreakTimeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LongBreakTime",tomatoLongBreakTime);
        tomatoLongBreakTimeSelectFragment.setArguments(bundle);
        return tomatoLongBreakTimeSelectFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_tomato_long_break_time_select,null);

        if(getArguments()!=null) {
            // getSerializable yields the Integer that putInt boxed, and the cast turns it back
            // into an int; without the key the cast would throw on null.
            selectedValue = (int)getArguments().getSerializable("LongBreakTime");
            MyLog.d(TAG,"get long break time="+String.valueOf(selectedValue));
        }


        tomatoLongBreakTimePicker = view.findViewById(R.id.tomatoLongBreakTimePicker);

        // The picker opens on the incoming value, so an immediate confirm returns that same
        // number.
        tomatoLongBreakTimePicker.setValue(selectedValue);

        tomatoLongBreakTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // For example, opened at 15 and scrolled down to 14, the field becomes 14 and
                // confirm sends 14.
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
                        bundle.putInt("tomatoLongBreakTimeSelected",selectedValue);
                        MyLog.d("debug","send tomatoLongBreakTime Selected");
                        // The receiver registered on the parent fragment manager with this request
                        // key reads the value by its bundle key.
                        getParentFragmentManager().setFragmentResult("request_tomato_long_break_time",bundle);
                    }
                })
                .setNegativeButton("取消",null)
                .create();


    }
}
