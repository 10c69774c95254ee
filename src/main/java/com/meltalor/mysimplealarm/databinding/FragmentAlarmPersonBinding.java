/*
 * Collects the views of the fragment_alarm_person layout, a screen of clickable rows plus backup
 * and restore buttons and a version label, into public final fields. inflate, with or without a
 * parent, builds the view tree and passes its root to bind. bind looks up seventeen required
 * children by resource id and either builds the binding through the private constructor or throws
 * naming the first one it could not find. Because the constructor is private, every instance comes
 * out of bind fully populated, and getRoot returns the FrameLayout at the top of the tree.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialButton backUp;

  @NonNull
  public final RelativeLayout clearJournalLayout;

  @NonNull
  public final RelativeLayout dataBaseBackupLayout;

  @NonNull
  public final RelativeLayout fixAlarmsLayout;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout journalLayout;

  @NonNull
  public final RelativeLayout openLicenseLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final RelativeLayout rateAppLayout;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final RelativeLayout sendBackEmailLayout;

  @NonNull
  public final RelativeLayout settingDateLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final RelativeLayout themeLayout;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  private FragmentAlarmPersonBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout aboutLayout, @NonNull TextView appVersion,
      @NonNull MaterialButton backUp, @NonNull RelativeLayout clearJournalLayout,
      @NonNull RelativeLayout dataBaseBackupLayout, @NonNull RelativeLayout fixAlarmsLayout,
      @NonNull RelativeLayout helpLayout, @NonNull RelativeLayout journalLayout,
      @NonNull RelativeLayout openLicenseLayout, @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull RelativeLayout rateAppLayout, @NonNull MaterialButton restore,
      @NonNull RelativeLayout sendBackEmailLayout, @NonNull RelativeLayout settingDateLayout,
      @NonNull RelativeLayout settingLayout, @NonNull RelativeLayout themeLayout,
      @NonNull RelativeLayout userAgreementLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.appVersion = appVersion;
    this.backUp = backUp;
    this.clearJournalLayout = clearJournalLayout;
    this.dataBaseBackupLayout = dataBaseBackupLayout;
    this.fixAlarmsLayout = fixAlarmsLayout;
    this.helpLayout = helpLayout;
    this.journalLayout = journalLayout;
    this.openLicenseLayout = openLicenseLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.rateAppLayout = rateAppLayout;
    this.restore = restore;
    this.sendBackEmailLayout = sendBackEmailLayout;
    this.settingDateLayout = settingDateLayout;
    this.settingLayout = settingLayout;
    this.themeLayout = themeLayout;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root receives no container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so root is always the layout's
    // own top view, which bind requires; when requested, attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_alarm_person, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent true throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmPersonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block only when a
    // lookup came back null.
    int id;
    // Every failed check jumps here with break, skipping the constructor call and landing on the
    // error path after the block.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // the one reported is the first in that order.
      id = R.id.aboutLayout;
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.backUp;
      MaterialButton backUp = ViewBindings.findChildViewById(rootView, id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.clearJournalLayout;
      RelativeLayout clearJournalLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearJournalLayout == null) {
        break missingId;
      }

      id = R.id.dataBaseBackupLayout;
      RelativeLayout dataBaseBackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataBaseBackupLayout == null) {
        break missingId;
      }

      id = R.id.fixAlarmsLayout;
      RelativeLayout fixAlarmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixAlarmsLayout == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.journalLayout;
      RelativeLayout journalLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalLayout == null) {
        break missingId;
      }

      id = R.id.openLicenseLayout;
      RelativeLayout openLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLicenseLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      RelativeLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.rateAppLayout;
      RelativeLayout rateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateAppLayout == null) {
        break missingId;
      }

      id = R.id.restore;
      MaterialButton restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.sendBackEmailLayout;
      RelativeLayout sendBackEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendBackEmailLayout == null) {
        break missingId;
      }

      id = R.id.settingDateLayout;
      RelativeLayout settingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDateLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      RelativeLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementLayout;
      RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // Reached only if none of the seventeen lookups returned null, which keeps every @NonNull
      // field truly non-null.
      return new FragmentAlarmPersonBinding((FrameLayout) rootView, aboutLayout, appVersion, backUp,
          clearJournalLayout, dataBaseBackupLayout, fixAlarmsLayout, helpLayout, journalLayout,
          openLicenseLayout, privacyPolicyLayout, rateAppLayout, restore, sendBackEmailLayout,
          settingDateLayout, settingLayout, themeLayout, userAgreementLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string. For example,
    // if restore were missing after eleven successful lookups, the message would end with the
    // entry name restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
