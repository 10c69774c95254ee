/*
 * Binds the item_expand_group layout, whose RelativeLayout root holds an icon ImageView and two
 * TextViews for a title and a split line. The inflate overloads create the tree and pass it to
 * bind. bind resolves the three children by id and throws with the resource name of the first one
 * absent.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class ItemExpandGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIco;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView splitLines;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private ItemExpandGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView groupIco,
      @NonNull TextView groupTitle, @NonNull TextView splitLines) {
    this.rootView = rootView;
    this.groupIco = groupIco;
    this.groupTitle = groupTitle;
    this.splitLines = splitLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root, not the parent, reaches bind; the manual
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_expand_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandGroupBinding bind(@NonNull View rootView) {
    int id;
    // Ids are snake_case here (group_ico, group_title, split_lines) while the fields are
    // camelCase. The ids are checked in that order, and id keeps the value of the failed lookup
    // for the message.
    missingId: {
      id = R.id.group_ico;
      ImageView groupIco = ViewBindings.findChildViewById(rootView, id);
      if (groupIco == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.split_lines;
      TextView splitLines = ViewBindings.findChildViewById(rootView, id);
      if (splitLines == null) {
        break missingId;
      }

      // Unlike the other item bindings, this cast expects a RelativeLayout root.
      return new ItemExpandGroupBinding((RelativeLayout) rootView, groupIco, groupTitle, splitLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
