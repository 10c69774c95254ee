/*
 * Keeps two text views in step with a OneDayRepeatedModel's start and stop alarm times. Setting
 * the model registers a change listener at local slot 0 and sets dirty bit 1. Change events from
 * the model reach onFieldChange, which sets bit 1, 2 or 4. executeBindings then takes and clears
 * the flags under the lock and rewrites only the texts whose bits are set. invalidateAll sets bit
 * 8, which rewrites both texts.
 */
package com.meltalor.mysimplealarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Shows the model's start and stop times as text. The pickers and the two rows are only located
 * here, with no value bound to them.
 */
public class DialogOneDayRepeatedFixedIntervalTimeBindingImpl
extends DialogOneDayRepeatedFixedIntervalTimeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills, so the constructor can
     * cast each slot to its view type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root, slot 1 the start time text and slot 2 the stop time text. Views with
        // an id but no expression follow from slot 3.
        sViewsWithIds.put(R.id.interval_hour_Picker, 3);
        sViewsWithIds.put(R.id.interval_min_Picker, 4);
        sViewsWithIds.put(R.id.setStartAlarmTimeLayout, 5);
        sViewsWithIds.put(R.id.setAlarmTimeLayout, 6);
    }

    public DialogOneDayRepeatedFixedIntervalTimeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root, the two bound texts and the four views listed in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogOneDayRepeatedFixedIntervalTimeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The 1 is the number of observed objects, here only the model at local slot 0. The
        // arguments take slots 2, 3, 4, 6, 5 and 1 in that order, so reordering the slots would
        // put views into the wrong fields.
        super(dataBindingComponent, view, 1, (MaterialTextView)objectArray[2], (NumberPicker)objectArray[3], (NumberPicker)objectArray[4], (LinearLayout)objectArray[6], (LinearLayout)objectArray[5], (MaterialTextView)objectArray[1]);
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.alarmTimeText.setTag(null);
        this.mboundView0 = (LinearLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.startAlarmTimeText.setTag(null);
        this.setRootTag(view);
        // Queues the first binding, so both texts are filled from whatever model is set by then.
        this.invalidateAll();
    }

    private boolean onChangeOneDayRepeatedModelInstance(OneDayRepeatedModel oneDayRepeatedModel, int fieldId) {
        // Dirty bits: 1 means the model was replaced or reported all properties changed (fieldId
        // 0), 2 means startAlarmTime (10) changed, 4 means stopAlarmTime (11) changed, 8 means a
        // full invalidate.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId != 11) return false;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OneDayRepeatedModel oneDayRepeatedModel = this.mOneDayRepeatedModelInstance;
        String startAlarmTime = null;
        String stopAlarmTime = null;
        // 15 is 1|2|4|8, so any dirty bit reads both getters, even when only one property changed.
        if ((dirtyFlags & 15L) != 0L && oneDayRepeatedModel != null) {
            startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
            stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
        }
        // A null model shows empty texts.
        if ((dirtyFlags & 11L) != 0L) {
            // 11 is 1|2|8. For example, a stopAlarmTime change sets only 4, and 4 & 11 is 0, so
            // the start text is not rewritten.
            TextViewBindingAdapter.setText(this.startAlarmTimeText, startAlarmTime);
        }
        // 13 is 1|4|8, the stop-text counterpart of the mask above.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.alarmTimeText, stopAlarmTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the model, is observed; events from any other slot are ignored.
        if (localFieldId != 0) return false;
        return this.onChangeOneDayRepeatedModelInstance((OneDayRepeatedModel)object, fieldId);
    }

    @Override
    public void setOneDayRepeatedModelInstance(OneDayRepeatedModel oneDayRepeatedModel) {
        // Moves the change listener from the old model to the new one, so events from the old
        // model stop arriving.
        this.updateRegistration(0, oneDayRepeatedModel);
        this.mOneDayRepeatedModelInstance = oneDayRepeatedModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 7 is the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        this.notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted. Any other id returns false without touching the model.
        if (7 != variableId) return false;
        // An object that is not a OneDayRepeatedModel throws ClassCastException here.
        this.setOneDayRepeatedModelInstance((OneDayRepeatedModel)variable);
        return true;
    }
}
