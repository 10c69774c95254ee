/*
 * Binds the item_alarm_time layout: a LinearLayout with three MaterialTextViews for an order
 * number, a time and a title. Inflation goes through inflate to bind, which resolves the three
 * children by id in declaration order. It fails with a NullPointerException naming the first id
 * absent from the tree, so a returned binding never holds a null view. Its layout has the same
 * shape as ItemExpandChildBinding, but its ids end in 1.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class ItemAlarmTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView alarmTimeOrderText1;

  @NonNull
  public final MaterialTextView alarmTimeText1;

  @NonNull
  public final MaterialTextView alarmTitleText1;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private ItemAlarmTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView alarmTimeOrderText1, @NonNull MaterialTextView alarmTimeText1,
      @NonNull MaterialTextView alarmTitleText1) {
    this.rootView = rootView;
    this.alarmTimeOrderText1 = alarmTimeOrderText1;
    this.alarmTimeText1 = alarmTimeText1;
    this.alarmTitleText1 = alarmTitleText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the LinearLayout root, then added to parent only
    // on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_alarm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmTimeBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the break leaves id pointing at the failed lookup. Example: if alarmTimeText1 is
    // absent, alarmTimeOrderText1 is found first, then the break fires with id equal to
    // R.id.alarmTimeText1.
    missingId: {
      id = R.id.alarmTimeOrderText1;
      MaterialTextView alarmTimeOrderText1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeOrderText1 == null) {
        break missingId;
      }

      id = R.id.alarmTimeText1;
      MaterialTextView alarmTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeText1 == null) {
        break missingId;
      }

      id = R.id.alarmTitleText1;
      MaterialTextView alarmTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAlarmTimeBinding((LinearLayout) rootView, alarmTimeOrderText1, alarmTimeText1,
          alarmTitleText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
