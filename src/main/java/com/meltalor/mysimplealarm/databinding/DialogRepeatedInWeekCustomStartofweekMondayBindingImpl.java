/*
 * Keeps the seven day check boxes of a weekly-repeat dialog in step with a list of seven Booleans.
 * A caller hands the list in through setBWeekDataList or setVariable, which sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the object's lock
 * and, when bit 0x2 or 0x4 is set, copies each list entry onto a check box. Bits 0x1, 0x2 and 0x4
 * stand for the model, the list and a full refresh. The constructor's invalidateAll sets the
 * full-refresh bit, so the first pass writes all seven boxes.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalor.mysimplealarm.BR;
import com.meltalor.mysimplealarm.R;

import java.util.List;

public class DialogRepeatedInWeekCustomStartofweekMondayBindingImpl extends DialogRepeatedInWeekCustomStartofweekMondayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each day row's layout id to its slot in the bindings array: slots 8 to 14 run
        // Monday to Sunday, after the root at 0 and the check boxes at 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mondayRepeatedLayout, 8);
        sViewsWithIds.put(R.id.tuesdayRepeatedLayout, 9);
        sViewsWithIds.put(R.id.wednesdayRepeatedLayout, 10);
        sViewsWithIds.put(R.id.thursdayRepeatedLayout, 11);
        sViewsWithIds.put(R.id.fridayRepeatedLayout, 12);
        sViewsWithIds.put(R.id.saturdayRepeatedLayout, 13);
        sViewsWithIds.put(R.id.sundayRepeatedLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogRepeatedInWeekCustomStartofweekMondayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots (root, seven boxes, seven rows), so the size must cover the
        // highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRepeatedInWeekCustomStartofweekMondayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding watches; the only one is the model at
        // local field id 0. Arguments follow the superclass's parameter order, alphabetical by
        // day, so the slots jump: Friday's box is slot 5 and its row slot 12.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each bound view carried a tag used while mapping; once the fields hold the views the tag
        // is cleared.
        this.fridayRepeatedCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mondayRepeatedCheckBox.setTag(null);
        this.saturdayRepeatedCheckBox.setTag(null);
        this.sundayRepeatedCheckBox.setTag(null);
        this.thursdayRepeatedCheckBox.setTag(null);
        this.tuesdayRepeatedCheckBox.setTag(null);
        this.wednesdayRepeatedCheckBox.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending model or list bit, but 0x4 alone
                // still passes the 0x6 test in executeBindings, so the next pass rewrites every
                // box.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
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
        // 2 and 9 are the BR ids of the list and the model; any other id returns false so the
        // caller can tell the variable is not part of this layout.
        if (2 == variableId) {
            // A value that is not a List throws ClassCastException here.
            setBWeekDataList((List<Boolean>) variable);
        }
        else if (9 == variableId) {
            setRepeatedInWeekModelInstance((com.meltalor.mysimplealarm.entity.RepeatedInWeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBWeekDataList(@Nullable List<Boolean> BWeekDataList) {
        this.mBWeekDataList = BWeekDataList;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass reloads all seven boxes from this
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setRepeatedInWeekModelInstance(@Nullable com.meltalor.mysimplealarm.entity.RepeatedInWeekModel RepeatedInWeekModelInstance) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // do not change from this call.
        this.mRepeatedInWeekModelInstance = RepeatedInWeekModelInstance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the single observable slot declared by the 1 passed to the
        // superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRepeatedInWeekModelInstance((com.meltalor.mysimplealarm.entity.RepeatedInWeekModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepeatedInWeekModelInstance(com.meltalor.mysimplealarm.entity.RepeatedInWeekModel RepeatedInWeekModelInstance, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change reported for one property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask tested in executeBindings, so this marks
                    // the binding dirty without rewriting any check box.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<Boolean> BWeekDataList = mBWeekDataList;
        Boolean javaLangBooleanBWeekDataList0 = null;
        Boolean javaLangBooleanBWeekDataList1 = null;
        Boolean javaLangBooleanBWeekDataList2 = null;
        Boolean javaLangBooleanBWeekDataList3 = null;
        Boolean javaLangBooleanBWeekDataList4 = null;
        Boolean javaLangBooleanBWeekDataList5 = null;
        Boolean javaLangBooleanBWeekDataList6 = null;
        // These start false, so a null list leaves every box unchecked.
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList0 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList1 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList2 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList3 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList4 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList5 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList6 = false;

        // 0x6 is the list bit (0x2) or the full-refresh bit (0x4); a model-only change (0x1) skips
        // all reads.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null list skips the reads; otherwise the list needs at least seven entries or
                // get throws IndexOutOfBoundsException. Index 0 is Sunday, 1 Monday, through 6
                // Saturday.
                if (BWeekDataList != null) {
                    // read BWeekDataList.get(3)
                    javaLangBooleanBWeekDataList3 = BWeekDataList.get(3);
                    // read BWeekDataList.get(4)
                    javaLangBooleanBWeekDataList4 = BWeekDataList.get(4);
                    // read BWeekDataList.get(0)
                    javaLangBooleanBWeekDataList0 = BWeekDataList.get(0);
                    // read BWeekDataList.get(5)
                    javaLangBooleanBWeekDataList5 = BWeekDataList.get(5);
                    // read BWeekDataList.get(1)
                    javaLangBooleanBWeekDataList1 = BWeekDataList.get(1);
                    // read BWeekDataList.get(2)
                    javaLangBooleanBWeekDataList2 = BWeekDataList.get(2);
                    // read BWeekDataList.get(6)
                    javaLangBooleanBWeekDataList6 = BWeekDataList.get(6);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(3))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList3 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(4))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList4 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList4);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(0))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(5))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList5 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList5);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(1))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList1 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(2))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList2 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(BWeekDataList.get(6))
                androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList6 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanBWeekDataList6);
        }
        // safeUnbox has turned each null entry into false, so [null, true, ...] leaves Sunday
        // unchecked and Monday checked.
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: [false, true, true, true, true, true, false] checks Monday to Friday and
            // clears Saturday and Sunday.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fridayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mondayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saturdayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sundayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thursdayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tuesdayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wednesdayRepeatedCheckBox, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanBWeekDataList3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatedInWeekModelInstance
        flag 1 (0x2L): BWeekDataList
        flag 2 (0x4L): null
    flag mapping end*/
}
