/*
 * Holds the root LinearLayout and the EditText for an activity title from the dialog_edit_activity
 * layout, resolved once by id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class DialogEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editActivityTitle;

  private DialogEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editActivityTitle) {
    this.rootView = rootView;
    this.editActivityTitle = editActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, not the parent. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, but the labeled block keeps the shared missing-view path: a null
    // result breaks out to throw a NullPointerException naming the id.
    missingId: {
      id = R.id.edit_activity_title;
      EditText editActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (editActivityTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogEditActivityBinding((LinearLayout) rootView, editActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
