/*
 * Holds typed references to the views of the fragment_alarm_history_details layout: a
 * RecyclerView, an image, a text view, an app bar and a toolbar, under a CoordinatorLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up the five children by id in
 * a fixed order and throws, naming the first one absent. It follows the same pattern as the
 * history list binding, but its root type, list id and app bar id differ, so the two are not
 * interchangeable.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final RecyclerView alarmRecycleViewHistoryDetails;

  @NonNull
  public final TextView alarmSign;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentAlarmHistoryDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView alarmImg, @NonNull RecyclerView alarmRecycleViewHistoryDetails,
      @NonNull TextView alarmSign, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.alarmImg = alarmImg;
    this.alarmRecycleViewHistoryDetails = alarmRecycleViewHistoryDetails;
    this.alarmSign = alarmSign;
    this.appBarLayout = appBarLayout;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alarm_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarmImg;
      ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmImg == null) {
        break missingId;
      }

      id = R.id.alarm_recycle_view_history_details;
      RecyclerView alarmRecycleViewHistoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecycleViewHistoryDetails == null) {
        break missingId;
      }

      id = R.id.alarmSign;
      TextView alarmSign = ViewBindings.findChildViewById(rootView, id);
      if (alarmSign == null) {
        break missingId;
      }

      // Unlike the history list layout, the app bar here uses the id appBarLayout, not
      // appBarLayout2.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the inflated root to be a CoordinatorLayout.
      return new FragmentAlarmHistoryDetailsBinding((CoordinatorLayout) rootView, alarmImg,
          alarmRecycleViewHistoryDetails, alarmSign, appBarLayout, topAppBar);
    }
    // Since id is reassigned before each lookup, a missing topAppBar leaves id at R.id.topAppBar
    // and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
