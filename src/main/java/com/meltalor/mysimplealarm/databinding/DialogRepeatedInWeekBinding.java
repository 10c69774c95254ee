/*
 * Declares the data-binding holder for the dialog_repeated_in_week layout. It holds two
 * LinearLayouts and two RadioButtons that are set once in the constructor, and a bindable
 * RepeatedInWeekModel whose setter is left to a subclass. Every bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. The overloads
 * without a component use DataBindingUtil's default component, and the overloads without a parent
 * use a null parent with attachToRoot false.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

public abstract class DialogRepeatedInWeekBinding
extends ViewDataBinding {
    @NonNull
    public final LinearLayout customRepeatedLayout;
    @NonNull
    public final RadioButton customRepeatedRadioBtn;
    /**
     * Model bound to this layout's views. It is null until the setter runs, and the getter returns
     * it as it is.
     */
    @Bindable
    protected RepeatedInWeekModel mRepeatedInWeekModelInstance;
    @NonNull
    public final LinearLayout noRepeatedLayout;
    @NonNull
    public final RadioButton noRepeatedRadioBtn;

    /**
     * localFieldCount tells the base class how many observable slots to reserve for bound objects;
     * the subclass supplies the count it needs.
     */
    protected DialogRepeatedInWeekBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, RadioButton radioButton, LinearLayout linearLayout2, RadioButton radioButton2) {
        super(bindingComponent, root, localFieldCount);
        this.customRepeatedLayout = linearLayout;
        this.customRepeatedRadioBtn = radioButton;
        this.noRepeatedLayout = linearLayout2;
        this.noRepeatedRadioBtn = radioButton2;
    }

    public static DialogRepeatedInWeekBinding bind(@NonNull View view) {
        return DialogRepeatedInWeekBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRepeatedInWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding of this type for this layout id; any
        // other type fails here with ClassCastException.
        return (DialogRepeatedInWeekBinding)ViewDataBinding.bind(component, view, R.layout.dialog_repeated_in_week);
    }

    @NonNull
    public static DialogRepeatedInWeekBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogRepeatedInWeekBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepeatedInWeekBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return DialogRepeatedInWeekBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedInWeekBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the library adds the inflated view to viewGroup, so viewGroup
        // must then be non-null.
        return (DialogRepeatedInWeekBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_in_week, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedInWeekBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (DialogRepeatedInWeekBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_in_week, null, false, component);
    }

    @Nullable
    public RepeatedInWeekModel getRepeatedInWeekModelInstance() {
        return this.mRepeatedInWeekModelInstance;
    }

    /**
     * Left to a subclass to store the model and bring the bound views up to date; the parameter is
     * marked nullable, so null must be accepted.
     */
    public abstract void setRepeatedInWeekModelInstance(@Nullable RepeatedInWeekModel repeatedInWeekModelInstance);
}
