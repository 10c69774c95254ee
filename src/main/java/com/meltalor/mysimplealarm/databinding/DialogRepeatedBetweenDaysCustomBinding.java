/*
 * Declares the data-binding holder for the dialog_repeated_between_days_custom layout: a
 * NumberPicker, a MaterialTextView and a bindable RepeatedBetweenDaysModel whose setter a subclass
 * implements. The bind and inflate overloads all go through ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component use
 * DataBindingUtil's default component, and the overloads without a parent use a null parent with
 * attachToRoot false. The two view fields are set once; only the model reference changes later,
 * through the setter.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class DialogRepeatedBetweenDaysCustomBinding
extends ViewDataBinding {
    @NonNull
    public final NumberPicker intervalDayPicker;
    @NonNull
    public final MaterialTextView intervalDayText;
    /**
     * Model whose interval day feeds intervalDayText. It is null until a model is set, and the
     * getter returns it as it is.
     */
    @Bindable
    protected RepeatedBetweenDaysModel mRepeatedBetweenDaysModelInstance;

    /**
     * localFieldCount sets how many observable slots the base class reserves;
     * DialogRepeatedBetweenDaysCustomBindingImpl passes 1, for the model.
     */
    protected DialogRepeatedBetweenDaysCustomBinding(Object bindingComponent, View root, int localFieldCount, NumberPicker numberPicker, MaterialTextView materialTextView) {
        super(bindingComponent, root, localFieldCount);
        this.intervalDayPicker = numberPicker;
        this.intervalDayText = materialTextView;
    }

    public static DialogRepeatedBetweenDaysCustomBinding bind(@NonNull View view) {
        return DialogRepeatedBetweenDaysCustomBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRepeatedBetweenDaysCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding of this type for this layout id; any
        // other type fails here with ClassCastException.
        return (DialogRepeatedBetweenDaysCustomBinding)ViewDataBinding.bind(component, view, R.layout.dialog_repeated_between_days_custom);
    }

    @NonNull
    public static DialogRepeatedBetweenDaysCustomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogRepeatedBetweenDaysCustomBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepeatedBetweenDaysCustomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return DialogRepeatedBetweenDaysCustomBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedBetweenDaysCustomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the library adds the inflated view to viewGroup, so viewGroup
        // must not be null in that case.
        return (DialogRepeatedBetweenDaysCustomBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_between_days_custom, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRepeatedBetweenDaysCustomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (DialogRepeatedBetweenDaysCustomBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_repeated_between_days_custom, null, false, component);
    }

    @Nullable
    public RepeatedBetweenDaysModel getRepeatedBetweenDaysModelInstance() {
        return this.mRepeatedBetweenDaysModelInstance;
    }

    /**
     * DialogRepeatedBetweenDaysCustomBindingImpl stores the model, starts observing it and
     * requests a rebind that rewrites intervalDayText; null is accepted and is shown as 0.
     */
    public abstract void setRepeatedBetweenDaysModelInstance(@Nullable RepeatedBetweenDaysModel repeatedBetweenDaysModelInstance);
}
