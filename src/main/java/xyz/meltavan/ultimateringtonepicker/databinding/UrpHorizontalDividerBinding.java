/*
 * Holds the root view of the urp_horizontal_divider layout and exposes nothing but getRoot, since
 * no child views are looked up. The one-argument inflate passes no parent to the three-argument
 * one, and both finish in bind.
 */
package xyz.meltavan.ultimateringtonepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.meltavan.ultimateringtonepicker.R;

public final class UrpHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UrpHorizontalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UrpHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrpHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root itself; attaching happens below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.urp_horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrpHorizontalDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made here, so a root of any View type is accepted.
    return new UrpHorizontalDividerBinding(rootView);
  }
}
