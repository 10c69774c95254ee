/*
 * Shows a dialog with one number picker, preset to the value given to newInstance, and tracks each
 * change in a field. When the positive button is pressed, it posts the last value to the parent
 * fragment manager under "request_tomato_vibrate_time" with the key "tomatoVibrateTimeSelected".
 * The negative button only dismisses the dialog, so no result is sent.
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

public class TomatoEndingVibrateTimeFragment extends DialogFragment {
    private static final String TAG = "TomatoEndingVibrateTimeFragment";

    private NumberPicker tomatoVibrateTimePicker;
    /**
     * Used only when the fragment has no arguments; a fragment built by newInstance always
     * overwrites it.
     */
    private int vibrateTime=30;

    /**
     * The start value goes into the arguments because they survive the fragment being destroyed
     * and rebuilt, while plain fields do not.
     */
    public static TomatoEndingVibrateTimeFragment newInstance(int vibrateTime) {
        TomatoEndingVibrateTimeFragment tomatoEndingVibrateTimeFragment = new TomatoEndingVibrateTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vibrateTime",vibrateTime);
        tomatoEndingVibrateTimeFragment.setArguments(bundle);
        return tomatoEndingVibrateTimeFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_tomato_ending_vibrate_time,null);

        if(getArguments()!=null) {
            // putInt stores a boxed Integer, which getSerializable returns; the cast unboxes it
            // and would throw if the key were absent.
            vibrateTime = (int) getArguments().getSerializable("vibrateTime");
            MyLog.d(TAG,"get vibrate time="+String.valueOf(vibrateTime));
        }

        tomatoVibrateTimePicker = view.findViewById(R.id.tomatoVibrateTimePicker);

        // If the user confirms without scrolling, this starting value is sent back unchanged.
        tomatoVibrateTimePicker.setValue(vibrateTime);

        tomatoVibrateTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Holds the last value shown. For example, opened at 30 and scrolled to 31 and
                // then 32, the field ends at 32, and that is what confirm sends.
                vibrateTime = newVal;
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
                        bundle.putInt("tomatoVibrateTimeSelected",vibrateTime);
                        MyLog.d("debug","send tomatoVibrateTime Selected");
                        // A result is posted only from the positive button, so cancelling leaves
                        // the receiver's value as it was.
                        getParentFragmentManager().setFragmentResult("request_tomato_vibrate_time",bundle);
                    }
                })
                .setNegativeButton("取消",null)
                .create();
    }
}
