/*
 * Declares the view references and the bindable model of a data-binding layout, plus static bind
 * and inflate factories that all route to ViewDataBinding with this layout's id. The concrete Impl
 * subclass supplies the model setter and the binding expressions. Callers obtain a binding from a
 * factory and then set the model.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Base data binding for dialog_one_day_repeated_fixed_interval_time. It holds the hour and minute
 * pickers of the interval, the start and stop time rows with their texts, and a nullable
 * OneDayRepeatedModel.
 */
public abstract class DialogOneDayRepeatedFixedIntervalTimeBinding
extends ViewDataBinding {
    /**
     * Each final view field holds a view of the layout, set once in the constructor and not
     * reassigned.
     */
    @NonNull
    public final MaterialTextView alarmTimeText;
    @NonNull
    public final NumberPicker intervalHourPicker;
    @NonNull
    public final NumberPicker intervalMinPicker;
    @NonNull
    public final LinearLayout setAlarmTimeLayout;
    @NonNull
    public final LinearLayout setStartAlarmTimeLayout;
    @NonNull
    public final MaterialTextView startAlarmTimeText;
    @Bindable
    protected OneDayRepeatedModel mOneDayRepeatedModelInstance;

    /**
     * The Impl passes localFieldCount 1, for the single observed model.
     */
    protected DialogOneDayRepeatedFixedIntervalTimeBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView alarmTimeText, NumberPicker intervalHourPicker, NumberPicker intervalMinPicker, LinearLayout setAlarmTimeLayout, LinearLayout setStartAlarmTimeLayout, MaterialTextView startAlarmTimeText) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.alarmTimeText = alarmTimeText;
        this.intervalHourPicker = intervalHourPicker;
        this.intervalMinPicker = intervalMinPicker;
        this.setAlarmTimeLayout = setAlarmTimeLayout;
        this.setStartAlarmTimeLayout = setStartAlarmTimeLayout;
        this.startAlarmTimeText = startAlarmTimeText;
    }

    /**
     * Binds a view of this layout that is already inflated, using the app-wide default component.
     */
    public static DialogOneDayRepeatedFixedIntervalTimeBinding bind(@NonNull View view) {
        return DialogOneDayRepeatedFixedIntervalTimeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOneDayRepeatedFixedIntervalTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and returns it under this class's type.
        return (DialogOneDayRepeatedFixedIntervalTimeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_one_day_repeated_fixed_interval_time);
    }

    @NonNull
    public static DialogOneDayRepeatedFixedIntervalTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller adds the root view itself.
        return DialogOneDayRepeatedFixedIntervalTimeBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOneDayRepeatedFixedIntervalTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot true adds the root to viewGroup during inflation; false only uses viewGroup
        // for the root's layout parameters.
        return DialogOneDayRepeatedFixedIntervalTimeBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOneDayRepeatedFixedIntervalTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and builds its binding in one step; the component, if given, is
        // handed to binding adapters that need one.
        return (DialogOneDayRepeatedFixedIntervalTimeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_one_day_repeated_fixed_interval_time, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogOneDayRepeatedFixedIntervalTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (DialogOneDayRepeatedFixedIntervalTimeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_one_day_repeated_fixed_interval_time, null, false, component);
    }

    @Nullable
    public OneDayRepeatedModel getOneDayRepeatedModelInstance() {
        return this.mOneDayRepeatedModelInstance;
    }

    /**
     * The Impl registers the model for change notifications and requests a rebind.
     */
    public abstract void setOneDayRepeatedModelInstance(@Nullable OneDayRepeatedModel oneDayRepeatedModelInstance);
}
