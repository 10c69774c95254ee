/*
 * Binds the activity_user_agreement layout, a LinearLayout root, to its MaterialToolbar and the
 * MaterialTextView holding the agreement text. inflate builds the tree and passes it to bind,
 * which checks both ids in order and builds the binding only when both exist, so the two public
 * fields are never null. A missing view ends in a NullPointerException naming its id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final MaterialTextView userAgreementText;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar topAppBar, @NonNull MaterialTextView userAgreementText) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.userAgreementText;
      MaterialTextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityUserAgreementBinding((LinearLayout) rootView, topAppBar, userAgreementText);
    }
    // id holds whichever of the two ids was being checked when the block was left, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
