/*
 * Keeps two radio buttons in step with a DateToExecuteModel's type: type 1 checks the date option
 * and type 0 checks the delay-days option. Setting the model registers this binding as an
 * observer, sets a dirty bit and schedules a rebind. Later changes on the observed model arrive
 * through onFieldChange and set further bits. executeBindings snapshots and clears the bits under
 * the lock, reads the type once and writes both buttons' checked state.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

public class DialogDateToExecuteBindingImpl extends DialogDateToExecuteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The layouts take slots 3 and 4. The private constructor reads the delay radio button
        // from slot 1 and the date radio button from slot 2, so these numbers and those casts must
        // agree.
        sViewsWithIds.put(R.id.chooseDelayDaysLayout, 3);
        sViewsWithIds.put(R.id.chooseDateLayout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDateToExecuteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDateToExecuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        this.chooseDateRadioBtn.setTag(null);
        this.chooseDelayDaysRadioBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 instead of OR-ing. That bit still falls inside the
                // 0x7 mask, so the next executeBindings re-reads the model and rewrites both
                // buttons.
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
        // Registers this model under local field 0, so its change events reach onFieldChange case
        // 0.
        updateRegistration(0, DateToExecuteModelInstance);
        this.mDateToExecuteModelInstance = DateToExecuteModelInstance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that bindable property 1 changed, then schedules
        // executeBindings.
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
        else if (fieldId == 12) {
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
            // Snapshot and clear under the lock. A change that lands while the views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int typeValue = 0;
        boolean boollieviewbindingrwChooseDateRadioBtnAndroidCheckedAttrCheck = false;
        boolean boollieviewbindingrwChooseDelayDaysRadioBtnAndroidCheckedAttrCheck = false;
        com.meltalor.mysimplealarm.entity.DateToExecuteModel dateToExecuteModelInstance = mDateToExecuteModelInstance;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves typeValue at 0, so the delay-days button ends up checked and
                // the date button unchecked.
                if (dateToExecuteModelInstance != null) {
                    // read dateToExecuteModelInstance.type
                    typeValue = dateToExecuteModelInstance.getType();
                }


                // read dateToExecuteModelInstance.type == 1
                boollieviewbindingrwChooseDateRadioBtnAndroidCheckedAttrCheck = (typeValue) == (1);
                // read dateToExecuteModelInstance.type == 0
                boollieviewbindingrwChooseDelayDaysRadioBtnAndroidCheckedAttrCheck = (typeValue) == (0);
        }
        // Example: type 1 gives true for the date button and false for the delay button. Type 2
        // gives false for both, leaving neither checked.
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chooseDateRadioBtn, boollieviewbindingrwChooseDateRadioBtnAndroidCheckedAttrCheck);
            CompoundButtonBindingAdapter.setChecked(this.chooseDelayDaysRadioBtn, boollieviewbindingrwChooseDelayDaysRadioBtnAndroidCheckedAttrCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateToExecuteModelInstance
        flag 1 (0x2L): dateToExecuteModelInstance.type
        flag 2 (0x4L): null
    flag mapping end*/
}
