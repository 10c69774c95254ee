/*
 * Binds the item_custom_clock layout: a LinearLayout root holding two MaterialTextViews for a time
 * and a title and an ImageView used for deletion. Both inflate overloads funnel into bind, which
 * searches for the three children by id and throws on the first one missing. The root itself is
 * exposed twice, through getRoot and through the tttt field, which refer to the same LinearLayout
 * object.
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

public final class ItemCustomClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView alarmTime;

  @NonNull
  public final MaterialTextView alarmTitleText;

  @NonNull
  public final ImageView deleteClock;

  /**
   * Always the same object as rootView, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout tttt;

  private ItemCustomClockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView alarmTime, @NonNull MaterialTextView alarmTitleText,
      @NonNull ImageView deleteClock, @NonNull LinearLayout tttt) {
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.alarmTitleText = alarmTitleText;
    this.deleteClock = deleteClock;
    this.tttt = tttt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the root LinearLayout; when attachToParent is true the caller
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomClockBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is alarm_time, alarmTitleText, deleteClock; id is set before each search so the
    // throw reports the first absent one.
    missingId: {
      // The resource id is snake_case while the field is alarmTime; renaming either side in the
      // layout changes which constant this must use.
      id = R.id.alarm_time;
      MaterialTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarmTitleText;
      MaterialTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      id = R.id.deleteClock;
      ImageView deleteClock = ViewBindings.findChildViewById(rootView, id);
      if (deleteClock == null) {
        break missingId;
      }

      // The root layout itself carries the tttt id
      LinearLayout tttt = (LinearLayout) rootView;

      // Both the rootView and tttt arguments are the same cast root, so a non-LinearLayout root
      // fails here with ClassCastException.
      return new ItemCustomClockBinding((LinearLayout) rootView, alarmTime, alarmTitleText,
          deleteClock, tttt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
