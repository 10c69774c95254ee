/*
 * Gives typed, non-null access to the views of the fragment_alarm_list layout, so callers reach
 * the action button, alarm list, toolbar and the rest without repeated lookups. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * resolves every child once and hands the references to the private constructor. The returned
 * object then keeps those references together with the root, which getRoot hands back to whoever
 * displays the layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionBtn;

  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final RecyclerView alarmRecycleView;

  @NonNull
  public final TextView alarmSign;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentAlarmListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionBtn, @NonNull ImageView alarmImg,
      @NonNull RecyclerView alarmRecycleView, @NonNull TextView alarmSign,
      @NonNull AppBarLayout appBarLayout2, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.alarmImg = alarmImg;
    this.alarmRecycleView = alarmRecycleView;
    this.alarmSign = alarmSign;
    this.appBarLayout2 = appBarLayout2;
    this.swipeRefresh = swipeRefresh;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
    if (attachToParent) {
      // With attachToParent set, parent must be non-null despite its @Nullable annotation, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a failed lookup can break out of the labeled block and
    // the code after it still knows which view was missing.
    int id;
    missingId: {
      id = R.id.actionBtn;
      FloatingActionButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.alarmImg;
      ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmImg == null) {
        break missingId;
      }

      id = R.id.alarm_recycle_view;
      RecyclerView alarmRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecycleView == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root given to bind is not a CoordinatorLayout.
      return new FragmentAlarmListBinding((CoordinatorLayout) rootView, actionBtn, alarmImg,
          alarmRecycleView, alarmSign, appBarLayout2, swipeRefresh, topAppBar);
    }
    // Lookups run in a fixed order and the first absent view ends the search. For example, if
    // alarmSign were missing, the three lookups before it succeed, id stays at R.id.alarmSign, and
    // the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
