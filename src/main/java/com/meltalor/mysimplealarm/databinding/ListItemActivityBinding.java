/*
 * Wraps the list_item_activity layout in a holder with typed fields for its LinearLayout child,
 * RadioButton and TextView. Both inflate overloads build the view tree and pass its root to bind,
 * which can also be called alone on a tree inflated elsewhere. bind looks up the three children in
 * a fixed order and either returns a holder with every field set or throws naming the first absent
 * id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class ListItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvActivity;

  private ListItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton radio,
      @NonNull TextView tvActivity) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.radio = radio;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent lets the inflater build layout params for the root from it, while false
    // keeps the root detached so only attachToParent decides whether it is added.
    View root = inflater.inflate(R.layout.list_item_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout or
      // this throws ClassCastException.
      return new ListItemActivityBinding((LinearLayout) rootView, linearLayout, radio,
          tvActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
