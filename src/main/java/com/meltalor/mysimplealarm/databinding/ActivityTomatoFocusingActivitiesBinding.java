/*
 * Binds the activity_tomato_focusing_activities layout, a CoordinatorLayout root holding a
 * floating action button, a RecyclerView and a MaterialToolbar, to public final fields. Both
 * inflate overloads build the view tree and hand it to bind, which is the only caller of the
 * private constructor, so every instance holds non-null references to all three views. bind stops
 * at the first required id it cannot find and throws a NullPointerException naming it.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltalor.mysimplealarm.R;

public final class ActivityTomatoFocusingActivitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addFocusingActivityBtn;

  @NonNull
  public final RecyclerView focusingActivityRecycler;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityTomatoFocusingActivitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addFocusingActivityBtn,
      @NonNull RecyclerView focusingActivityRecycler, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.addFocusingActivityBtn = addFocusingActivityBtn;
    this.focusingActivityRecycler = focusingActivityRecycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoFocusingActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoFocusingActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_tomato_focusing_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoFocusingActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addFocusingActivityBtn;
      FloatingActionButton addFocusingActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFocusingActivityBtn == null) {
        break missingId;
      }

      id = R.id.focusingActivityRecycler;
      RecyclerView focusingActivityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (focusingActivityRecycler == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a layout whose root is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityTomatoFocusingActivitiesBinding((CoordinatorLayout) rootView,
          addFocusingActivityBtn, focusingActivityRecycler, toolBar);
    }
    // id still holds the value set just before the failed lookup, so if only the toolbar is absent
    // the first two checks pass and the message carries the resource name of R.id.toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
