/*
 * Lets the user pick any subset of the twelve months and returns the choice as a fragment result.
 * The incoming flags become MyNumber items numbered 1 to 12, shown by a MultiNumberSelectorAdapter
 * in a grid. On OK the selection is read back from those same items, in order, into a 12-entry
 * array stored under "months" for REQUEST_SELECT_MONTH.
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
import com.meltalor.mysimplealarm.entity.MyNumber;

import java.util.ArrayList;
import java.util.List;

public class MonthAlarmSelectMonthDialog extends DialogFragment {
    public static final String REQUEST_SELECT_MONTH="request_select_month";
    /**
     * All months start unselected and stay that way when the dialog has no arguments.
     */
    private boolean[] months=new boolean[12];

    /**
     * Reads indices 0 to 11, so the list must hold at least 12 entries; any entries beyond index
     * 11 are ignored.
     */
    public static MonthAlarmSelectMonthDialog newInstance(List<Boolean> selectedMonthList){
        boolean[] selectedMonths=new boolean[12];
        for (int i=0;i<12;i++){
            selectedMonths[i]=selectedMonthList.get(i);
        }
        Bundle bundle=new Bundle();
        bundle.putBooleanArray("months",selectedMonths);
        MonthAlarmSelectMonthDialog dialog=new MonthAlarmSelectMonthDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.month_alarm_select_month_dialog, null);
        RecyclerView recycler=(RecyclerView)view.findViewById(R.id.recycler);
        List<MyNumber> numberList=new ArrayList<>();
        if (getArguments()!=null){
            months=getArguments().getBooleanArray("months");
        }
        for (int i=0;i<12;i++){
            // Month numbers are 1-based: index 0 is shown as 1 and index 11 as 12, while the
            // selection flag is carried over unchanged.
            numberList.add(new MyNumber(i+1,months[i]));
        }
        MultiNumberSelectorAdapter adapter=new MultiNumberSelectorAdapter(numberList);
        // Seven columns with the default span size of 1 lay the 12 months out in two rows, 7 and
        // then 5.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),7));
        recycler.setAdapter(adapter);

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // j follows list order, which is month order because numberList was filled
                        // from index 0 to 11, so selectedDates[0] is month 1.
                        boolean[] selectedDates=new boolean[12];
                        int j=0;
                        for (MyNumber mynumber:numberList){
                            selectedDates[j]=mynumber.isSelected();
                            j++;
                        }
                        Bundle bundle=new Bundle();
                        bundle.putBooleanArray("months",selectedDates);
                        getParentFragmentManager().setFragmentResult(REQUEST_SELECT_MONTH,bundle);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel sends no fragment result; the dialog only closes.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
    }
}
