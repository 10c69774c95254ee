/*
 * Lets the user pick a repeat interval as days, hours and minutes on three sliders and returns it
 * through the parent fragment manager. Starting values come from the arguments, are copied into
 * fields and shown both on each slider and in the text view beside it. Each slider's change
 * listener keeps its field and its text in step. OK sends the three fields in a Bundle under the
 * "alarm interval time" key; Cancel sends nothing.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

public class AlarmIntervalTimeFragment extends DialogFragment {
    /**
     * Current picks, seeded from the arguments and overwritten by the slider listeners; the OK
     * handler reads these fields.
     */
    private int intervalDay;
    private int intervalHour;
    private int intervalMinute;
    /**
     * Argument keys that newInstance writes and onCreateDialog reads, so both sides must use the
     * same three.
     */
    private static final String ARG_INTERVALTIME_DAY = "alarmintervaltimeday";
    private static final String ARG_INTERVALTIME_HOUR = "alarmintervaltimehour";
    private static final String ARG_INTERVALTIME_MIN = "alarmintervaltimemin";
    Slider interval_day_slider;
    Slider interval_hour_slider;
    Slider interval_min_slider;
    MaterialTextView interval_day_text;
    MaterialTextView interval_hour_text;
    MaterialTextView interval_min_text;

    /**
     * The ints are boxed to Integer and stored as Serializable, which is why onCreateDialog casts
     * them back to Integer.
     */
    public static AlarmIntervalTimeFragment newInstance(int _intervalDay, int _intervalHour, int _intervalMin) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_INTERVALTIME_DAY, _intervalDay);
        args.putSerializable(ARG_INTERVALTIME_HOUR, _intervalHour);
        args.putSerializable(ARG_INTERVALTIME_MIN, _intervalMin);
        AlarmIntervalTimeFragment fragment = new AlarmIntervalTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are read from the arguments on each creation, so a recreated dialog starts
        // again from the passed values, not from unconfirmed slider moves.
        intervalDay = (Integer) getArguments().getSerializable(ARG_INTERVALTIME_DAY);
        intervalHour = (Integer) getArguments().getSerializable(ARG_INTERVALTIME_HOUR);
        intervalMinute = (Integer) getArguments().getSerializable(ARG_INTERVALTIME_MIN);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alarmintervaltime, null);

        interval_day_slider = (Slider) view.findViewById(R.id.interval_day_slider);
        interval_hour_slider = (Slider) view.findViewById(R.id.interval_hour_slider);
        interval_min_slider = (Slider) view.findViewById(R.id.interval_min_slider);

        interval_day_text = (MaterialTextView) view.findViewById(R.id.interval_day_text);
        interval_hour_text = (MaterialTextView) view.findViewById(R.id.interval_hour_text);
        interval_min_text = (MaterialTextView) view.findViewById(R.id.interval_min_text);

        // Material's Slider throws if a value lies outside the range or step set in the layout, so
        // callers must pass values the sliders accept. The sliders are set before their listeners
        // are added, so the text views are filled here by hand.
        interval_day_slider.setValue(intervalDay);
        interval_day_text.setText(String.valueOf(intervalDay));
        interval_hour_slider.setValue(intervalHour);
        interval_hour_text.setText(String.valueOf(intervalHour));
        interval_min_slider.setValue(intervalMinute);
        interval_min_text.setText(String.valueOf(intervalMinute));

        // The float is truncated to an int and the day unit is appended; for example, 3.0 shows as
        // "3" followed by the unit.
        interval_day_slider.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                int num = (int) value;
                return String.valueOf(num + "天");
            }
        });
        // Fires for user drags and programmatic changes alike, since fromUser is ignored; the
        // value is truncated to an int before it is stored and shown.
        interval_day_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                intervalDay = (int) value;
                interval_day_text.setText(String.valueOf(intervalDay));
            }
        });

        // Same formatting as the day slider, with the hour unit.
        interval_hour_slider.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                int num = (int) value;
                return String.valueOf(num + "小时");
            }
        });
        // Keeps intervalHour and its text view in step with the slider.
        interval_hour_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                intervalHour = (int) value;
                interval_hour_text.setText(String.valueOf(intervalHour));
            }
        });

        interval_min_slider.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                int num = (int) value;
                return String.valueOf(num + "分钟");
            }
        });
        // Keeps intervalMinute and its text view in step with the slider.
        interval_min_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                intervalMinute = (int) value;
                interval_min_text.setText(String.valueOf(intervalMinute));
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle bundle = new Bundle();
                        // The result keys differ from the argument keys, so the receiver must read
                        // "alarmintervalday", "alarmintervalhour" and "alarmintervalmin".
                        bundle.putInt("alarmintervalday", intervalDay);
                        bundle.putInt("alarmintervalhour", intervalHour);
                        bundle.putInt("alarmintervalmin", intervalMinute);
                        MyLog.d("debug", "send alarm interval time");
                        // Delivered to the listener registered for "alarm interval time" on the
                        // parent fragment manager.
                        getParentFragmentManager().setFragmentResult("alarm interval time", bundle);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
