/*
 * Shows the days 1 to 31 as a seven-column grid of selectable numbers, seeded from the boolean
 * array passed to newInstance, and reports how the dialog ended. OK collects the selection state
 * of each number into a list and posts it as a SelectedDatesOfMonthAlarm on the default EventBus.
 * Cancel instead sets a fragment result under CANCEL_FROM_DAY_OF_MONTH_DIALOG. The OK handler
 * reads the same MyNumber objects that were handed to the adapter.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Adapter.MultiNumberSelectorAdapter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.MyNumber;
import com.meltalor.mysimplealarm.entity.SelectedDatesOfMonthAlarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DayOfMonthFragment extends DialogFragment {
    private static final String TAG = DayOfMonthFragment.class.getSimpleName();

    /**
     * A parent listener can watch this request key to learn the dialog was cancelled rather than
     * confirmed.
     */
    public static final String CANCEL_FROM_DAY_OF_MONTH_DIALOG = "cancel_from_day_of_month_dialog";

    private Map<Integer, Boolean> selectedDates = new HashMap<>();

    /**
     * Index 0 is day 1 and index 30 is day 31; it is all false when no arguments are set.
     */
    boolean[] dates = new boolean[31];

    public static DayOfMonthFragment newInstance(boolean[] dates) {
        Bundle args = new Bundle();
        args.putBooleanArray("dates",dates);
        DayOfMonthFragment fragment = new DayOfMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_day_of_month_fragment, null);
        // A supplied array replaces the default and must hold at least 31 entries, since the loop
        // below reads indexes 0 to 30.
        if (getArguments() != null)
            dates = getArguments().getBooleanArray("dates");

        RecyclerView monthRecycler = itemView.findViewById(R.id.recycler);

        List<MyNumber> numberList = new ArrayList<>();

        // For example, dates[4] true creates MyNumber(5, true), so day 5 starts selected.
        for (int i = 0; i < 31; i++) {
            int d = i + 1;
            numberList.add(new MyNumber(d, dates[i]));
        }

        MultiNumberSelectorAdapter multiNumberSelectorAdapter = new MultiNumberSelectorAdapter(numberList);
        // Seven columns lay the 31 days out as four full rows and a fifth row of three.
        monthRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        monthRecycler.setAdapter(multiNumberSelectorAdapter);

        MyLog.d(TAG, "onCreateDialog");

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(itemView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list follows numberList order, so index i again means day i+1,
                        // matching the layout of the incoming array.
                        List<Boolean> selectedDatesList = new ArrayList<>();
                        for (MyNumber myNumber : numberList) {
                            selectedDatesList.add(myNumber.isSelected());
                        }
                        SelectedDatesOfMonthAlarm selectedDatesOfMonthAlarm = new SelectedDatesOfMonthAlarm();
                        // The type value is 1 for every result this dialog posts.
                        selectedDatesOfMonthAlarm.setTypeOfMonthAlarmDate(1);
                        selectedDatesOfMonthAlarm.setSelectedDates(selectedDatesList);
                        MyLog.d(TAG, "selected month dates: " + selectedDatesOfMonthAlarm.toString());
                        // Delivered to EventBus subscribers of SelectedDatesOfMonthAlarm, not
                        // through the fragment manager, so a parent needs both an EventBus
                        // subscription and a fragment result listener to see either outcome.
                        EventBus.getDefault().post(selectedDatesOfMonthAlarm);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle args = new Bundle();
                        args.putBoolean("cancel", true); //随意放置一个内容
                        // Listeners react to the request key; the boolean inside is only a
                        // placeholder value.
                        getParentFragmentManager().setFragmentResult(CANCEL_FROM_DAY_OF_MONTH_DIALOG, args);
                        MyLog.d("debug", "cancel from  day of month dialog");
                    }
                })
                .create();
    }
}
