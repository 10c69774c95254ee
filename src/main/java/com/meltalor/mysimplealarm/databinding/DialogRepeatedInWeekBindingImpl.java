/*
 * Drives a dialog's two radio buttons from a RepeatedInWeekModel: type 0 checks the no-repeat
 * button, type 1 checks the custom-repeat button, and any other type leaves both unchecked. The
 * model setter and later model notifications both OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the object lock, reads the type once and
 * sets both buttons. The constructor's invalidateAll makes sure the first pass runs even if no
 * model is ever set.
 */
package com.meltalor.mysimplealarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;

public class DialogRepeatedInWeekBindingImpl extends DialogRepeatedInWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two layouts carry IDs rather than binding tags, so mapBindings finds them through
        // this table and stores them at slots 3 and 4, where the constructor casts them.
        sViewsWithIds.put(R.id.noRepeatedLayout, 3);
        sViewsWithIds.put(R.id.customRepeatedLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRepeatedInWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 the tagged radio buttons, 3 and 4 the layouts listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRepeatedInWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed model slot used by updateRegistration(0, ...); each cast
        // must match the slot its view was mapped to.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        this.customRepeatedRadioBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noRepeatedRadioBtn.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs; with no model the type stays 0
        // and the no-repeat button starts checked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 2 alone falls inside the 0x7 mask that
                // executeBindings tests.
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
        // Id 9 is the same id announced by notifyPropertyChanged in the setter; any other id
        // returns false, so the caller knows the variable was not taken.
        if (9 == variableId) {
            setRepeatedInWeekModelInstance((com.meltalor.mysimplealarm.entity.RepeatedInWeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepeatedInWeekModelInstance(@Nullable com.meltalor.mysimplealarm.entity.RepeatedInWeekModel RepeatedInWeekModelInstance) {
        // Moves the slot-0 listener from the old model to the new one, or drops it for null, so
        // later model notifications reach onFieldChange.
        updateRegistration(0, RepeatedInWeekModelInstance);
        this.mRepeatedInWeekModelInstance = RepeatedInWeekModelInstance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRepeatedInWeekModelInstance((com.meltalor.mysimplealarm.entity.RepeatedInWeekModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepeatedInWeekModelInstance(com.meltalor.mysimplealarm.entity.RepeatedInWeekModel RepeatedInWeekModelInstance, int fieldId) {
        // Id 0 means the whole model changed and sets flag 0; id 12 sets flag 1 for the type.
        // Returning true tells the base class to schedule a rebind; other ids are ignored.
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // flags and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean customRepeatedRadioBtnChecked = false;
        com.meltalor.mysimplealarm.entity.RepeatedInWeekModel repeatedInWeekModelInstance = mRepeatedInWeekModelInstance;
        int repeatedInWeekModelInstanceType = 0;
        java.lang.Boolean noRepeatedRadioBtnChecked = false;

        // Every flag lies inside 0x7, so any change recomputes both buttons; with type 2, for
        // example, both comparisons are false and neither button is checked.
        if ((dirtyFlags & 0x7L) != 0) {



                if (repeatedInWeekModelInstance != null) {
                    // read repeatedInWeekModelInstance.type
                    repeatedInWeekModelInstanceType = repeatedInWeekModelInstance.getType();
                }


                // type 0 checks the no-repeat button
                noRepeatedRadioBtnChecked = (repeatedInWeekModelInstanceType) == (0);



                // type 1 checks the custom-repeat button
                customRepeatedRadioBtnChecked = (repeatedInWeekModelInstanceType) == (1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customRepeatedRadioBtn, customRepeatedRadioBtnChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noRepeatedRadioBtn, noRepeatedRadioBtnChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatedInWeekModelInstance._all
        flag 1 (0x2L): repeatedInWeekModelInstance.type
        flag 2 (0x4L): null
    flag mapping end*/
}
