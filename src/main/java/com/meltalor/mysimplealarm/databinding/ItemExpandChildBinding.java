/*
 * Binds the item_expand_child layout: a LinearLayout with three MaterialTextViews for an order
 * number, a time and a title. Both inflate overloads inflate the tree and hand it to bind, which
 * finds each child by id. bind throws a NullPointerException naming the first id it could not
 * find, so every field of a returned instance is non-null. The layout has the same structure as
 * ItemAlarmTimeBinding, but its ids carry no trailing 1.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class ItemExpandChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView alarmTimeOrderText;

  @NonNull
  public final MaterialTextView alarmTimeText;

  @NonNull
  public final MaterialTextView alarmTitleText;

  /**
   * Private so that only bind, after three successful lookups, can build an instance.
   */
  private ItemExpandChildBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView alarmTimeOrderText, @NonNull MaterialTextView alarmTimeText,
      @NonNull MaterialTextView alarmTitleText) {
    this.rootView = rootView;
    this.alarmTimeOrderText = alarmTimeOrderText;
    this.alarmTimeText = alarmTimeText;
    this.alarmTitleText = alarmTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets LayoutInflater attach, so the value passed to bind is the layout root;
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block checks alarmTimeOrderText, alarmTimeText and alarmTitleText in turn. Any
    // miss skips straight to the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.alarmTimeOrderText;
      MaterialTextView alarmTimeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeOrderText == null) {
        break missingId;
      }

      id = R.id.alarmTimeText;
      MaterialTextView alarmTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeText == null) {
        break missingId;
      }

      id = R.id.alarmTitleText;
      MaterialTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemExpandChildBinding((LinearLayout) rootView, alarmTimeOrderText, alarmTimeText,
          alarmTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
