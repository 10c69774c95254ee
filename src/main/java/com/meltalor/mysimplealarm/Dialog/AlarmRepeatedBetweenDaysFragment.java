/*
 * Shows a two-choice dialog, no repetition or custom repetition, for a RepeatedBetweenDaysModel
 * passed in through the fragment arguments. Clicks edit a copy made by myClone, while the field
 * holding the argument keeps the type to fall back on. Picking custom also opens
 * AlarmRepeatedBetweenDaysCustomFragment on that copy. OK posts the copy on the default EventBus,
 * and since this fragment is registered from onCreate to onDestroy, it receives such posts itself
 * and dismisses. A fragment result under CANCEL_FROM_BETWEEN_DAYS_CUSTOM resets the copy's type to
 * the saved one.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedBetweenDaysBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmRepeatedBetweenDaysFragment extends DialogFragment {

    /**
     * Bundle key for the serialized model; newInstance and onCreateDialog must use the same key.
     */
    private static final String REPEATEDBETWEENDAYSMODEL = "repeatedbetweendaysmodel";
    /**
     * Public request key: a result set under it on the parent fragment manager undoes the custom
     * choice made on the working copy.
     */
    public static final String CANCEL_FROM_BETWEEN_DAYS_CUSTOM = "cancel_from_between_days_custom";

    /**
     * Model as received; its type is what a cancelled custom dialog falls back to, and
     * onMessageEvent replaces it with the posted model.
     */
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;
    /**
     * Working copy bound to the layout and changed by the clicks; this is the object OK posts.
     */
    private RepeatedBetweenDaysModel _repeatedBetweenDaysModel;
    private Window window;


    /**
     * The model travels in the arguments Bundle so it is there again if the fragment is recreated;
     * it must be non-null, since onCreateDialog calls myClone on it.
     */
    public static AlarmRepeatedBetweenDaysFragment newInstance(RepeatedBetweenDaysModel repeatedBetweenDaysModel) {
        Bundle args = new Bundle();
        args.putSerializable(REPEATEDBETWEENDAYSMODEL,repeatedBetweenDaysModel);
        AlarmRepeatedBetweenDaysFragment fragment = new AlarmRepeatedBetweenDaysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; onMessageEvent only runs between the two.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        repeatedBetweenDaysModel = (RepeatedBetweenDaysModel) args.getSerializable(REPEATEDBETWEENDAYSMODEL);
        // Cloning before binding leaves the received object's type as it was, so the cancel
        // listener below has a value to restore.
        _repeatedBetweenDaysModel = repeatedBetweenDaysModel.myClone();

        DialogRepeatedBetweenDaysBinding binding = DataBindingUtil
                .inflate(getLayoutInflater(),R.layout.dialog_repeated_between_days, null, false);

        binding.setRepeatedBetweenDaysModelInstance(_repeatedBetweenDaysModel);

        // Passing this as lifecycle owner ties the listener to this fragment, so results are
        // delivered only while it is at least started.
        getParentFragmentManager().setFragmentResultListener(CANCEL_FROM_BETWEEN_DAYS_CUSTOM, this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                                              MyLog.d("debug","cancel from beween days custom dialog");
                        _repeatedBetweenDaysModel.setType(repeatedBetweenDaysModel.getType());
                    }
                });

        binding.noRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0: no repetition
                _repeatedBetweenDaysModel.setType(RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated);
            }
        });

        binding.customRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1: custom repetition
                _repeatedBetweenDaysModel.setType(RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated);
                // The custom dialog goes on the parent manager, the same one the cancel listener
                // listens on, and gets the working copy rather than the original.
                FragmentManager fm = getParentFragmentManager();
                AlarmRepeatedBetweenDaysCustomFragment.newInstance(_repeatedBetweenDaysModel)
                                .show(fm,"tag");

            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The post reaches every registered subscriber for this type, including
                        // onMessageEvent below, which then dismisses this dialog.
                        EventBus.getDefault()
                                .post(_repeatedBetweenDaysModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel,null)
                .create();
    }

    /**
     * Receives any RepeatedBetweenDaysModel posted while registered, from this dialog's OK or from
     * elsewhere, on the main thread so dismiss can touch the UI; the posted model becomes the
     * saved one before closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedBetweenDaysModel _repeatedBetweenDaysModel){
        repeatedBetweenDaysModel = _repeatedBetweenDaysModel;
        MyLog.d("debug","close AlarmRepeatedBetweenDaysFragment dialog");
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is non-null here because onCreateDialog has already run; the gravity change
        // needs the created window.
        window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
