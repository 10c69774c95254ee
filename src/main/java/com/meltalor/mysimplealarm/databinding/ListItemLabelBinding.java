/*
 * Binds the list_item_label layout: a LinearLayout root, also exposed as itemLabelLayout,
 * containing a delete button, an edit field and a title text view. inflate inflates the layout and
 * passes the root to bind. bind resolves the button and the edit field, casts the root, then
 * resolves the title. The first id it cannot find aborts with a NullPointerException naming that
 * id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

//--- 标签布局 ---

public final class ListItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText edTitle;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout itemLabelLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both rootView and itemLabelLayout receive the same root instance from bind.
   */
  private ListItemLabelBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull EditText edTitle, @NonNull LinearLayout itemLabelLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edTitle = edTitle;
    this.itemLabelLayout = itemLabelLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_label, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the throw below; the checks run in the order
    // button, edit field, title.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      // The root cast comes between two lookups. A root that is not a LinearLayout fails here with
      // ClassCastException only after btn_delete and ed_title have been found, and before tv_title
      // is checked.
      LinearLayout itemLabelLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // itemLabelLayout and the first argument are the same root, cast twice.
      return new ListItemLabelBinding((LinearLayout) rootView, btnDelete, edTitle, itemLabelLayout,
          tvTitle);
    }
    // For example, if btn_delete is absent, no further lookup runs and the message names
    // btn_delete even when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
