/*
 * Shows a single-choice filter dialog with three radio options and reports the choice to the
 * parent fragment manager as an int "filter_type" under the "filter" result key. Each option's
 * surrounding layout forwards taps to its radio button, so the whole row is clickable. The third
 * option is checked each time the dialog is created, and only the OK button sends a result.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.MyRadioGroup;
import com.meltalor.mysimplealarm.R;

public class AlarmFilterFragment extends DialogFragment {

    /**
     * Radio buttons for the three filters, in the same order as the three rows below.
     */
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    /**
     * Row containers whose clicks check the matching radio button.
     */
    private RelativeLayout relativeLayout1;
    private RelativeLayout relativeLayout2;
    private RelativeLayout relativeLayout3;
    private MyRadioGroup radioGroup;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_filter_operation, null);
        radio1 = (RadioButton) view.findViewById(R.id.radio1);
        radio2 = (RadioButton) view.findViewById(R.id.radio2);
        radio3 = (RadioButton) view.findViewById(R.id.radio3);

        relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativelayout);
        relativeLayout2 = (RelativeLayout) view.findViewById(R.id.relativelayout2);
        relativeLayout3 = (RelativeLayout) view.findViewById(R.id.relativelayout3);
        radioGroup = (MyRadioGroup) view.findViewById(R.id.radioGroup);
        // This preselection runs on every creation, so the dialog always opens on the third option
        // rather than on the filter chosen last time.
        radio3.setChecked(true);
        // Clicking anywhere in a row checks its radio button, not just a tap on the button itself.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio1.setChecked(true);
            }
        });
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio2.setChecked(true);
            }
        });
        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio3.setChecked(true);
            }
        });
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(0)
                .setBackgroundInsetEnd(0)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        // The value stays -1 when the checked id matches none of the three cases,
                        // for example when nothing is checked, and that -1 is what gets sent.
                        int type = -1;
                        // Maps the checked button id to the matching MainActivity filter constant.
                        switch (radioGroup.getCheckedRadioButtonId()) {
                            case R.id.radio1:
                                type = MainActivity.TODAY_ALARM;
                                break;
                            case R.id.radio2:
                                type = MainActivity.OPENED_ALARM;
                                break;
                            case R.id.radio3:
                                type = MainActivity.ALL_ALARM;
                                break;
                        }
                        bundle.putInt("filter_type", type);
                        // Delivered to whatever listener is registered for the "filter" key on the
                        // parent fragment manager; Cancel sends nothing.
                        getParentFragmentManager().setFragmentResult("filter", bundle);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
