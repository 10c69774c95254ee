/*
 * Connects the date-picker dialog layout to a DateToExecuteModel. It maps the root LinearLayout
 * and the DatePicker out of the inflated view and keeps a dirty-flag word guarded by the binding's
 * own lock. When bindings execute it only clears that word. Setting the model only stores the
 * reference, and executeBindings writes nothing to the views, so the picker's state is left to the
 * calling code.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

public class DialogDateCustomBindingImpl extends DialogDateCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the picker has an id mapped here. Its slot 1 must match the bindings[1] cast in the
        // private constructor, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateToExecute, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDateCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: slot 0 for the root and slot 1 for the picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogDateCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.DatePicker) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so the all-ones default is already set
        // here. invalidateAll replaces it with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from the constructor until
            // executeBindings clears the word.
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
        // Stores the reference only. No observer is registered and no flag is set, so changing
        // this model does not schedule a rebind.
        this.mDateToExecuteModelInstance = DateToExecuteModelInstance;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateToExecuteModelInstance
        flag 1 (0x2L): null
    flag mapping end*/
}
