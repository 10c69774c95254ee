/*
 * Holds typed references to the views of the fragment_alarm_history layout: a RecyclerView, an
 * image, a text view, and an app bar with its toolbar, under a FrameLayout root. inflate builds
 * the layout and gives its root to bind. bind finds the five children by id in order and throws on
 * the first one missing, so callers get either a full binding or an exception.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final RecyclerView alarmRecycleViewHistory;

  @NonNull
  public final TextView alarmSign;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentAlarmHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alarmImg, @NonNull RecyclerView alarmRecycleViewHistory,
      @NonNull TextView alarmSign, @NonNull AppBarLayout appBarLayout2,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.alarmImg = alarmImg;
    this.alarmRecycleViewHistory = alarmRecycleViewHistory;
    this.alarmSign = alarmSign;
    this.appBarLayout2 = appBarLayout2;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root rather than parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_alarm_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarmImg;
      ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmImg == null) {
        break missingId;
      }

      // This id is snake case while its field is camel case: alarm_recycle_view_history becomes
      // alarmRecycleViewHistory.
      id = R.id.alarm_recycle_view_history;
      RecyclerView alarmRecycleViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecycleViewHistory == null) {
        break missingId;
      }

      id = R.id.alarmSign;
      TextView alarmSign = ViewBindings.findChildViewById(rootView, id);
      if (alarmSign == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the FrameLayout cast matches
      // getRoot's type.
      return new FragmentAlarmHistoryBinding((FrameLayout) rootView, alarmImg,
          alarmRecycleViewHistory, alarmSign, appBarLayout2, topAppBar);
    }
    // id names the lookup that broke out of the block, e.g. R.id.alarmSign if only the sign text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
