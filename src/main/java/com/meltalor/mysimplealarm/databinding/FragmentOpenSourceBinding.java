/*
 * Gives the open-source screen a typed handle to its views: inflate builds
 * R.layout.fragment_open_source and passes the root to bind. bind finds the toolbar by id and
 * freezes it with the root in a new binding. Either entry point ends in the same lookup, so a
 * layout lacking the toolbar id fails identically whether the caller inflates or binds an existing
 * view.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public final class FragmentOpenSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentOpenSourceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. Attaching
    // happens by hand afterwards, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSourceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when the toolbar was found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentOpenSourceBinding((FrameLayout) rootView, topAppBar);
    }
    // Only reached by the break, so id still holds the toolbar id. The resource name turns that
    // bare integer into a readable package:id/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
