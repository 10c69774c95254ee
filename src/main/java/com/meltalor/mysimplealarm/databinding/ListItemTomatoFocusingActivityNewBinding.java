/*
 * Binds the list_item_tomato_focusing_activity_new layout: a ConstraintLayout root holding a
 * guideline, a start image and the activity title text. inflate inflates the layout and delegates
 * to bind. bind finds the three children in the order guideline, image, title. The first one
 * missing aborts with a NullPointerException naming its id. The root's type differs from the older
 * activity row binding, which has a LinearLayout root and only the title.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class ListItemTomatoFocusingActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, and it is still required here: bind fails if the
   * layout lacks guideline2.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgStartFocusing;

  @NonNull
  public final TextView tvActivityTitle;

  private ListItemTomatoFocusingActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imgStartFocusing,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imgStartFocusing = imgStartFocusing;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTomatoFocusingActivityNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not turned into layout params, and the
    // row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTomatoFocusingActivityNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tomato_focusing_activity_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTomatoFocusingActivityNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The guideline is checked first, so a layout lacking it fails naming guideline2 even if the
      // image and title are also absent.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_startFocusing;
      // The generic result is inferred as ImageView; a view with this id of an unrelated class
      // raises ClassCastException at this assignment.
      ImageView imgStartFocusing = ViewBindings.findChildViewById(rootView, id);
      if (imgStartFocusing == null) {
        break missingId;
      }

      id = R.id.tv_activityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ListItemTomatoFocusingActivityNewBinding((ConstraintLayout) rootView, guideline2,
          imgStartFocusing, tvActivityTitle);
    }
    // For example, if guideline2 is found but img_startFocusing is not, id is left at
    // R.id.img_startFocusing and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
