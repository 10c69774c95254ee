/*
 * Binds the header_navigation_drawer layout, a LinearLayout holding a TextView for the app version
 * and a plain View used as a divider. The inflate overloads create the tree and pass it to bind,
 * which finds both children or throws naming the first one it misses.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final View divider3;

  private HeaderNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersion, @NonNull View divider3) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added manually, so bind gets the layout root itself;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the throw below can report which view was missing,
    // checking appVersion first and then divider3.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.divider3;
      // divider3 is looked up as a plain View, so any view type with this id passes.
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new HeaderNavigationDrawerBinding((LinearLayout) rootView, appVersion, divider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
