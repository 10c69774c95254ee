/*
 * Shows a DateToExecuteModel's delayDays as text in the delay-day dialog. Assigning a model
 * registers this binding as its observer, marks bit 0x1 and schedules a rebind. Changes reported
 * by the model mark bits through onFieldChange. executeBindings then takes and clears the bits
 * under the lock, reads delayDays once and writes its decimal text. The NumberPicker is mapped
 * into a field, but no value is written to it here.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

public class DialogDelaydayBindingImpl extends DialogDelaydayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the picker is found by id, at slot 2. The text view comes from slot 1 and the root
        // from slot 0, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.delay_day_Picker, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDelaydayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, text and picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDelaydayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.shawnlin.numberpicker.NumberPicker) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.delayDayText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field default is already in place; invalidateAll replaces it with 0x4 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDateToExecuteModelInstance((DateToExecuteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateToExecuteModelInstance(@Nullable DateToExecuteModel DateToExecuteModelInstance) {
        // Registers this model under local field 0 so its property changes reach onFieldChange
        // case 0. The flag is set under the lock before the rebind is requested, so
        // executeBindings sees it.
        updateRegistration(0, DateToExecuteModelInstance);
        this.mDateToExecuteModelInstance = DateToExecuteModelInstance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateToExecuteModelInstance((DateToExecuteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateToExecuteModelInstance(DateToExecuteModel DateToExecuteModelInstance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a change that arrives
            // mid-pass from being lost; that change sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dateToExecuteModelInstanceDelayDays = 0;
        java.lang.String dialogDelaydayBindingImpldelayDaysAndroidCharSequenceDialogDelaydayBindingImpldelayDaysStringEmptyString = null;
        com.meltalor.mysimplealarm.entity.DateToExecuteModel dateToExecuteModelInstance = mDateToExecuteModelInstance;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the count stays 0, and the text reads 0.
                if (dateToExecuteModelInstance != null) {
                    // read dateToExecuteModelInstance.delayDays
                    dateToExecuteModelInstanceDelayDays = dateToExecuteModelInstance.getDelayDays();
                }


                // read dateToExecuteModelInstance.delayDays as text
                dialogDelaydayBindingImpldelayDaysAndroidCharSequenceDialogDelaydayBindingImpldelayDaysStringEmptyString = java.lang.String.valueOf(dateToExecuteModelInstanceDelayDays);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: delayDays 7 becomes the string 7. Any of the three bits causes this write,
            // since the same 0x7 mask guards both blocks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayDayText, dialogDelaydayBindingImpldelayDaysAndroidCharSequenceDialogDelaydayBindingImpldelayDaysStringEmptyString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateToExecuteModelInstance
        flag 1 (0x2L): dateToExecuteModelInstance.delayDays
        flag 2 (0x4L): null
    flag mapping end*/
}
