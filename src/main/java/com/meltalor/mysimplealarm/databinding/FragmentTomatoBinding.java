/*
 * Binds the tomato timer screen: inflate builds R.layout.fragment_tomato and passes the root to
 * bind. bind resolves eleven views: the app bar and its toolbar, eight buttons and the custom
 * TomatoClockView. It stores them with the CoordinatorLayout root in final public fields. Lookups
 * run one after another, and the first id not found ends the process with a NullPointerException
 * naming it. A binding therefore only exists when every one of those views is present and typed as
 * declared.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.TomatoClockView;

public final class FragmentTomatoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnActivityTitle;

  @NonNull
  public final Button btnChooseActivity;

  @NonNull
  public final Button btnContinueClock;

  @NonNull
  public final Button btnFinishClock;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final Button btnPauseClock;

  @NonNull
  public final Button btnStartClock;

  @NonNull
  public final Button btnTomatoRestTitle;

  /**
   * Unlike the other fields, this is an app-specific view class, so the layout element with id
   * m_view must be a TomatoClockView or the lookup's cast fails.
   */
  @NonNull
  public final TomatoClockView mView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Eight parameters share the Button type, so the argument order in bind is the only thing tying
   * each button to its field; a swapped pair would compile and silently misroute clicks.
   */
  private FragmentTomatoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnActivityTitle,
      @NonNull Button btnChooseActivity, @NonNull Button btnContinueClock,
      @NonNull Button btnFinishClock, @NonNull Button btnFullScreen, @NonNull Button btnPauseClock,
      @NonNull Button btnStartClock, @NonNull Button btnTomatoRestTitle,
      @NonNull TomatoClockView mView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnActivityTitle = btnActivityTitle;
    this.btnChooseActivity = btnChooseActivity;
    this.btnContinueClock = btnContinueClock;
    this.btnFinishClock = btnFinishClock;
    this.btnFullScreen = btnFullScreen;
    this.btnPauseClock = btnPauseClock;
    this.btnStartClock = btnStartClock;
    this.btnTomatoRestTitle = btnTomatoRestTitle;
    this.mView = mView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and no parent supplies layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tomato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id and then looks it up, so a break leaves id naming the first missing view.
    // For example, if btn_pause_clock and m_view were both absent, only btn_pause_clock is
    // reported. Ids in snake case, such as btn_activity_title, feed camel-case locals, such as
    // btnActivityTitle.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_activity_title;
      Button btnActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityTitle == null) {
        break missingId;
      }

      id = R.id.btn_choose_activity;
      Button btnChooseActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseActivity == null) {
        break missingId;
      }

      id = R.id.btn_continue_clock;
      Button btnContinueClock = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueClock == null) {
        break missingId;
      }

      id = R.id.btn_finish_clock;
      Button btnFinishClock = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishClock == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_pause_clock;
      Button btnPauseClock = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseClock == null) {
        break missingId;
      }

      id = R.id.btn_start_clock;
      Button btnStartClock = ViewBindings.findChildViewById(rootView, id);
      if (btnStartClock == null) {
        break missingId;
      }

      id = R.id.btn_tomatoRestTitle;
      Button btnTomatoRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTomatoRestTitle == null) {
        break missingId;
      }

      // Searches below the root for m_view. The result must be a TomatoClockView, matching the
      // field's declared type.
      id = R.id.m_view;
      TomatoClockView mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view. The root must be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new FragmentTomatoBinding((CoordinatorLayout) rootView, appBarLayout, btnActivityTitle,
          btnChooseActivity, btnContinueClock, btnFinishClock, btnFullScreen, btnPauseClock,
          btnStartClock, btnTomatoRestTitle, mView, topAppBar);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
