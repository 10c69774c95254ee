/*
 * Binds the list_item_clock_history layout, a LinearLayout root with three required text views:
 * real time, set time and title. inflate creates the view tree and hands it to bind, which looks
 * up the three ids in order. If one is missing, bind throws a NullPointerException that names the
 * first missing id. The result gives typed access to the row's views without repeated lookups.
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

public final class ListItemClockHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances can only come from bind, after all three lookups have succeeded.
   */
  private ListItemClockHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRealTime, @NonNull TextView tvSetTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRealTime = tvRealTime;
    this.tvSetTime = tvSetTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A row inflated this way has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_clock_history, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClockHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order real time, set time, title. If tv_realTime and tv_title are both
    // absent, only tv_realTime is reported, because the first failed check breaks out.
    missingId: {
      id = R.id.tv_realTime;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_setTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it fails with
      // ClassCastException after all three lookups have passed.
      return new ListItemClockHistoryBinding((LinearLayout) rootView, tvRealTime, tvSetTime,
          tvTitle);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
