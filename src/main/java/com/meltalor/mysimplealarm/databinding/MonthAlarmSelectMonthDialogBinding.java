/*
 * Binds the month_alarm_select_month_dialog layout, a LinearLayout root with one required
 * RecyclerView. inflate builds the view tree and passes it to bind. bind finds the list by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class MonthAlarmSelectMonthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one bound child; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recycler;

  private MonthAlarmSelectMonthDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthAlarmSelectMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog content is inflated with no parent, so no parent-derived layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthAlarmSelectMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_alarm_select_month_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthAlarmSelectMonthDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a break can only leave id at R.id.recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it fails with
      // ClassCastException after the recycler was found.
      return new MonthAlarmSelectMonthDialogBinding((LinearLayout) rootView, recycler);
    }
    // getResourceName turns R.id.recycler into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
