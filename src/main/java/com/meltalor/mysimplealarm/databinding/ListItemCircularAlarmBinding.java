/*
 * Binds the list_item_circular_alarm layout: a FrameLayout root, which is also exposed as
 * frameLayout, plus an overlay, an on/off switch, a time container and two text views. inflate
 * builds the view tree and delegates to bind. bind casts the root first and then resolves the
 * other five children by id in order. The first child it cannot find ends the method with a
 * NullPointerException naming that id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltalor.mysimplealarm.R;

public final class ListItemCircularAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final SwitchMaterial swOpenCloseAlarm;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvSequenceId;

  @NonNull
  public final TextView tvTimeList;

  /**
   * Receives the root twice, once as rootView and once as frameLayout, and both arguments are the
   * same instance.
   */
  private ListItemCircularAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull View selectedOverlay,
      @NonNull SwitchMaterial swOpenCloseAlarm, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvSequenceId, @NonNull TextView tvTimeList) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.selectedOverlay = selectedOverlay;
    this.swOpenCloseAlarm = swOpenCloseAlarm;
    this.timeLayout = timeLayout;
    this.tvSequenceId = tvSequenceId;
    this.tvTimeList = tvTimeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCircularAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCircularAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_circular_alarm, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the same call covers both the attached and
      // the detached case; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCircularAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root plays the frameLayout role, so this step needs no id lookup and never takes the
      // missing-id path. A root that is not a FrameLayout fails here with ClassCastException
      // before any child is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.sw_open_close_alarm;
      // The generic result is inferred as SwitchMaterial, so a view with this id but another class
      // fails at this assignment with ClassCastException, not with the missing-id exception.
      SwitchMaterial swOpenCloseAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swOpenCloseAlarm == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_sequence_id;
      TextView tvSequenceId = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceId == null) {
        break missingId;
      }

      id = R.id.tv_time_list;
      TextView tvTimeList = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeList == null) {
        break missingId;
      }

      return new ListItemCircularAlarmBinding((FrameLayout) rootView, frameLayout, selectedOverlay,
          swOpenCloseAlarm, timeLayout, tvSequenceId, tvTimeList);
    }
    // For example, if the overlay and the switch are found but time_layout is not, the break
    // leaves id at R.id.time_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
