/*
 * Lets the user pick an alarm ring time with a number picker and shows the current value as text
 * beside it. newInstance passes the starting value as an argument. OK returns the chosen value to
 * the parent fragment manager as a fragment result under the key "alarm ring time", while Cancel
 * returns nothing.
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
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.shawnlin.numberpicker.NumberPicker;

public class AlarmRingTimeFragment extends DialogFragment {

    /**
     * Argument key. putSerializable stores the int boxed, so onCreateDialog casts it back to
     * Integer.
     */
    private static final String ARG_RINGTIME="alarmringtime";
    private MaterialTextView ringTimeText;
    /**
     * Current choice, seeded from the argument and updated by each picker change.
     */
    private int ringTime;
    private NumberPicker ringTime_picker;

    public static AlarmRingTimeFragment newInstance(int ring_time){
        Bundle args=new Bundle();
        args.putSerializable(ARG_RINGTIME,ring_time);
        AlarmRingTimeFragment ringTimeFragment=new AlarmRingTimeFragment();
        ringTimeFragment.setArguments(args);
        return ringTimeFragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ringTime= (Integer) getArguments().getSerializable(ARG_RINGTIME);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alarmringtime, null);
        ringTimeText=view.findViewById(R.id.ringTimeText);
        ringTime_picker=view.findViewById(R.id.ringTime_Picker);

        ringTimeText.setText(String.valueOf(ringTime));
        // The text is set before the listener is attached, so it matches the starting value. For
        // example, with a start of 5 and a scroll to 7, ringTime becomes 7 and the text shows 7.
        ringTime_picker.setValue(ringTime);
        ringTime_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                ringTime=newVal;
                ringTimeText.setText(String.valueOf(ringTime));
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle=new Bundle();
                        // The value goes into the bundle under "alarmringtime", a different string
                        // from the request key "alarm ring time" that a listener must register.
                        bundle.putInt("alarmringtime",ringTime);
                        MyLog.d("debug","send alarm ringtime");
                        getParentFragmentManager().setFragmentResult("alarm ring time",bundle);
                    }
                }).setNegativeButton(android.R.string.cancel,null)
                .create();
    }
}
