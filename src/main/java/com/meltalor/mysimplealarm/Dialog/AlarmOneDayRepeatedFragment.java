/*
 * Lets the user pick one of three daily repeat modes through radio rows; the fixed-interval and
 * custom rows also open their sub-dialogs on the parent fragment manager with the current model.
 * Sub-dialogs answer in two ways. Their OK posts the model on EventBus, and onMessageEvent stores
 * it and dismisses this dialog. Their Cancel sends a fragment result under
 * CANCEL_FROM_INTERVAL_CUSTOM, which re-runs setCheckedState. EventBus registration in onCreate is
 * paired with unregistering in onDestroy, so events reach the fragment for its whole life.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 闹钟一天内重复设置对话框
public class AlarmOneDayRepeatedFragment extends DialogFragment {
    /**
     * AlarmOneDayRepeatedFixedIntervalTimeFragment sends its cancel result under this key, so it
     * must stay public.
     */
    public static final String CANCEL_FROM_INTERVAL_CUSTOM = "cancel_from_interval_custom";
    private static final String AlarmOneDayRepeatedFixedIntervalTime_Dialog = "AlarmOneDayRepeatedFixedIntervalTime";
    private static final String AlarmOneDayRepeatedCustom_Dialog = "AlarmOneDayRepeatedCustom";

    private static final String ONEDAY_REPEATEDMODEL = "onedayrepeatedmodel";

    private LinearLayout noRepeatedLayout, fixedIntervalLayout, customRepeatedLayout;
    private RadioButton noRepeatedRadioBtn, fixedIntervalRadioBtn, customRepeatedRadioBtn;

    /**
     * Handed to the sub-dialogs; onMessageEvent replaces it with the posted instance.
     */
    OneDayRepeatedModel oneDayRepeatedModel;
    private Window window;

    public static AlarmOneDayRepeatedFragment newInstance(OneDayRepeatedModel oneDayRepeatedModel) {
        AlarmOneDayRepeatedFragment fragment = new AlarmOneDayRepeatedFragment();
        Bundle args = new Bundle();
        args.putSerializable(ONEDAY_REPEATEDMODEL, oneDayRepeatedModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateDialog so the subscription spans the fragment's
        // lifetime, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        oneDayRepeatedModel = (OneDayRepeatedModel) getArguments().getSerializable(ONEDAY_REPEATEDMODEL);
        MyLog.d("debug", "in one day repeated dialog, oneDayRepeatedModel = " + oneDayRepeatedModel.toString());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onedayrepeated, null);
        // Bound to this fragment's lifecycle; the sub-dialogs are shown on this same parent
        // manager, so their cancel results reach this listener.
        getParentFragmentManager().setFragmentResultListener(CANCEL_FROM_INTERVAL_CUSTOM, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // 选择固定时间间隔时，点击取消按钮
                // 选择自定义时间时，点击取消按钮
                MyLog.d("debug", "cancel receive from fixed interval time dialog and custom dialog");
                setCheckedState();
            }
        });

        noRepeatedLayout = (LinearLayout) view.findViewById(R.id.noRepeatedLayout);
        fixedIntervalLayout = (LinearLayout) view.findViewById(R.id.fixedIntervalLayout);
        customRepeatedLayout = (LinearLayout) view.findViewById(R.id.customRepeatedLayout);

        noRepeatedRadioBtn = (RadioButton) view.findViewById(R.id.noRepeatedRadioBtn);
        fixedIntervalRadioBtn = (RadioButton) view.findViewById(R.id.fixedIntervalRadioBtn);
        customRepeatedRadioBtn = (RadioButton) view.findViewById(R.id.customRepeatedRadioBtn);

        // Radio buttons are set from the model's type before any row can be clicked.
        setCheckedState();

        // Each row click checks its own radio and clears the other two by hand, keeping exactly
        // one checked.
        noRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRepeatedRadioBtn.setChecked(true);
                fixedIntervalRadioBtn.setChecked(false);
                customRepeatedRadioBtn.setChecked(false);
            }
        });

        fixedIntervalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the sub-dialog opens; if that dialog is cancelled, the result
                // listener resets the radios from the model's unchanged type.
                fixedIntervalRadioBtn.setChecked(true);
                noRepeatedRadioBtn.setChecked(false);
                customRepeatedRadioBtn.setChecked(false);

                FragmentManager fragmentManager = getParentFragmentManager();
                AlarmOneDayRepeatedFixedIntervalTimeFragment alarmOneDayRepeatedFixedIntervalTimeFragment = AlarmOneDayRepeatedFixedIntervalTimeFragment.newInstance(oneDayRepeatedModel);
                alarmOneDayRepeatedFixedIntervalTimeFragment.show(fragmentManager, AlarmOneDayRepeatedFixedIntervalTime_Dialog);
            }
        });

        customRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customRepeatedRadioBtn.setChecked(true);
                noRepeatedRadioBtn.setChecked(false);
                fixedIntervalRadioBtn.setChecked(false);

                FragmentManager fragmentManager = getParentFragmentManager();
                AlarmOneDayRepeatedCustomFragment alarmOneDayRepeatedCustomFragment = AlarmOneDayRepeatedCustomFragment.newInstance(oneDayRepeatedModel);
                alarmOneDayRepeatedCustomFragment.show(fragmentManager, AlarmOneDayRepeatedCustom_Dialog);
            }
        });


        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row clicks and setCheckedState always leave one radio checked, so
                        // one branch sets the type.
                        if (noRepeatedRadioBtn.isChecked()) oneDayRepeatedModel.setType(OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated);
                        else if (fixedIntervalRadioBtn.isChecked()) oneDayRepeatedModel.setType(OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval);
                        else if (customRepeatedRadioBtn.isChecked()) oneDayRepeatedModel.setType(OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedCustom);

                        // This fragment also receives its own post in onMessageEvent, which calls
                        // dismiss().
                        EventBus.getDefault().post(oneDayRepeatedModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 根据 oneDayRepeatedModel 中的重复类型设置相应的按钮选中
    private void setCheckedState() {
        if (oneDayRepeatedModel.getType() == 1) {
            noRepeatedRadioBtn.setChecked(true);
            fixedIntervalRadioBtn.setChecked(false);
            customRepeatedRadioBtn.setChecked(false);
        } else if (oneDayRepeatedModel.getType() == 2) {
            fixedIntervalRadioBtn.setChecked(true);
            noRepeatedRadioBtn.setChecked(false);
            customRepeatedRadioBtn.setChecked(false);
        } else {
            customRepeatedRadioBtn.setChecked(true);
            noRepeatedRadioBtn.setChecked(false);
            fixedIntervalRadioBtn.setChecked(false);
        }
    }

    /**
     * MAIN thread mode runs this on the main thread, where dismiss() must be called. Any posted
     * OneDayRepeatedModel triggers it, whether from a sub-dialog or this dialog's own OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneDayRepeatedModel oneDayRepeatedModel) {
        this.oneDayRepeatedModel = oneDayRepeatedModel;
        MyLog.d("debug", "close AlarmOneDayRepeatedFragment dialog");
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate; without it the destroyed fragment would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
    }
}
