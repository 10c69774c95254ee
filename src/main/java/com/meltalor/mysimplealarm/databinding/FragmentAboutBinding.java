/*
 * Holds typed references to the views of the fragment_about layout: an icon, app name and version
 * texts, a toolbar and one more text view, all under a RelativeLayout root. The inflate methods
 * build that layout and pass its root to bind. bind looks up the five children by id in order and
 * throws, naming the first one absent, so a returned object has every field set.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvBeian;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvBeian) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.appName = appName;
    this.appVersion = appVersion;
    this.topAppBar = topAppBar;
    this.tvBeian = tvBeian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root; the
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The id is app_Version with a capital V; its field is appVersion.
      id = R.id.app_Version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's declared
      // type.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutIcon, appName, appVersion,
          topAppBar, tvBeian);
    }
    // id still holds whichever lookup failed when the block was broken out of, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
