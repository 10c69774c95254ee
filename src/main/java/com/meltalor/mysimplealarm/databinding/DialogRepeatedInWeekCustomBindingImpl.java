/*
 * Keeps seven weekday check boxes in step with a List of Boolean, one entry per day from Sunday at
 * index 0 to Saturday at index 6. setBWeekDataList stores the list, sets flag 1 and requests a
 * rebind. executeBindings later takes the flags under the object lock, reads the seven entries,
 * turns null into false and pushes each value to its box. The list itself is not observed, so
 * edits made inside it show only after the setter is called again, even with the same list.
 */
package com.meltalor.mysimplealarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;

public class DialogRepeatedInWeekCustomBindingImpl extends DialogRepeatedInWeekCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven day layouts carry IDs rather than binding tags, so mapBindings places them
        // through this table at slots 8 (Sunday) to 14 (Saturday).
        sViewsWithIds.put(R.id.sundayRepeatedLayout, 8);
        sViewsWithIds.put(R.id.mondayRepeatedLayout, 9);
        sViewsWithIds.put(R.id.tuesdayRepeatedLayout, 10);
        sViewsWithIds.put(R.id.wednesdayRepeatedLayout, 11);
        sViewsWithIds.put(R.id.thursdayRepeatedLayout, 12);
        sViewsWithIds.put(R.id.fridayRepeatedLayout, 13);
        sViewsWithIds.put(R.id.saturdayRepeatedLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRepeatedInWeekCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 7 the check boxes from Sunday to Saturday, and 8 to
        // 14 the layouts listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRepeatedInWeekCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in alphabetical order of name, so the indices jump
        // around: Friday's box is slot 6 and its layout slot 13, while Monday's box is slot 2 and
        // its layout slot 9.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Tags are cleared once mapBindings has used them to locate each box and the root.
        this.fridayRepeatedCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mondayRepeatedCheckBox.setTag(null);
        this.saturdayRepeatedCheckBox.setTag(null);
        this.sundayRepeatedCheckBox.setTag(null);
        this.thursdayRepeatedCheckBox.setTag(null);
        this.tuesdayRepeatedCheckBox.setTag(null);
        this.wednesdayRepeatedCheckBox.setTag(null);
        setRootTag(root);
        // Sets flag 2, which lies inside the 0x6 mask, so the first pass runs; with no list yet it
        // leaves all seven boxes unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since flag 2 alone already reaches the only block that
                // updates views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use for the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to the list setter and id 9 to the model setter. The list cast is unchecked,
        // so a list of another element type fails only when executeBindings assigns an element to
        // a Boolean. Other ids return false.
        if (2 == variableId) {
            setBWeekDataList((java.util.List<java.lang.Boolean>) variable);
        }
        else if (9 == variableId) {
            setRepeatedInWeekModelInstance((com.meltalor.mysimplealarm.entity.RepeatedInWeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBWeekDataList(@Nullable java.util.List<java.lang.Boolean> BWeekDataList) {
        // No observer is registered for the list, so this flag and requestRebind are the only path
        // by which list contents reach the boxes.
        this.mBWeekDataList = BWeekDataList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces id 2 to anyone observing this binding's properties.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRepeatedInWeekModelInstance(@Nullable com.meltalor.mysimplealarm.entity.RepeatedInWeekModel RepeatedInWeekModelInstance) {
        this.mRepeatedInWeekModelInstance = RepeatedInWeekModelInstance;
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
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a setter call during this pass sets fresh
        // flags and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Boolean> bWeekDataList = mBWeekDataList;
        java.lang.Boolean bWeekDataListGet5 = null;
        java.lang.Boolean bWeekDataListGet6 = null;
        java.lang.Boolean bWeekDataListGet0 = null;
        boolean bWeekDataListGet3JavaLangObjectNull = false;
        java.lang.Boolean bWeekDataListGet3 = null;
        java.lang.Boolean bWeekDataListGet1 = null;
        java.lang.Boolean bWeekDataListGet2 = null;
        java.lang.Boolean bWeekDataListGet4 = null;
        boolean bWeekDataListGet5JavaLangObjectNull = false;
        boolean bWeekDataListGet4JavaLangObjectNull = false;
        boolean bWeekDataListGet6JavaLangObjectNull = false;
        boolean bWeekDataListGet1JavaLangObjectNull = false;
        boolean bWeekDataListGet2JavaLangObjectNull = false;
        boolean bWeekDataListGet0JavaLangObjectNull = false;

        // 0x6 covers the list flag and the invalidateAll flag; flag 0 alone does not reach this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null list leaves every entry null, which becomes false below, so all boxes end
                // unchecked. A non-null list must hold at least seven entries, or get throws
                // IndexOutOfBoundsException for a standard List; entries past index 6 are ignored.
                if (bWeekDataList != null) {
                    // read bWeekDataListGet(3)
                    bWeekDataListGet3 = bWeekDataList.get(3);

                    // read bWeekDataListGet(0)
                    bWeekDataListGet0 = bWeekDataList.get(0);

                    // read bWeekDataListGet(3) != null
                    bWeekDataListGet3JavaLangObjectNull = (bWeekDataListGet3) != (null);
                    // read bWeekDataListGet(1)
                    bWeekDataListGet1 = bWeekDataList.get(1);

                    // read bWeekDataListGet(2)
                    bWeekDataListGet2 = bWeekDataList.get(2);

                    // read bWeekDataListGet(4)
                    bWeekDataListGet4 = bWeekDataList.get(4);

                    // read bWeekDataListGet(5)
                    bWeekDataListGet5 = bWeekDataList.get(5);

                    // read bWeekDataListGet(6)
                    bWeekDataListGet6 = bWeekDataList.get(6);
                }


                // read bWeekDataListGet(5) != null
                bWeekDataListGet5JavaLangObjectNull = (bWeekDataListGet5) != (null);
                // read bWeekDataListGet(4) != null
                bWeekDataListGet4JavaLangObjectNull = (bWeekDataListGet4) != (null);
                // read bWeekDataListGet(6) != null
                bWeekDataListGet6JavaLangObjectNull = (bWeekDataListGet6) != (null);
                // read bWeekDataListGet(1) != null
                bWeekDataListGet1JavaLangObjectNull = (bWeekDataListGet1) != (null);
                // read bWeekDataListGet(2) != null
                bWeekDataListGet2JavaLangObjectNull = (bWeekDataListGet2) != (null);
                // read bWeekDataListGet(0) != null
                bWeekDataListGet0JavaLangObjectNull = (bWeekDataListGet0) != (null);
            // Null entries become false through safeUnbox, and non-null ones pass through
            // unchanged. Example: [true, null, false, true, false, false, true] checks Sunday,
            // Wednesday and Saturday and leaves Monday unchecked.
            bWeekDataListGet5 = ((bWeekDataListGet5JavaLangObjectNull)?(bWeekDataListGet5):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet5)));
            bWeekDataListGet4 = ((bWeekDataListGet4JavaLangObjectNull)?(bWeekDataListGet4):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet4)));
            bWeekDataListGet6 = ((bWeekDataListGet6JavaLangObjectNull)?(bWeekDataListGet6):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet6)));
            bWeekDataListGet1 = ((bWeekDataListGet1JavaLangObjectNull)?(bWeekDataListGet1):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet1)));
            bWeekDataListGet2 = ((bWeekDataListGet2JavaLangObjectNull)?(bWeekDataListGet2):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet2)));
            bWeekDataListGet0 = ((bWeekDataListGet0JavaLangObjectNull)?(bWeekDataListGet0):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet0)));
            bWeekDataListGet3 = ((bWeekDataListGet3JavaLangObjectNull)?(bWeekDataListGet3):(androidx.databinding.ViewDataBinding.safeUnbox(bWeekDataListGet3)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Fixed indices: Sunday 0, Monday 1, Tuesday 2, Wednesday 3, Thursday 4, Friday 5,
            // Saturday 6. The adapter calls setChecked only when the state differs, so an
            // unchanged rebind fires no check listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fridayRepeatedCheckBox, bWeekDataListGet5);
            // The adapter takes a primitive boolean; auto-unboxing here cannot meet null, since
            // each null entry was replaced with false before this block.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mondayRepeatedCheckBox, bWeekDataListGet1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saturdayRepeatedCheckBox, bWeekDataListGet6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sundayRepeatedCheckBox, bWeekDataListGet0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thursdayRepeatedCheckBox, bWeekDataListGet4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tuesdayRepeatedCheckBox, bWeekDataListGet2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wednesdayRepeatedCheckBox, bWeekDataListGet3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatedInWeekModelInstance
        flag 1 (0x2L): bWeekDataList
        flag 2 (0x4L): null
    flag mapping end*/
}
