/*
 * Shows a one-field dialog for entering a label title. It opens in create mode when built without
 * arguments, and in edit mode when given a title, id and list position. On OK a non-empty title is
 * published as a fragment result under "REQUEST_EDIT_LABEL_TITLE", together with the mode flag, id
 * and position, so the listener can tell whether to add a label or update the one at that
 * position.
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

public class LabelTitleEditFragment extends DialogFragment {
    private static final String TAG = LabelTitleEditFragment.class.getSimpleName();
    private EditText edit_lable_title;
    /**
     * Stays true only for the no-argument factory; onCreateDialog clears it as soon as arguments
     * exist.
     */
    private boolean isNew = true;
    /**
     * labelId and position keep their default 0 in create mode and are still sent in the result,
     * so the receiver must check isNew before using them.
     */
    private long labelId;
    private int position;

    /**
     * Sets no arguments, and that absence alone is what marks the dialog as creating a new label.
     */
    public static LabelTitleEditFragment newInstance() {
        LabelTitleEditFragment fragment = new LabelTitleEditFragment();
        return fragment;
    }

    public static LabelTitleEditFragment newInstance(String labelTitle,long labelId, int position) {
        LabelTitleEditFragment fragment = new LabelTitleEditFragment();
        Bundle args = new Bundle();
        args.putString("labelTitle", labelTitle);
        args.putLong("labelId", labelId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_label_title, null);
        edit_lable_title=(EditText)view.findViewById(R.id.edit_lable_title);
        String labelTitle="";
        // Only the edit factory supplies arguments, so their presence selects edit mode and
        // prefills the field with the existing title.
        if (getArguments()!=null){
            labelTitle=getArguments().getString("labelTitle");
            labelId=getArguments().getLong("labelId");
            edit_lable_title.setText(labelTitle);
            isNew=false;
            position=getArguments().getInt("position");
            MyLog.d(TAG,"get labelTitle="+labelTitle+",get labelId="+String.valueOf(labelId));
        }

        initClickListener();
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String labelTitle=edit_lable_title.getText().toString();
                        // An empty field publishes nothing and the dialog just closes, so the
                        // listener never receives a blank title; a title made only of spaces still
                        // has length above zero and is sent.
                        if(labelTitle.length()>0){
                            Bundle bundle=new Bundle();
                            bundle.putString("labelTitle",labelTitle);
                            bundle.putBoolean("isNew",isNew);
                            bundle.putLong("labelId",labelId);
                            bundle.putInt("position",position);
                            getParentFragmentManager().setFragmentResult("REQUEST_EDIT_LABEL_TITLE",bundle);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void initClickListener() {

    }
}
