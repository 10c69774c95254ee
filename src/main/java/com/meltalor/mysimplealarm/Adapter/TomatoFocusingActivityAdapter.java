/*
 * Lists focusing activities by title and sends user actions to a
 * FocusingActivityItemClickListener. A tap on the row reports the activity's id through click, and
 * a tap on the start image reports its id and title through startFocusingClick. Each holder keeps
 * the model it was last given, and both handlers read that field when they fire, so they act on
 * the model the holder has at tap time even after it has been recycled.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.FocusingActivityItemClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;

import java.util.List;

public class TomatoFocusingActivityAdapter extends RecyclerView.Adapter<TomatoFocusingActivityAdapter.FocusingActivityViewHolder> {

    private List<FocusingActivityModel> activities;

    private FocusingActivityItemClickListener clickListener;

    public TomatoFocusingActivityAdapter(List<FocusingActivityModel> activities, FocusingActivityItemClickListener clickListener){
        this.activities = activities;
        this.clickListener = clickListener;
    }

    public List<FocusingActivityModel> getActivities() {
        return activities;
    }

    /**
     * Replaces the list without notifying the adapter, so visible rows keep their old content
     * until something triggers a rebind.
     */
    public void setActivities(List<FocusingActivityModel> activities) {
        this.activities = activities;
    }

    @NonNull
    @Override
    public FocusingActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new FocusingActivityViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusingActivityViewHolder holder, int position) {
        holder.bind(activities.get(position));
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * An inner class, so its handlers can use the outer adapter's clickListener.
     */
    public class FocusingActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private FocusingActivityModel focusingActivityModel;
        private final TextView tv_activityTitle;
        private ImageView img_startFocusing;

        public FocusingActivityViewHolder(LayoutInflater layoutInflater, ViewGroup parent){
            super(layoutInflater.inflate(R.layout.list_item_tomato_focusing_activity_new, parent, false));
            tv_activityTitle = itemView.findViewById(R.id.tv_activityTitle);
            img_startFocusing = itemView.findViewById(R.id.img_startFocusing);
            // Set once here because the holder is itself the listener and reads its current model
            // on each tap, while the image listener is replaced on every bind.
            itemView.setOnClickListener(this);
        }

        public void bind(FocusingActivityModel focusingActivityModel){
            this.focusingActivityModel = focusingActivityModel;
            tv_activityTitle.setText(focusingActivityModel.getTitle());

            img_startFocusing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads through the holder's field, not the bind argument, so it reports
                    // whatever model the holder holds when tapped, including one set through
                    // setFocusingActivityModel.
                    clickListener.startFocusingClick(FocusingActivityViewHolder.this.focusingActivityModel.getId(), FocusingActivityViewHolder.this.focusingActivityModel.getTitle());
                }
            });
        }

        public FocusingActivityModel getFocusingActivityModel() {
            return focusingActivityModel;
        }

        /**
         * Changes which activity both tap handlers report, but leaves the displayed title as it
         * is.
         */
        public void setFocusingActivityModel(FocusingActivityModel focusingActivityModel) {
            this.focusingActivityModel = focusingActivityModel;
        }

        @Override
        public void onClick(View v) {
            clickListener.click(focusingActivityModel.getId());
        }
    }
}
