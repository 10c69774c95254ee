/*
 * Binds dialog_crash_info, a LinearLayout root with a single TextView, tvCrashInfo. inflate builds
 * the tree and forwards it to bind. bind returns a binding only when tv_crashInfo is found and
 * otherwise throws a NullPointerException naming it.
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

@SuppressWarnings("all")
public final class DialogCrashInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrashInfo;

  private DialogCrashInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCrashInfo) {
    this.rootView = rootView;
    this.tvCrashInfo = tvCrashInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_crash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is tv_crashInfo while the field is tvCrashInfo.
      id = R.id.tv_crashInfo;
      TextView tvCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashInfo == null) {
        break missingId;
      }

      return new DialogCrashInfoBinding((LinearLayout) rootView, tvCrashInfo);
    }
    // getResourceName turns the int id back into its resource name for the message. An id unknown
    // to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
