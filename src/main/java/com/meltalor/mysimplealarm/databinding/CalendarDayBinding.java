/*
 * Wraps the calendar_day layout so callers get its day text, lunar date text, dot view, aux view
 * and root RelativeLayout as typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind, and bind can also be called directly on a view already
 * inflated from this layout. bind resolves each child by id and builds the holder in one step. A
 * finished binding never changes, and bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public final class CalendarDayBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as frameLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View aux;

  @NonNull
  public final TextView exOneDayText;

  @NonNull
  public final View exThreeDotView;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView lunarDateText;

  private CalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull View aux,
      @NonNull TextView exOneDayText, @NonNull View exThreeDotView,
      @NonNull RelativeLayout frameLayout, @NonNull TextView lunarDateText) {
    this.rootView = rootView;
    this.aux = aux;
    this.exOneDayText = exOneDayText;
    this.exThreeDotView = exThreeDotView;
    this.frameLayout = frameLayout;
    this.lunarDateText = lunarDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aux;
      View aux = ViewBindings.findChildViewById(rootView, id);
      if (aux == null) {
        break missingId;
      }

      id = R.id.exOneDayText;
      TextView exOneDayText = ViewBindings.findChildViewById(rootView, id);
      if (exOneDayText == null) {
        break missingId;
      }

      id = R.id.exThreeDotView;
      View exThreeDotView = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDotView == null) {
        break missingId;
      }

      // frameLayout is the root itself, which a child lookup would not find, so it is taken by
      // cast. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.lunarDateText;
      TextView lunarDateText = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateText == null) {
        break missingId;
      }

      return new CalendarDayBinding((RelativeLayout) rootView, aux, exOneDayText, exThreeDotView,
          frameLayout, lunarDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
