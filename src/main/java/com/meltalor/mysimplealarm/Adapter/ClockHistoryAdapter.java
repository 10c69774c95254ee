/*
 * Displays a read-only list of clock history records, one row per record, with its title, set time
 * and actual time. The adapter keeps the list passed to its constructor and creates one holder per
 * visible row. Rows have no click handling.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.ClockHistory;

import java.util.List;

public class ClockHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ClockHistory> clockHistoryList;

    public ClockHistoryAdapter(List<ClockHistory> clockHistoryList) {
        this.clockHistoryList = clockHistoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ClockHistoryViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder in this adapter, so the cast to the private
        // holder type always holds.
        ClockHistory clockHistory = clockHistoryList.get(position);
        ClockHistoryViewHolder clockHistoryViewHolder = (ClockHistoryViewHolder) holder;
        clockHistoryViewHolder.bind(clockHistory);
    }

    @Override
    public int getItemCount() {
        return clockHistoryList.size();
    }

    private class ClockHistoryViewHolder extends RecyclerView.ViewHolder{
        private ClockHistory clockHistory;
        /**
         * These initializers run after super(...), so itemView is already the inflated
         * list_item_clock_history row when the views are looked up.
         */
        private TextView tv_title = itemView.findViewById(R.id.tv_title);
        private TextView tv_setTime = itemView.findViewById(R.id.tv_setTime);
        private TextView tv_realTime = itemView.findViewById(R.id.tv_realTime);

        public ClockHistoryViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            super(layoutInflater.inflate(R.layout.list_item_clock_history, viewGroup, false));
        }

        /**
         * All three texts are set on every bind, so a reused holder never keeps text from its
         * previous record.
         */
        public void bind(ClockHistory clockHistory){
            this.clockHistory = clockHistory;
            tv_title.setText(clockHistory.getTitle());
            tv_setTime.setText(clockHistory.getSetTime());
            tv_realTime.setText(clockHistory.getRealTime());
        }
    }
}
