/*
 * Shows a one-field dialog for typing an activity title, in either create or edit mode. Whether a
 * title was passed through the arguments decides the mode and prefills the field. On OK it returns
 * the typed text and an "isNew" flag to the parent fragment manager under
 * "REQUEST_EDIT_ACTIVITY_TITLE".
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

public class ActivityTitleEditFragment extends DialogFragment {
    private static final String TAG = "ActivityTitleEditFragment";

    /**
     * True means create mode. It becomes false only when arguments are present, which only the
     * two-argument factory sets.
     */
    private boolean isNew = true;

    private String title = "";
    private int position = -1;

    /**
     * Use this factory for edit mode. The title stored here is shown in the field when the dialog
     * opens.
     */
    public static ActivityTitleEditFragment newInstance(String activityTitle, int position) {
        Bundle args = new Bundle();
        args.putString("activityTitle", activityTitle);
        args.putInt("position", position);
        ActivityTitleEditFragment fragment = new ActivityTitleEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory for create mode. No arguments are set, so the field starts empty and
     * "isNew" is sent as true.
     */
    public static ActivityTitleEditFragment newInstance() {

        return new ActivityTitleEditFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_edit_activity, null, false);

        // Arguments are present only when the edit factory was used. Their presence alone switches
        // the dialog out of create mode.
        if (getArguments() != null) {
            this.isNew = false;
            // Reads the entry stored with putString. Because a String is Serializable, the value
            // comes back and only needs a cast.
            title = (String) getArguments().getSerializable("activityTitle");
        }

        final EditText edit_activity_title = v.findViewById(R.id.edit_activity_title);

        if (!isNew) {
            edit_activity_title.setText(title);
        }

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(v)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Read when OK is pressed, not when the dialog is built, so the result
                        // holds whatever the user typed, including an empty string.
                        String activityTitle = edit_activity_title.getText().toString();

                        Bundle result = new Bundle();
                        result.putString("activityTitle", activityTitle);

                        // Tells the receiver whether to add a new activity or rename an existing
                        // one.
                        if (isNew) {
                            result.putBoolean("isNew", true);
                            MyLog.d(TAG, "isNew=" + String.valueOf(isNew));
                        } else {
                            result.putBoolean("isNew", false);

                            MyLog.d(TAG, "isNew=" + String.valueOf(isNew));
                        }

                        getParentFragmentManager().setFragmentResult("REQUEST_EDIT_ACTIVITY_TITLE", result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
