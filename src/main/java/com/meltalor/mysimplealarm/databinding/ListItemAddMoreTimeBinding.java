/*
 * Wraps the list_item_add_more_time layout, exposing its delete ImageView, time MaterialTextView
 * and root LinearLayout. inflate builds the tree and hands it to bind, which finds the two
 * children by id and throws with the first missing id's resource name if either is absent.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class ListItemAddMoreTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTime;

  @NonNull
  public final LinearLayout tttt;

  @NonNull
  public final MaterialTextView tvAlarmTime;

  private ListItemAddMoreTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTime, @NonNull LinearLayout tttt,
      @NonNull MaterialTextView tvAlarmTime) {
    this.rootView = rootView;
    this.deleteTime = deleteTime;
    this.tttt = tttt;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_add_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddMoreTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteTime;
      ImageView deleteTime = ViewBindings.findChildViewById(rootView, id);
      if (deleteTime == null) {
        break missingId;
      }

      // Taken by cast rather than by id lookup, since ViewBindings.findChildViewById searches the
      // root's children and would not return the root itself.
      LinearLayout tttt = (LinearLayout) rootView;

      id = R.id.tv_alarm_time;
      MaterialTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      return new ListItemAddMoreTimeBinding((LinearLayout) rootView, deleteTime, tttt,
          tvAlarmTime);
    }
    // Only reached via break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
