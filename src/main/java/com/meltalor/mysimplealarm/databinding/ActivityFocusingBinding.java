/*
 * Binds the views of the activity_focusing layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and then pass its root to
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each required child by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. getRoot returns the top ConstraintLayout that the
 * binding was built from.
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
import com.meltalor.mysimplealarm.TomatoClockView;

public final class ActivityFocusingBinding implements ViewBinding {
  /**
   * The view handed to bind; the public field root refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgColorBg;

  @NonNull
  public final ImageView imgFocusingBg;

  @NonNull
  public final ImageView imgFocusingPause;

  @NonNull
  public final ImageView imgFocusingStart;

  @NonNull
  public final ImageView imgFocusingStop;

  @NonNull
  public final ImageView imgLandPortrait;

  @NonNull
  public final ImageView imgMusicOnOff;

  /**
   * Not a child lookup: bind fills this by casting the root view itself, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TomatoClockView tomatoClockView;

  @NonNull
  public final TextView tvFocusingTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityFocusingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imgColorBg, @NonNull ImageView imgFocusingBg,
      @NonNull ImageView imgFocusingPause, @NonNull ImageView imgFocusingStart,
      @NonNull ImageView imgFocusingStop, @NonNull ImageView imgLandPortrait,
      @NonNull ImageView imgMusicOnOff, @NonNull ConstraintLayout root,
      @NonNull TextView textView4, @NonNull TomatoClockView tomatoClockView,
      @NonNull TextView tvFocusingTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imgColorBg = imgColorBg;
    this.imgFocusingBg = imgFocusingBg;
    this.imgFocusingPause = imgFocusingPause;
    this.imgFocusingStart = imgFocusingStart;
    this.imgFocusingStop = imgFocusingStop;
    this.imgLandPortrait = imgLandPortrait;
    this.imgMusicOnOff = imgMusicOnOff;
    this.root = root;
    this.textView4 = textView4;
    this.tomatoClockView = tomatoClockView;
    this.tvFocusingTitle = tvFocusingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the returned root
    // is the layout's own top view rather than the parent. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_focusing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out of this block leaves the
    // first missing ID there for the error message.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_color_bg;
      ImageView imgColorBg = ViewBindings.findChildViewById(rootView, id);
      if (imgColorBg == null) {
        break missingId;
      }

      id = R.id.img_focusingBg;
      ImageView imgFocusingBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusingBg == null) {
        break missingId;
      }

      id = R.id.img_focusingPause;
      ImageView imgFocusingPause = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusingPause == null) {
        break missingId;
      }

      id = R.id.img_focusingStart;
      ImageView imgFocusingStart = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusingStart == null) {
        break missingId;
      }

      id = R.id.img_focusingStop;
      ImageView imgFocusingStop = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusingStop == null) {
        break missingId;
      }

      id = R.id.img_land_portrait;
      ImageView imgLandPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgLandPortrait == null) {
        break missingId;
      }

      id = R.id.img_music_on_off;
      ImageView imgMusicOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicOnOff == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tomatoClockView;
      TomatoClockView tomatoClockView = ViewBindings.findChildViewById(rootView, id);
      if (tomatoClockView == null) {
        break missingId;
      }

      id = R.id.tv_focusingTitle;
      TextView tvFocusingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusingTitle == null) {
        break missingId;
      }

      return new ActivityFocusingBinding((ConstraintLayout) rootView, guideline3, imgColorBg,
          imgFocusingBg, imgFocusingPause, imgFocusingStart, imgFocusingStop, imgLandPortrait,
          imgMusicOnOff, root, textView4, tomatoClockView, tvFocusingTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
