/*
 * Shows the stored focusing activities in a dialog and reports the one the user picked. The dialog
 * is built and returned at once while the database query runs on an I/O thread. When the list
 * arrives on the main thread it is wrapped in an adapter, and each row click updates the
 * remembered title and id. OK hands those two values to the parent fragment manager under the
 * request key "ActivityTitle"; Cancel only dismisses.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Adapter.SelectActivityAdapter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivitySelectFragment extends DialogFragment implements SelectActivityAdapter.ActivityItemEdited {
    private static final String TAG = "ActivitySelectFragment";

    private RecyclerView recycler;

    /**
     * Holds the title of the row last tapped. If OK is pressed before any row is tapped, the
     * result carries this empty title and an id of 0.
     */
    private String activityTitle = "";
    private long activityId = 0;

    /**
     * Stays null until the query succeeds. The click listener reads it, and rows can only be
     * clicked after that point, so the listener always sees the loaded list.
     */
    private List<FocusingActivityModel> focusingActivityModels;

    public static ActivitySelectFragment newInstance() {
        return new ActivitySelectFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_select_activity, null, false);

        initView(view);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The query result is a Single, so onSuccess runs at most once. subscribeOn moves the
        // database read off the main thread, and observeOn brings the result back so the adapter
        // can touch the RecyclerView.
        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().getFocusingActivityModels().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FocusingActivityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FocusingActivityModel> mfocusingActivityModels) {
                        // Kept in a field so the click listener can map the adapter's checked
                        // position back to a model.
                        focusingActivityModels = mfocusingActivityModels;

                        SelectActivityAdapter adapter = new SelectActivityAdapter(focusingActivityModels, ActivitySelectFragment.this, getContext());

                        // The row is checked first, and the title and id are then read from the
                        // adapter's checked position. The visible selection and the values sent on
                        // OK therefore come from the same index.
                        adapter.setOnItemClickListener((itemView, position, id) -> {
                            adapter.check(position);
                            activityTitle = focusingActivityModels.get(adapter.getCheckedItemPosition()).getTitle();
                            activityId = focusingActivityModels.get(adapter.getCheckedItemPosition()).getId();
                        });
                        recycler.setAdapter(adapter);
                    }

                    // On error no adapter is set, so the list stays empty and OK sends the default
                    // empty title and id 0.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // Built without waiting for the query, so the dialog can appear before its list is filled.
        return new MaterialAlertDialogBuilder(getActivity())
                    .setBackgroundInsetStart(10)
                    .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle result = new Bundle();
                        result.putString("ActivityTitle", activityTitle);
                        result.putLong("id", activityId);
                        // The parent's listener for "ActivityTitle" receives the title under
                        // "ActivityTitle" and the id under "id".
                        getParentFragmentManager().setFragmentResult("ActivityTitle", result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void initView(View v) {
        recycler = v.findViewById(R.id.recycler);
    }

    private void initClickListener() {
    }

    /**
     * Required by the adapter's callback interface; this dialog takes no action when an item is
     * edited.
     */
    @Override
    public void onItemEdited(FocusingActivityModel focusingActivityModel, int position) {
    }

}
