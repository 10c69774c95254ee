/*
 * Wraps the fragment_alarm_today layout, whose only required child is a RecyclerView, together
 * with its FrameLayout root. inflate builds the tree and passes its root to bind, which either
 * returns a binding holding both views or throws NullPointerException naming the missing list.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView alarmRecycleViewToday;

  private FragmentAlarmTodayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView alarmRecycleViewToday) {
    this.rootView = rootView;
    this.alarmRecycleViewToday = alarmRecycleViewToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's root. A non-null parent
    // only lends its layout parameters, and addView below attaches when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_alarm_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_recycle_view_today;
      RecyclerView alarmRecycleViewToday = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecycleViewToday == null) {
        break missingId;
      }

      // Reached only if the single lookup succeeded; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentAlarmTodayBinding((FrameLayout) rootView, alarmRecycleViewToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
