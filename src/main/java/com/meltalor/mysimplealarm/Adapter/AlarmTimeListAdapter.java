/*
 * Shows a read-only list of alarm entries, each row giving the entry's time and order text and,
 * when the adapter was built with the title flag set, its title. CalendarEventAdapter builds one
 * per clock card, with the flag true for custom time lists and false for interval lists. Rows get
 * no click handlers.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.util.List;

public class AlarmTimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomAlarmClockModel> alarmTimeList;
    private boolean isShowTitle;

    public AlarmTimeListAdapter(List<CustomAlarmClockModel> alarmTimeList, boolean mIsShowTitle) {
        this.alarmTimeList = alarmTimeList;
        this.isShowTitle=mIsShowTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new AlarmTimeHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomAlarmClockModel model = alarmTimeList.get(position);
        AlarmTimeHolder alarmTimeHolder = (AlarmTimeHolder) holder;
        alarmTimeHolder.bind(model);
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView queries the count repeatedly during
        // layout.
        MyLog.d("debug","alarmTimeList size ="+String.valueOf(alarmTimeList.size()));
        return alarmTimeList.size();
    }

    private class AlarmTimeHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(), so itemView is already the inflated
         * item_alarm_time row when these lookups happen.
         */
        private MaterialTextView alarmTitleText = (MaterialTextView)itemView.findViewById(R.id.alarmTitleText1);
        private MaterialTextView alarmTimeOrderText = (MaterialTextView)itemView.findViewById(R.id.alarmTimeOrderText1);
        private MaterialTextView alarmTimeText = (MaterialTextView)itemView.findViewById(R.id.alarmTimeText1);


        public AlarmTimeHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_alarm_time, parent, false));
        }

        public void bind(CustomAlarmClockModel customAlarmClockModel) {
            // When the flag is false the title view is left as it is and only the time and order
            // are set.
            if (isShowTitle==true){
                alarmTitleText.setText(customAlarmClockModel.getAlarmTitle());
            }
            alarmTimeText.setText(customAlarmClockModel.getAlarmTime());
            alarmTimeOrderText.setText(customAlarmClockModel.getAlarmOrder());
        }
    }
}
