/*
 * Shows a 24-hour time dialog that opens on the current hour and minute. When the user sets a
 * time, it posts that time to the parent fragment manager under the result key "alarm time". The
 * result bundle carries the time as zero-padded "HH:mm" text, the raw hour and minute, and the
 * alarm id when one was given. An id of -1 leaves out the "id" key, so the key's absence marks a
 * time chosen without an alarm id.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.util.Calendar;

//时间选择器弹出窗口
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * The alarm id is echoed back with the result; -1 means there is none, and then no "id" key is
     * sent.
     */
    private int id;

    /**
     * Sets no arguments, so the dialog reports a time without an alarm id.
     */
    public TimePickerFragment(){
        this.id = -1;
    }

    public TimePickerFragment(int id) {
        this.id = id;
        // Kept in the arguments too, so a dialog rebuilt after rotation keeps its id.
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field is the default, so a missing key keeps -1 or the constructor's value.
            // After the framework rebuilds the fragment through the no-arg constructor, this read
            // restores the id.
            id = getArguments().getInt("id", id);
        }
        final Calendar calendar = Calendar.getInstance();

        // HOUR_OF_DAY runs from 0 to 23, which matches the 24-hour dialog, so the picker opens on
        // the current local time.
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        builder.setHour(hour);
        builder.setMinute(minute);
        builder.setTimeFormat(TimeFormat.CLOCK_24H);
        builder.setTitleText("请选择时间");


        final MaterialTimePicker timePicker = builder.build();
        timePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = timePicker.getHour();
                int i1 = timePicker.getMinute();
                MyLog.d("debug","i="+i+" i1="+i1);
                String text = "";
                if(i<10) text += "0"+String.valueOf(i);
                else text += String.valueOf(i);
                text+=":";
                if(i1<10) text += "0"+String.valueOf(i1);
                else text += String.valueOf(i1);

                //用bundle传递时间
                Bundle bundle = new Bundle();
                bundle.putString("alarmtime",text);
                //传递闹钟id
                bundle.putInt("hour",i);
                bundle.putInt("minute",i1);
                if(id!=-1)bundle.putInt("id",id);

                getParentFragmentManager().setFragmentResult("alarm time",bundle);
            }
        });

        // The platform dialog calls onTimeSet on this fragment when the user confirms; the final
        // true selects 24-hour mode.
        return new TimePickerDialog(
                getActivity(),this,hour,minute, true
        );
    }

    /**
     * i is the hour (0–23) and i1 is the minute (0–59). Each is padded to two digits, so 7 and 5
     * give "07:05", while 13 and 45 give "13:45".
     */
    @Override
    public void onTimeSet(TimePicker view, int i, int i1) {
        MyLog.d("debug","i="+i+" i1="+i1);
        String text = "";
        if(i<10) text += "0"+String.valueOf(i);
        else text += String.valueOf(i);
        text+=":";
        if(i1<10) text += "0"+String.valueOf(i1);
        else text += String.valueOf(i1);

        //用bundle传递时间
        Bundle bundle = new Bundle();
        bundle.putString("alarmtime",text);
        //传递闹钟id
        bundle.putInt("hour",i);
        bundle.putInt("minute",i1);
        if(id!=-1)bundle.putInt("id",id);

        // The parent fragment manager hands the bundle to the listener registered for "alarm
        // time". If none is registered yet, it keeps the latest result until one is.
        getParentFragmentManager().setFragmentResult("alarm time",bundle);
    }
}
