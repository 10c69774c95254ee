/*
 * Lets the user pick the weekdays an alarm repeats on by toggling the seven Boolean entries of a
 * RepeatedInWeekModel's bWeekData list, index 0 for Sunday through 6 for Saturday. The model comes
 * from the fragment arguments and is edited in place with no copy, and the same list is also
 * handed to the binding. Each day has a row listener and a checkbox listener that flip the same
 * entry. OK posts the model on the default EventBus; the Cancel button and onCancel post nothing
 * and instead set a fragment result under "cancel_from_in_week_custom" on the parent fragment
 * manager.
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekCustomBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import org.greenrobot.eventbus.EventBus;

public class AlarmRepeatedInWeekCustomFragment extends DialogFragment {

    /**
     * Bundle key shared by newInstance and onCreateDialog.
     */
    private static final String REPEATEDINWEEKMODELCUSTOM = "repeatedinweekmodelcustom";

    private Window window;
    /**
     * The model from the arguments; every click changes it directly, so edits remain on it even if
     * the dialog is then cancelled.
     */
    private RepeatedInWeekModel repeatedInWeekModel;

    /**
     * The model must be non-null, and its bWeekData must hold at least seven non-null entries,
     * because the listeners index 0 to 6 and unbox each value.
     */
    public static AlarmRepeatedInWeekCustomFragment newInstance(RepeatedInWeekModel repeatedInWeekModel) {
        Bundle args = new Bundle();
        args.putSerializable(REPEATEDINWEEKMODELCUSTOM,repeatedInWeekModel);
        AlarmRepeatedInWeekCustomFragment fragment = new AlarmRepeatedInWeekCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        repeatedInWeekModel = (RepeatedInWeekModel) args.getSerializable(REPEATEDINWEEKMODELCUSTOM);

        DialogRepeatedInWeekCustomBinding binding = DataBindingUtil
                .inflate(getLayoutInflater(),R.layout.dialog_repeated_in_week_custom, null, false);

        binding.setRepeatedInWeekModelInstance(repeatedInWeekModel);
        // Binding the list alongside the model gives the layout the starting checked state of each
        // day.
        binding.setBWeekDataList(repeatedInWeekModel.getbWeekData());

        // Week data indexes: 0 = Sunday ... 6 = Saturday
        binding.sundayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row click: flip the day in the list, then flip the checkbox by hand; setChecked
                // does not fire the checkbox's OnClickListener, so the entry flips once, e.g.
                // false becomes true and the box becomes checked.
                repeatedInWeekModel.getbWeekData().set(0,
                        !repeatedInWeekModel.getbWeekData().get(0));

                binding.sundayRepeatedCheckBox.setChecked(!binding.sundayRepeatedCheckBox.isChecked());
            }
        });

        binding.sundayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checkbox click: the box has already toggled itself, so only the list entry is
                // flipped to stay in step with it.
                repeatedInWeekModel.getbWeekData().set(0,
                        !repeatedInWeekModel.getbWeekData().get(0));
            }
        });


        // Same pair of listeners as Sunday with index 1; each day through Saturday repeats this
        // pattern with its own index.
        binding.mondayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(1,
                        !repeatedInWeekModel.getbWeekData().get(1));

                binding.mondayRepeatedCheckBox.setChecked(!binding.mondayRepeatedCheckBox.isChecked());
            }
        });

        binding.mondayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(1,
                        !repeatedInWeekModel.getbWeekData().get(1));
            }
        });


        binding.tuesdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(2,
                        !repeatedInWeekModel.getbWeekData().get(2));

                binding.tuesdayRepeatedCheckBox.setChecked(!binding.tuesdayRepeatedCheckBox.isChecked());
            }
        });

        binding.tuesdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(2,
                        !repeatedInWeekModel.getbWeekData().get(2));
            }
        });


        binding.wednesdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(3,
                        !repeatedInWeekModel.getbWeekData().get(3));

                binding.wednesdayRepeatedCheckBox.setChecked(!binding.wednesdayRepeatedCheckBox.isChecked());

            }
        });

        binding.wednesdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(3,
                        !repeatedInWeekModel.getbWeekData().get(3));
            }
        });


        binding.thursdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(4,
                        !repeatedInWeekModel.getbWeekData().get(4));

                binding.thursdayRepeatedCheckBox.setChecked(!binding.thursdayRepeatedCheckBox.isChecked());

            }
        });

        binding.thursdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(4,
                        !repeatedInWeekModel.getbWeekData().get(4));
            }
        });


        binding.fridayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(5,
                        !repeatedInWeekModel.getbWeekData().get(5));

                binding.fridayRepeatedCheckBox.setChecked(!binding.fridayRepeatedCheckBox.isChecked());
            }
        });

        binding.fridayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(5,
                        !repeatedInWeekModel.getbWeekData().get(5));
            }
        });


        binding.saturdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(6,
                        !repeatedInWeekModel.getbWeekData().get(6));

                binding.saturdayRepeatedCheckBox.setChecked(!binding.saturdayRepeatedCheckBox.isChecked());

            }
        });

        binding.saturdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repeatedInWeekModel.getbWeekData().set(6,
                        !repeatedInWeekModel.getbWeekData().get(6));
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts the edited model to the default EventBus; every subscriber
                        // registered for RepeatedInWeekModel receives it on the thread its own
                        // subscription names.
                        EventBus.getDefault()
                                .post(repeatedInWeekModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "cancel" flag is true here, while onCancel sends an empty Bundle, so
                        // a listener reading the flag can tell the two paths apart; both use the
                        // same request key.
                        Bundle b = new Bundle();
                        b.putBoolean("cancel",true);
                        getParentFragmentManager().setFragmentResult("cancel_from_in_week_custom",b);
                        MyLog.d("debug","cancel from in week custom dialog");
                    }
                })
                .create();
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
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside cancels as the Cancel button does.
        getParentFragmentManager().setFragmentResult("cancel_from_in_week_custom", new Bundle());
    }
}
