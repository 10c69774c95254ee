/*
 * Wraps the root of the urp_empty layout, which bind casts to a TextView, so callers get a typed
 * view back from getRoot. Both inflate overloads end in bind, which holds the null check and the
 * cast.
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

public final class UrpEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UrpEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UrpEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrpEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the call return the layout root rather than the parent; the view
    // is then added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.urp_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrpEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new UrpEmptyBinding((TextView) rootView);
  }
}
