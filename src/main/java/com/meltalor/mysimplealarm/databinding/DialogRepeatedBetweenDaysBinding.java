/*
 * Declares the data-binding holder for the dialog_repeated_between_days layout: two LinearLayouts,
 * two RadioButtons, and a bindable RepeatedBetweenDaysModel whose setter a subclass implements.
 * Every bind and inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with this layout id. The shorter overloads fill in DataBindingUtil's default component, and
 * inflate without a parent uses a null parent with attachToRoot false. The view fields are fixed
 * in the constructor, and only the model reference changes later, through the setter.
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
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;

public abstract class DialogRepeatedBetweenDaysBinding
extends ViewDataBinding {
    @NonNull
    public final LinearLayout customRepeatedLayout;
    @NonNull
    public final RadioButton customRepeatedRadioBtn;
    /**
     * Current model, or null until a model is set; the getter returns this reference as it is.
     */
    @Bindable
    protected RepeatedBetweenDaysModel mRepeatedBetweenDaysModelInstance;
    @NonNull
    public final LinearLayout noRepeatedLayout;
    @NonNull
    public final RadioButton noRepeatedRadioBtn;

    /**
     * localFieldCount tells the base class how many observable slots to reserve for watching bound
     * objects; DialogRepeatedBetweenDaysBindingImpl passes 1, for the model.
     */
    protected DialogRepeatedBetweenDaysBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, RadioButton radioButton, LinearLayout linearLayout2, RadioButton radioButton2) {
        super(bindingComponent, root, localFieldCount);
        this.customRepeatedLayout = linearLayout;
        this.customRepeatedRadioBtn = radioButton;
        this.noRepeatedLayout = linearLayout2;
        this.noRepeatedRadioBtn = radioButton2;
    }

    public static DialogRepeatedBetweenDaysBinding bind(@NonNull View view) {
        return DialogRepeatedBetweenDaysBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRepeatedBetweenDaysBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding of this type for this layout id; if it
        // returns something else, the call fails with ClassCastException.
        return (DialogRepeatedBetweenDaysBinding)ViewDataBinding.bind(component, view, R.layout.dialog_repeated_between_days);
    }

    @NonNull
    public static DialogRepeatedBetweenDaysBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogRepeatedBetweenDaysBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepeatedBetweenDaysBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return DialogRepeatedBetweenDaysBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedBetweenDaysBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the library adds the inflated view to viewGroup, so viewGroup
        // must then be non-null.
        return (DialogRepeatedBetweenDaysBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_between_days, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedBetweenDaysBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (DialogRepeatedBetweenDaysBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_between_days, null, false, component);
    }

    @Nullable
    public RepeatedBetweenDaysModel getRepeatedBetweenDaysModelInstance() {
        return this.mRepeatedBetweenDaysModelInstance;
    }

    /**
     * DialogRepeatedBetweenDaysBindingImpl stores the model, starts observing it and requests a
     * rebind so that the radio buttons follow its type; null is accepted and is treated as type 0.
     */
    public abstract void setRepeatedBetweenDaysModelInstance(@Nullable RepeatedBetweenDaysModel repeatedBetweenDaysModelInstance);
}
