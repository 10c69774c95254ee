/*
 * Shows a dialog of seven weekday rows, each a row layout with a checkbox, for choosing which days
 * an alarm repeats on. The rows edit the bWeekData list of a RepeatedInWeekModel passed in through
 * the fragment arguments, so newInstance must be used to create it. OK posts the edited model on
 * the default EventBus, where AlarmRepeatedInWeekFragment takes it as its confirmed value. Cancel,
 * back or a tap outside instead sets a fragment result on the parent fragment manager under
 * AlarmRepeatedInWeekFragment.CANCEL_FROM_IN_WEEK_CUSTOM, so that dialog can restore its last
 * confirmed model.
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
import com.meltalor.mysimplealarm.databinding.DialogRepeatedInWeekCustomStartofweekMondayBinding;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import org.greenrobot.eventbus.EventBus;

public class AlarmRepeatedInWeekCustomStartOfWeekMondayFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the model and onCreateDialog reads it back.
     */
    private static final String REPEATEDINWEEKMODELCUSTOM="repeatedinweekmodelcustom";

    /**
     * Set in onStart and only used there, to centre the dialog window.
     */
    private Window window;

    /**
     * Model being edited: every click handler toggles one entry of its bWeekData list, and OK
     * posts this same object.
     */
    private RepeatedInWeekModel repeatedInWeekModel;


    /**
     * Saves the model as a Serializable argument, so it is still there if the system recreates the
     * fragment from its arguments.
     */
    public static AlarmRepeatedInWeekCustomStartOfWeekMondayFragment newInstance(RepeatedInWeekModel repeatedInWeekModel){
        Bundle args = new Bundle();
        args.putSerializable(REPEATEDINWEEKMODELCUSTOM,repeatedInWeekModel);
        AlarmRepeatedInWeekCustomStartOfWeekMondayFragment repeatedInWeekCustomStartOfWeekMondayFragment=new AlarmRepeatedInWeekCustomStartOfWeekMondayFragment();
        repeatedInWeekCustomStartOfWeekMondayFragment.setArguments(args);
        return repeatedInWeekCustomStartOfWeekMondayFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        repeatedInWeekModel= (RepeatedInWeekModel) getArguments().getSerializable(REPEATEDINWEEKMODELCUSTOM);


        // Inflated with a null parent because setView on the builder below attaches the root view.
        DialogRepeatedInWeekCustomStartofweekMondayBinding binding= DataBindingUtil.inflate(getLayoutInflater(),R.layout.dialog_repeated_in_week_custom_startofweek_monday,null,false);
        binding.setRepeatedInWeekModelInstance(repeatedInWeekModel);
        binding.setBWeekDataList(repeatedInWeekModel.getbWeekData());

        // bWeekData is indexed 0 for Sunday through 6 for Saturday, as each handler pair shows. A
        // tap on the row does not reach the checkbox, so the handler flips the list entry and
        // flips the checkbox by hand. For example, an entry of false with the box unchecked
        // becomes true with the box checked.
        binding.sundayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(0,!repeatedInWeekModel.getbWeekData().get(0));
                binding.sundayRepeatedCheckBox.setChecked(binding.sundayRepeatedCheckBox.isChecked()==false);
            }
        });
        // A tap on the checkbox already toggles it, so this handler only flips the list entry.
        // setChecked in the row handler does not fire this click listener, so one row tap changes
        // the entry only once.
        binding.sundayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(0,!repeatedInWeekModel.getbWeekData().get(0));
            }
        });
        // Monday is index 1 and follows the same row and checkbox pairing as Sunday.
        binding.mondayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(1,!repeatedInWeekModel.getbWeekData().get(1));
                binding.mondayRepeatedCheckBox.setChecked(binding.mondayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.mondayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(1,!repeatedInWeekModel.getbWeekData().get(1));
            }
        });
        binding.tuesdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(2,!repeatedInWeekModel.getbWeekData().get(2));
                binding.tuesdayRepeatedCheckBox.setChecked(binding.tuesdayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.tuesdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(2,!repeatedInWeekModel.getbWeekData().get(2));
            }
        });
        binding.wednesdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(3,!repeatedInWeekModel.getbWeekData().get(3));
                binding.wednesdayRepeatedCheckBox.setChecked(binding.wednesdayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.wednesdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(3,!repeatedInWeekModel.getbWeekData().get(3));
            }
        });
        binding.thursdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(4,!repeatedInWeekModel.getbWeekData().get(4));
                binding.thursdayRepeatedCheckBox.setChecked(binding.thursdayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.thursdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(4,!repeatedInWeekModel.getbWeekData().get(4));
            }
        });
        binding.fridayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(5,!repeatedInWeekModel.getbWeekData().get(5));
                binding.fridayRepeatedCheckBox.setChecked(binding.fridayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.fridayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(5,!repeatedInWeekModel.getbWeekData().get(5));
            }
        });
        // Saturday is index 6, the last entry that any handler touches.
        binding.saturdayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(6,!repeatedInWeekModel.getbWeekData().get(6));
                binding.saturdayRepeatedCheckBox.setChecked(binding.saturdayRepeatedCheckBox.isChecked()==false);
            }
        });
        binding.saturdayRepeatedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatedInWeekModel.getbWeekData().set(6,!repeatedInWeekModel.getbWeekData().get(6));
            }
        });
        // Insets of 10 at the start and end set the side margins of the dialog background.
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts the same instance that the handlers edited. The subscriber in
                        // AlarmRepeatedInWeekFragment stores it as the confirmed value and
                        // dismisses that dialog too.
                        EventBus.getDefault().post(repeatedInWeekModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only reports through the parent fragment manager. The listener
                        // that AlarmRepeatedInWeekFragment registered under the same key restores
                        // the last confirmed model, and it does not read the "cancel" flag.
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("cancel",true);
                        getParentFragmentManager().setFragmentResult(AlarmRepeatedInWeekFragment.CANCEL_FROM_IN_WEEK_CUSTOM,bundle);
                        MyLog.d("debug","cancel from in week custom dialog");
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is non-null here because onCreateDialog runs before onStart. The gravity is
        // rewritten on each start so the window stays centred.
        window=getDialog().getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        window.setAttributes(attributes);


    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside cancels as the Cancel button does.
        getParentFragmentManager().setFragmentResult(AlarmRepeatedInWeekFragment.CANCEL_FROM_IN_WEEK_CUSTOM, new Bundle());
    }
}
