/*
 * Looks up the two option rows and their radio buttons in the dialog_day_of_month_selector layout,
 * one for the last day of the month and one for a custom day, and holds them with the root.
 * Inflation and binding follow one path: inflate the layout unattached, add it to the parent if
 * asked, then resolve every view by id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class DialogDayOfMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customDayOfMonthLayout;

  @NonNull
  public final LinearLayout lastDayOfMonthLayout;

  @NonNull
  public final RadioButton radioBtnCustomDayOfMonth;

  @NonNull
  public final RadioButton radioBtnLastDayOfMonth;

  private DialogDayOfMonthSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDayOfMonthLayout, @NonNull LinearLayout lastDayOfMonthLayout,
      @NonNull RadioButton radioBtnCustomDayOfMonth, @NonNull RadioButton radioBtnLastDayOfMonth) {
    this.rootView = rootView;
    this.customDayOfMonthLayout = customDayOfMonthLayout;
    this.lastDayOfMonthLayout = lastDayOfMonthLayout;
    this.radioBtnCustomDayOfMonth = radioBtnCustomDayOfMonth;
    this.radioBtnLastDayOfMonth = radioBtnLastDayOfMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayOfMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayOfMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root. With attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_day_of_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayOfMonthSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is updated
    // before each lookup, so the message names the first view not found, in the order written.
    missingId: {
      id = R.id.customDayOfMonthLayout;
      LinearLayout customDayOfMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDayOfMonthLayout == null) {
        break missingId;
      }

      id = R.id.lastDayOfMonthLayout;
      LinearLayout lastDayOfMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDayOfMonthLayout == null) {
        break missingId;
      }

      id = R.id.radioBtn_customDayOfMonth;
      RadioButton radioBtnCustomDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnCustomDayOfMonth == null) {
        break missingId;
      }

      id = R.id.radioBtn_lastDayOfMonth;
      RadioButton radioBtnLastDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLastDayOfMonth == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogDayOfMonthSelectorBinding((LinearLayout) rootView, customDayOfMonthLayout,
          lastDayOfMonthLayout, radioBtnCustomDayOfMonth, radioBtnLastDayOfMonth);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
