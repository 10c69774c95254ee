/*
 * Binds the fragment_data_base_backup layout, a RelativeLayout holding export and import buttons
 * and a toolbar, to three public fields. Both inflate overloads create the tree without letting
 * the inflater attach it and pass the root to bind. bind looks up the three children in order,
 * throws NullPointerException naming the first one missing, and otherwise builds the binding,
 * whose getRoot returns the layout's top view.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.meltalor.mysimplealarm.R;

public final class FragmentDataBaseBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton exportDataBaseBtn;

  @NonNull
  public final MaterialButton importDataBaseBtn;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentDataBaseBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton exportDataBaseBtn, @NonNull MaterialButton importDataBaseBtn,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.exportDataBaseBtn = exportDataBaseBtn;
    this.importDataBaseBtn = importDataBaseBtn;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBaseBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBaseBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the layout's own top view; the parent, if
    // given, only supplies layout parameters, and attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_data_base_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBaseBackupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break out of the labeled block,
    // getResourceName can report it. For example, a missing importDataBaseBtn leaves id at
    // R.id.importDataBaseBtn after the export lookup succeeds.
    int id;
    missingId: {
      id = R.id.exportDataBaseBtn;
      MaterialButton exportDataBaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportDataBaseBtn == null) {
        break missingId;
      }

      id = R.id.importDataBaseBtn;
      MaterialButton importDataBaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (importDataBaseBtn == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new FragmentDataBaseBackupBinding((RelativeLayout) rootView, exportDataBaseBtn,
          importDataBaseBtn, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
