/*
 * Shows the repeat choice for an alarm, either no repeat or custom weekdays, and edits a working
 * copy of the RepeatedInWeekModel passed in through newInstance. Choosing custom opens one of two
 * weekday dialogs, depending on the stored start-of-week setting. When one of those dialogs
 * confirms, it posts a model on the EventBus, which this fragment's subscriber takes as the
 * confirmed value before dismissing. When it is cancelled, it sends a fragment result that resets
 * the working copy to the confirmed model. The fragment registers with the EventBus in onCreate
 * and unregisters in onDestroy, so it receives models only between those two calls.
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
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmRepeatedInWeekFragment extends DialogFragment {

    private Window window;

    /**
     * Working copy edited by this dialog. repeatedInWeekModel keeps the last confirmed value, so a
     * cancelled custom pick can fall back to it.
     */
    private RepeatedInWeekModel _repeatedInWeekModel;

    /**
     * Last confirmed model: first the argument, then each model that onMessageEvent receives.
     */
    private RepeatedInWeekModel repeatedInWeekModel;

    private static final String REPEATEDINWEEKMODEL="repeatedinweekmodel";

    /**
     * Fragment-result key shared with the custom weekday dialogs, which set a result under it when
     * they are cancelled.
     */
    public static final String CANCEL_FROM_IN_WEEK_CUSTOM="cancel_from_in_week_custom";

    public static AlarmRepeatedInWeekFragment newInstance(RepeatedInWeekModel repeatedInWeekModel){
        Bundle args=new Bundle();
        args.putSerializable(REPEATEDINWEEKMODEL,repeatedInWeekModel);
        AlarmRepeatedInWeekFragment repeatedInWeekFragment=new AlarmRepeatedInWeekFragment();
        repeatedInWeekFragment.setArguments(args);
        return repeatedInWeekFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering needs the @Subscribe method below. It is undone in onDestroy so the bus
        // stops delivering to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        repeatedInWeekModel= (RepeatedInWeekModel) getArguments().getSerializable(REPEATEDINWEEKMODEL);
        // The binding gets the clone, so clicks change _repeatedInWeekModel while
        // repeatedInWeekModel stays available for resets.
        _repeatedInWeekModel=repeatedInWeekModel.myClone();
        DialogRepeatedInWeekBinding binding=DataBindingUtil.inflate(getLayoutInflater(),R.layout.dialog_repeated_in_week,null,false);
        binding.setRepeatedInWeekModelInstance(_repeatedInWeekModel);


        // Listens on the parent manager, which is also where the custom dialogs are shown and
        // where they set their cancel result. Passing this as the lifecycle owner removes the
        // listener when this fragment is destroyed.
        getParentFragmentManager().setFragmentResultListener(CANCEL_FROM_IN_WEEK_CUSTOM, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                MyLog.d("debug","cancel from in week custom dialog");
            //重置_repeatedInWeekModel为选择前最后一次确定选择的值
                _repeatedInWeekModel=repeatedInWeekModel.myClone();
                // Rebinding is needed because the binding still holds the discarded copy; without
                // it the layout would keep showing that choice.
                binding.setRepeatedInWeekModelInstance(_repeatedInWeekModel);
            }
        });



        binding.noRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the type changes; the weekday list of the working copy is left as it is.
                _repeatedInWeekModel.setType(RepeatedInWeekModel.RepeatedInWeekModel_NoRepeated);
            }
        });
        binding.customRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _repeatedInWeekModel.setType(RepeatedInWeekModel.RepeatedInWeekModel_Repeated);
                // startOfWeek defaults to 1, so with no stored value the Monday-first dialog
                // opens. A value of 0 opens AlarmRepeatedInWeekCustomFragment, and any other value
                // opens nothing, although the type has already been set to repeated.
                SharedPreferencesHelper sharedPreferencesHelper=new SharedPreferencesHelper(getActivity(),"mySimpleAlarm");
                FragmentManager fragmentManager=getParentFragmentManager();
                if (sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(0)){
                    AlarmRepeatedInWeekCustomFragment.newInstance(_repeatedInWeekModel).show(fragmentManager,"tag");
                }else if (sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(1)){
                    AlarmRepeatedInWeekCustomStartOfWeekMondayFragment.newInstance(_repeatedInWeekModel).show(fragmentManager,"tag");
                }
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts the working copy. This fragment is itself subscribed, so
                        // onMessageEvent stores the copy as confirmed and dismisses.
                        EventBus.getDefault().post(_repeatedInWeekModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel,null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();

        window=getDialog().getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        window.setAttributes(attributes);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedInWeekModel repeatedInWeekModel){
        // Runs on the main thread because dismiss() works through the fragment manager. A model
        // posted by a custom dialog's OK also closes this dialog, so confirming there confirms the
        // whole choice.
        this.repeatedInWeekModel=repeatedInWeekModel;
        MyLog.d("debug","close AlarmRepeatedInWeekFragment dialog");
        dismiss();
    }


}
