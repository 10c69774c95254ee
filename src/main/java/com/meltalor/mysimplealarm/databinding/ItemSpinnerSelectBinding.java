/*
 * Wraps the item_spinner_select layout, which consists of a single root TextView and nothing else
 * to bind. Both inflate overloads end in bind. bind does no id lookups: it throws on a null root
 * and otherwise casts it to TextView.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalor.mysimplealarm.R;

public final class ItemSpinnerSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the TextView itself; addView is called only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSelectBinding bind(@NonNull View rootView) {
    // No children exist to look up, so a null check is all bind verifies before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView, since getRoot returns this
    // same object typed as TextView.
    return new ItemSpinnerSelectBinding((TextView) rootView);
  }
}
