/*
 * Wraps the item_spinner_drop layout, whose root is itself a TextView and the only view exposed.
 * The inflate overloads inflate the layout and call bind, which performs no id lookups: it rejects
 * a null root and casts the rest.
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

public final class ItemSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the TextView root, not the parent, is passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropBinding bind(@NonNull View rootView) {
    // The only check made in bind; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is one TextView, so a root of any other type throws ClassCastException
    // here.
    return new ItemSpinnerDropBinding((TextView) rootView);
  }
}
