/*
 * Wraps the bottom_sheet_content layout, whose root is a LinearLayout with no bound child views,
 * so the binding holds only the root. inflate builds the tree and hands it to bind, which checks
 * for null and casts.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalor.mysimplealarm.R;

public final class BottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; its message names the
    // parameter rather than a resource id, and the cast below throws ClassCastException for a root
    // that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSheetContentBinding((LinearLayout) rootView);
  }
}
