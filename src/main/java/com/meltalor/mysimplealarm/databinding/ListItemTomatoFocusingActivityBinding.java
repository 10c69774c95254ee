/*
 * Binds the list_item_tomato_focusing_activity layout, a LinearLayout root with a single required
 * text view for the activity title. inflate creates the row, optionally attaches it, and passes it
 * to bind. bind finds the title by id and wraps it together with the root, or throws a
 * NullPointerException naming the id when the title is absent.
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

public final class ListItemTomatoFocusingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row's only bound child; other views in the layout, if any, get no field here.
   */
  @NonNull
  public final TextView tvActivityTitle;

  private ListItemTomatoFocusingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTomatoFocusingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTomatoFocusingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tomato_focusing_activity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTomatoFocusingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A break from this block skips the return and reaches the throw with id still set to
      // R.id.tv_activityTitle.
      id = R.id.tv_activityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class raises ClassCastException here
      // after the title was found.
      return new ListItemTomatoFocusingActivityBinding((LinearLayout) rootView, tvActivityTitle);
    }
    // With one lookup this message always names tv_activityTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
