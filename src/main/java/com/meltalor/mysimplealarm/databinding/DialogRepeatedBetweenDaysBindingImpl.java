/*
 * Concrete binding for the repeated-between-days dialog that turns the model's type into which of
 * the two radio buttons is checked. Setting a model, or a change notice from it, only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and, if any bit was set, writes both checked states. Bit 1 marks a new or wholly
 * changed model, bit 2 a change to field id 12, and bit 4 a full invalidation.
 */
package com.meltalor.mysimplealarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;

public class DialogRepeatedBetweenDaysBindingImpl
extends DialogRepeatedBetweenDaysBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout views' ids to slots 3 and 4 of the array mapBindings fills; the root and
     * the radio buttons take slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 4
     * before the first bind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.noRepeatedLayout, 3);
        sViewsWithIds.put(R.id.customRepeatedLayout, 4);
    }

    public DialogRepeatedBetweenDaysBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogRepeatedBetweenDaysBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot order is 0 root, 1 no-repeat button, 2 custom button, 3 no-repeat layout and 4
        // custom layout; one observable slot is reserved for the model.
        super(dataBindingComponent, view, 1, (LinearLayout)objectArray[4], (RadioButton)objectArray[2], (LinearLayout)objectArray[3], (RadioButton)objectArray[1]);
        this.customRepeatedRadioBtn.setTag(null);
        this.mboundView0 = (LinearLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.noRepeatedRadioBtn.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Returns true only for field ids 0 and 12, which asks the caller for a rebind; any other
     * field id leaves the flags untouched and returns false.
     */
    private boolean onChangeRepeatedBetweenDaysModelInstance(RepeatedBetweenDaysModel repeatedBetweenDaysModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId != 12) return false;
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
        boolean customChecked = false;
        boolean noRepeatedChecked = false;
        // Mask 7 covers all three bits, so any pending change recomputes both states. For example,
        // type 1 checks the custom button and unchecks the other; type 0 or a null model checks
        // the no-repeat button; type 2 leaves both unchecked.
        boolean changed = (dirtyFlags & 7L) != 0L;
        if (changed) {
            int type = repeatedBetweenDaysModel != null ? repeatedBetweenDaysModel.getType() : 0;
            customChecked = type == 1;
            noRepeatedChecked = type == 0;
        }
        // With no dirty bits the views are left as they are, so a rebind with nothing pending does
        // no work.
        if (!changed) return;
        CompoundButtonBindingAdapter.setChecked(this.customRepeatedRadioBtn, customChecked);
        CompoundButtonBindingAdapter.setChecked(this.noRepeatedRadioBtn, noRepeatedChecked);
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
        // registration, so its change notices arrive through onFieldChange with localFieldId 0.
        this.updateRegistration(0, repeatedBetweenDaysModel);
        this.mRepeatedBetweenDaysModelInstance = repeatedBetweenDaysModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id, 8, that setVariable accepts.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (8 != variableId) return false;
        this.setRepeatedBetweenDaysModelInstance((RepeatedBetweenDaysModel)variable);
        return true;
    }
}
