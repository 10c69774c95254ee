/*
 * Binds the list_item_number layout: a LinearLayout root, also exposed as layout, with one
 * required text view, tv_num. inflate builds the view tree and passes the root to bind. bind casts
 * the root and then finds tv_num, throwing a NullPointerException that names the id if it is
 * absent.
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

public final class ListItemNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it by id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNum;

  private ListItemNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_number, parent, false);
    // The parent gets the view only after inflation, and it must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taking this field from the root needs no lookup. A root that is not a LinearLayout fails
      // here with ClassCastException before tv_num is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is passed in both the rootView and the layout positions.
      return new ListItemNumberBinding((LinearLayout) rootView, layout, tvNum);
    }
    // The only lookup is tv_num, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
