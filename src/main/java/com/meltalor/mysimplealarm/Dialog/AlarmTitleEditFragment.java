/*
 * Lets the user edit an alarm's title in a text field and returns the edited text to the parent
 * fragment manager under the "alarm title" request key. The starting title, and optionally an
 * alarm id, go into the arguments bundle built by newInstance. onCreateDialog reads them back and
 * fills the field, and the OK handler sends the result. Cancel sends nothing.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

//修改闹钟 标题的 fragment
public class AlarmTitleEditFragment extends DialogFragment {

    private static final String ARG_TITLE = "alarmtitle";
    private EditText alarmTitle;

    /**
     * -1 means no alarm id; only other values are attached to the result.
     */
    private int id = -1;


    /**
     * Sets the id directly, but the framework recreates fragments through the no-argument
     * constructor, so newInstance also stores the id in the arguments to keep it across
     * recreation.
     */
    public AlarmTitleEditFragment(int id) {
        this.id = id;
    }

    public AlarmTitleEditFragment() {
    }

    public static AlarmTitleEditFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TITLE, title);
        AlarmTitleEditFragment fragment = new AlarmTitleEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AlarmTitleEditFragment newInstance(String title, int id) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TITLE, title);
        args.putInt("id", id);
        AlarmTitleEditFragment fragment = new AlarmTitleEditFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = (String) getArguments().getSerializable(ARG_TITLE);
        // The arguments value wins; the field is the fallback when no "id" key was stored, which
        // gives -1 after newInstance(title).
        id = getArguments().getInt("id", id);
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alarmtitle, null);
        this.alarmTitle = itemView.findViewById(R.id.alarmTitleText);
        alarmTitle.setText(title);


        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(itemView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String alarmTitleText = alarmTitle.getText().toString();
                        // An empty field is replaced with a default title, so the result never
                        // carries an empty string; whitespace-only text is kept as typed.
                        if (alarmTitleText.equals("")) {
                            alarmTitleText = "闹钟";
                        }
                        Bundle arg = new Bundle();
                        arg.putString("alarmtitle", alarmTitleText);
                        // The id is left out rather than sent as -1, so receivers find the "id"
                        // key only when a real alarm id was given.
                        if (id != -1) {
                            arg.putInt("id", id);
                        }
                        MyLog.d("debug", "alarm title = " + alarmTitleText);
                        MyLog.d("debug", "send alarm title");
                        getParentFragmentManager().setFragmentResult("alarm title", arg);


                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
