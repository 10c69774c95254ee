/*
 * Concrete binding that shows the model's interval day as text in intervalDayText; the
 * NumberPicker is only exposed as a field and nothing here writes to it. Setting a model, or a
 * change notice from it, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the object's lock and rewrites the text if any bit was set. Bit
 * 1 marks a new or wholly changed model, bit 2 a change to field id 4, and bit 4 a full
 * invalidation from invalidateAll.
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
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.shawnlin.numberpicker.NumberPicker;

public class DialogRepeatedBetweenDaysCustomBindingImpl
extends DialogRepeatedBetweenDaysCustomBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the picker is looked up by id, into slot 2; slot 0 holds the root and slot 1 the
     * interval text, three slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 4 so
     * that the first bind writes the text.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.interval_day_Picker, 2);
    }

    public DialogRepeatedBetweenDaysCustomBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DialogRepeatedBetweenDaysCustomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The picker comes from slot 2 and the text view from slot 1; one observable slot is
        // reserved for the model.
        super(dataBindingComponent, view, 1, (NumberPicker)objectArray[2], (MaterialTextView)objectArray[1]);
        this.intervalDayText.setTag(null);
        this.mboundView0 = (LinearLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 1 and field id 4 sets bit 2, and both return true to ask for a rebind;
     * other field ids return false and change nothing.
     */
    private boolean onChangeRepeatedBetweenDaysModelInstance(RepeatedBetweenDaysModel repeatedBetweenDaysModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId != 4) return false;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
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
        RepeatedBetweenDaysModel repeatedBetweenDaysModel = this.mRepeatedBetweenDaysModelInstance;
        String intervalDayString = null;
        // Any of bits 1, 2 or 4 triggers a recompute. For example, a model whose getIntervalDay
        // returns 3 shows "3", and a null model shows "0".
        long changed = dirtyFlags & 7L;
        if (changed != 0L) {
            int intervalDay = 0;
            if (repeatedBetweenDaysModel != null) {
                intervalDay = repeatedBetweenDaysModel.getIntervalDay();
            }
            intervalDayString = String.valueOf(intervalDay);
        }
        // With no dirty bits the text view is not touched.
        if (changed == 0L) return;
        TextViewBindingAdapter.setText(this.intervalDayText, intervalDayString);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        return this.onChangeRepeatedBetweenDaysModelInstance((RepeatedBetweenDaysModel)object, fieldId);
    }

    @Override
    public void setRepeatedBetweenDaysModelInstance(RepeatedBetweenDaysModel repeatedBetweenDaysModel) {
        // Registers the new model in observable slot 0 before storing it, replacing any earlier
        // registration, so that its notices reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, repeatedBetweenDaysModel);
        this.mRepeatedBetweenDaysModelInstance = repeatedBetweenDaysModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is handled; any other id returns false and changes nothing.
        if (8 != variableId) return false;
        this.setRepeatedBetweenDaysModelInstance((RepeatedBetweenDaysModel)variable);
        return true;
    }
}
