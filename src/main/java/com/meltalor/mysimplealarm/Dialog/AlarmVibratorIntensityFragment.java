/*
 * Shows a slider for choosing a vibration intensity, starting from the value passed to
 * newInstance, and returns the chosen integer to the parent fragment manager under the "vibrator
 * intensity" request key when OK is pressed. The slider's change listener keeps the
 * vibrateIntensity field and the number text in step, and the OK handler sends whatever that field
 * last held. Cancel sends nothing.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

public class AlarmVibratorIntensityFragment extends DialogFragment {

    private static final String ARG_VIBRATORINTENSITY = "vibratorintensity";
    private Slider vibratorIntensitySlider; //震动强度调节
    private MaterialTextView vibratorIntensityText; //显示震动强度
    /**
     * Starts at the argument value and follows every slider change.
     */
    private int vibrateIntensity; //震动强度

    public static AlarmVibratorIntensityFragment newInstance(int vibrate_Intensity) {
        Bundle args = new Bundle();
        // Stored as a Serializable Integer, so onCreateDialog casts it back to Integer before
        // unboxing.
        args.putSerializable(ARG_VIBRATORINTENSITY, vibrate_Intensity);
        AlarmVibratorIntensityFragment fragment = new AlarmVibratorIntensityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        vibrateIntensity = (Integer) getArguments().getSerializable(ARG_VIBRATORINTENSITY);
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vibratorintensitysetting, null);
        vibratorIntensityText = itemView.findViewById(R.id.vibratorIntensityText);
        vibratorIntensitySlider = itemView.findViewById(R.id.vibratorIntensitySlider);
        vibratorIntensityText.setText(String.valueOf(vibrateIntensity));
        vibratorIntensitySlider.setValue(vibrateIntensity);
        vibratorIntensitySlider.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // The float is truncated toward zero for the label, for example 3.7 shows as 3.
                return String.valueOf((int) value);
            }
        });
        vibratorIntensitySlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // Uses the same truncation as the label so the text, field and label agree;
                // fromUser is not checked, so programmatic changes update them too.
                vibrateIntensity = (int) value;
                vibratorIntensityText.setText(String.valueOf(vibrateIntensity));
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(itemView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle arg = new Bundle();
                        // The bundle key is "vibratorintensity", which differs from the request
                        // key "vibrator intensity" passed to setFragmentResult.
                        arg.putInt("vibratorintensity", vibrateIntensity);
                        MyLog.d("debug", "send vibrator intensity");
                        getParentFragmentManager().setFragmentResult("vibrator intensity", arg);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
