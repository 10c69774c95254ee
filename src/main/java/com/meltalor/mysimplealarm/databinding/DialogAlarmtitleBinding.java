/*
 * Binds dialog_alarmtitle, a LinearLayout root holding one EditText, to typed fields. The inflate
 * overloads build the tree and pass it to bind. bind finds the EditText by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public final class DialogAlarmtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText alarmTitleText;

  private DialogAlarmtitleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText alarmTitleText) {
    this.rootView = rootView;
    this.alarmTitleText = alarmTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only for layout params; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_alarmtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmtitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alarmTitleText;
      // Because the lookup is generic, a view under alarmTitleText that is not an EditText fails
      // with ClassCastException, not with the missing-view exception.
      EditText alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      return new DialogAlarmtitleBinding((LinearLayout) rootView, alarmTitleText);
    }
    // Reachable only through the break, so id is always alarmTitleText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
