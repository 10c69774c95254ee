/*
 * Data-binding holder for calendar_header that exposes the nested legend container binding as
 * legendLayout. The class is abstract, so instances come only from the static factories. These
 * delegate to ViewDataBinding to inflate or bind calendar_header and return the class registered
 * for that layout. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public abstract class CalendarHeaderBinding extends ViewDataBinding {
  /**
   * Supplied through the constructor and fixed for the life of this binding. It gives typed access
   * to the included legend container's root.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; only legendLayout is stored here.
   */
  protected CalendarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarDayLegendContainerBinding legendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendLayout = legendLayout;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CalendarHeaderBinding>inflateInternal(inflater, R.layout.calendar_header, parent, attachToParent, component);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarHeaderBinding>inflateInternal(inflater, R.layout.calendar_header, null, false, component);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarHeaderBinding)bind(component, view, R.layout.calendar_header);
  }
}
