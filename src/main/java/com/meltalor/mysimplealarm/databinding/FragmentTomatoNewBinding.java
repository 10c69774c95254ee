/*
 * Holds typed references to the views of the fragment_tomato_new layout: a floating action button,
 * an app bar with a toolbar, an image, a text label and a RecyclerView, all under a
 * CoordinatorLayout root. Both inflate overloads end in bind, and callers that already have the
 * view tree can call bind directly. bind looks up each child by id in a fixed order and throws on
 * the first one it cannot find. As a result, a constructed instance has every field non-null, each
 * set once in the private constructor.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltalor.mysimplealarm.R;

public final class FragmentTomatoNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionBtn;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView focusImg;

  @NonNull
  public final TextView focusSign;

  @NonNull
  public final RecyclerView focusingActivityRecycler;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private FragmentTomatoNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionBtn, @NonNull AppBarLayout appBarLayout2,
      @NonNull ImageView focusImg, @NonNull TextView focusSign,
      @NonNull RecyclerView focusingActivityRecycler, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.appBarLayout2 = appBarLayout2;
    this.focusImg = focusImg;
    this.focusSign = focusSign;
    this.focusingActivityRecycler = focusingActivityRecycler;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so bind always
    // receives the layout root rather than the parent that LayoutInflater returns when it
    // attaches. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tomato_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and breaks out on a miss. After the block, id
    // names the first absent view in the order actionBtn, appBarLayout2, focusImg, focusSign,
    // focusingActivityRecycler, topAppBar. Example: if focusImg is absent, id holds R.id.focusImg
    // and the two views already found are discarded.
    missingId: {
      id = R.id.actionBtn;
      FloatingActionButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.focusImg;
      ImageView focusImg = ViewBindings.findChildViewById(rootView, id);
      if (focusImg == null) {
        break missingId;
      }

      id = R.id.focusSign;
      TextView focusSign = ViewBindings.findChildViewById(rootView, id);
      if (focusSign == null) {
        break missingId;
      }

      id = R.id.focusingActivityRecycler;
      RecyclerView focusingActivityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (focusingActivityRecycler == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentTomatoNewBinding((CoordinatorLayout) rootView, actionBtn, appBarLayout2,
          focusImg, focusSign, focusingActivityRecycler, topAppBar);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view readably, for example ending in id/focusSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
