/*
 * Shows a list of alarm times as rows, each with its time text and a delete icon, and passes taps
 * to the AlarmItemClickListener given at construction. Both tap handlers report the model's
 * numOrder rather than the adapter position, so the listener identifies items by that number. The
 * row whose numOrder is 0 hides its delete icon. The list is held by reference, so after
 * setAddMoreTimeModels or any change to the list the caller has to notify the adapter itself.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.AddMoreTimeModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.util.List;

public class AddMoreTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG=AddMoreTimeAdapter.class.getSimpleName();
    private List<AddMoreTimeModel> addMoreTimeModels;
    private AlarmItemClickListener alarmItemClickListener;

    /**
     * Both callbacks receive the numOrder of the tapped model, not the row position, so removing a
     * row does not shift the numbers other rows report.
     */
    public interface AlarmItemClickListener {
        void itemClicked(int numOrder);

        void deleteTime(int deleteOrderNum);
    }

    public AddMoreTimeAdapter(List<AddMoreTimeModel> addMoreTimeModels, AlarmItemClickListener alarmItemClickListener) {
        this.addMoreTimeModels = addMoreTimeModels;
        this.alarmItemClickListener = alarmItemClickListener;
    }

    public List<AddMoreTimeModel> getAddMoreTimeModels() {
        return addMoreTimeModels;
    }

    public void setAddMoreTimeModels(List<AddMoreTimeModel> addMoreTimeModels) {
        this.addMoreTimeModels = addMoreTimeModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new AddMoreTimeViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddMoreTimeModel addMoreTimeModel = addMoreTimeModels.get(position);
        AddMoreTimeViewHolder addMoreTimeViewHolder = (AddMoreTimeViewHolder) holder;
        // Listeners are reassigned on every bind, so a recycled holder reports the model it
        // currently shows, captured here, and not the one it showed before.
        addMoreTimeViewHolder.deleteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmItemClickListener.deleteTime(addMoreTimeModel.getNumOrder());
            }
        });
        addMoreTimeViewHolder.tv_alarm_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.d(TAG,"clicked num order:"+String.valueOf(addMoreTimeModel.getNumOrder()));
                alarmItemClickListener.itemClicked(addMoreTimeModel.getNumOrder());
            }
        });
        addMoreTimeViewHolder.bind(addMoreTimeModel);
    }

    @Override
    public int getItemCount() {
        return addMoreTimeModels.size();
    }


    private class AddMoreTimeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor has set itemView, so findViewById
         * already searches the inflated row.
         */
        private MaterialTextView tv_alarm_time = itemView.findViewById(R.id.tv_alarm_time);
        private ImageView deleteTime = itemView.findViewById(R.id.deleteTime);

        public AddMoreTimeViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.list_item_add_more_time, parent, false));

        }

        private void bind(AddMoreTimeModel addMoreTimeModel) {
            tv_alarm_time.setText(addMoreTimeModel.getAlarmTime());
            if (addMoreTimeModel.getNumOrder() == 0) {
                // INVISIBLE rather than GONE keeps the icon's space in the row; the entry with
                // numOrder 0 gets no delete action.
                deleteTime.setVisibility(View.INVISIBLE);
            } else {
                deleteTime.setVisibility(View.VISIBLE);
            }
        }

    }
}
