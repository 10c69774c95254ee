/*
 * Binds the activity_tomato_rest_completed layout, whose root is a ScrollView, to two buttons, an
 * image and a title TextView held in public final fields. inflate creates the tree and passes it
 * to bind; bind looks the four views up in field order and constructs the binding only when all
 * are found, so callers can use the fields without null checks. A missing view ends in a
 * NullPointerException naming the first absent id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class ActivityTomatoRestCompletedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button exitScreenBtn;

  @NonNull
  public final Button startFocusingBtn;

  @NonNull
  public final ImageView tomatoImg;

  @NonNull
  public final TextView tvCompletedTomatoTitle;

  private ActivityTomatoRestCompletedBinding(@NonNull ScrollView rootView,
      @NonNull Button exitScreenBtn, @NonNull Button startFocusingBtn, @NonNull ImageView tomatoImg,
      @NonNull TextView tvCompletedTomatoTitle) {
    this.rootView = rootView;
    this.exitScreenBtn = exitScreenBtn;
    this.startFocusingBtn = startFocusingBtn;
    this.tomatoImg = tomatoImg;
    this.tvCompletedTomatoTitle = tvCompletedTomatoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoRestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoRestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_tomato_rest_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoRestCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exitScreenBtn;
      Button exitScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitScreenBtn == null) {
        break missingId;
      }

      id = R.id.startFocusingBtn;
      Button startFocusingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFocusingBtn == null) {
        break missingId;
      }

      id = R.id.tomatoImg;
      ImageView tomatoImg = ViewBindings.findChildViewById(rootView, id);
      if (tomatoImg == null) {
        break missingId;
      }

      // The id is spelled tv_completedTomatoTitle while the field drops the underscore, so search
      // the layout XML by the id spelling, not the field name.
      id = R.id.tv_completedTomatoTitle;
      TextView tvCompletedTomatoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTomatoTitle == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup has succeeded, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new ActivityTomatoRestCompletedBinding((ScrollView) rootView, exitScreenBtn,
          startFocusingBtn, tomatoImg, tvCompletedTomatoTitle);
    }
    // Because id is reassigned before each lookup, it names exactly the view whose lookup returned
    // null, for example R.id.tomatoImg when the first two buttons exist but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
