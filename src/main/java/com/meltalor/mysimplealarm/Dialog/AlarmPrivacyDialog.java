/*
 * Asks for consent to the privacy policy and user agreement, with buttons that open each
 * document's activity. Agreeing sets the stored AppSetting's agreed flag through a
 * read-then-update on an IO thread. It also sends, at once, the fragment result "privacyDialog"
 * with isAgreed true. Refusing finishes the host activity. The dialog cannot be cancelled, so one
 * of its two buttons must close it.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Activity.PrivacyPolicyActivity;
import com.meltalor.mysimplealarm.Activity.UserAgreementActivity;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AppSetting;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AlarmPrivacyDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_privacy, null);
        MaterialButton privacyPolicyButton = view.findViewById(R.id.privacyButton);
        MaterialButton userAgreementButton = view.findViewById(R.id.userAgreementButton);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        userAgreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(0)
                .setBackgroundInsetEnd(0)
                .setView(view)
                .setPositiveButton(R.string.agreeAndContinue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 更改首选项设置，表明用户已同意该软件的隐私及用户使用协议
                        ClockAlarmDataBase.getDataBase(getActivity())
                                .appSettingDao()
                                .getAppSetting()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<AppSetting>() {
                                    // No Disposable is kept, so the read cannot be cancelled from
                                    // here.
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(@NonNull AppSetting appSetting) {
                                        appSetting.setAgreed(true);
                                        // Written back on an IO thread with no observer, so its
                                        // outcome is not reported anywhere.
                                        ClockAlarmDataBase.getDataBase(getActivity())
                                                .appSettingDao()
                                                .updateAppSetting(appSetting)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                    }
                                });

                        // Sent right away, not after the database write, so the listener may run
                        // before agreed is saved.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAgreed", true);
                        getParentFragmentManager().setFragmentResult("privacyDialog", bundle);
                    }
                })
                .setNegativeButton(R.string.notAgreeAndExit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusal ends the host activity instead of only closing the dialog.
                        getActivity().finish();
                    }
                })
                .create();
        // Set on the dialog itself, so Back and outside taps don't close it.
        alertDialog.setCancelable(false);
        // Shown here because an AlertDialog's buttons exist only once it is created, and getButton
        // would return null before that.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        return alertDialog;
    }
}
