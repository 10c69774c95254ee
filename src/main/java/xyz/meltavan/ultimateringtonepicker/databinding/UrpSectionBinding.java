/*
 * Binds the urp_section layout, whose root is a TextView that is also published as urpTextSection.
 * getRoot and that field therefore return the same view. Inflation inflates detached, adds to the
 * parent when asked, and then calls bind.
 */
package xyz.meltavan.ultimateringtonepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.meltavan.ultimateringtonepicker.R;

public final class UrpSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Despite the nullable mark, bind always sets this to the root view, so it is non-null on every
   * binding built here.
   */
  @Nullable
  public final TextView urpTextSection;

  private UrpSectionBinding(@NonNull TextView rootView, @Nullable TextView urpTextSection) {
    this.rootView = rootView;
    this.urpTextSection = urpTextSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UrpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns the root itself. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.urp_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrpSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as the section text, so a root that is not a TextView fails with
    // ClassCastException here.
    TextView urpTextSection = (TextView) rootView;

    return new UrpSectionBinding((TextView) rootView, urpTextSection);
  }
}
