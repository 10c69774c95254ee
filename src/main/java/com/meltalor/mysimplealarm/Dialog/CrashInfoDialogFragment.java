/*
 * Shows the contents of the crash log file from the app's files directory in a closable dialog,
 * built through BaseDialogFragment's hook order. initViewState either shows a fixed message when
 * the file is missing, or reads the file on an IO thread with RxJava and sets the text on the main
 * thread when reading completes. The subscription is kept in a CompositeDisposable that
 * onDestroyView clears, so a read still running when the view goes away no longer touches it.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class CrashInfoDialogFragment extends BaseDialogFragment {
    private static final String TAG = CrashInfoDialogFragment.class.getSimpleName();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable(); //自动管理 Disposable的实例
    private TextView tv_crashInfo; //错误信息 text view


    @Override
    protected int layoutId() {
        return R.layout.dialog_crash_info;
    }

    @Override
    protected void initGetArguments() {
        //暂时不用
    }

    @Override
    protected void initView(View view) {
        tv_crashInfo = view.findViewById(R.id.tv_crashInfo);
    }

    @Override
    protected void initViewState() {
        // A one-element array lets the anonymous Rx classes write and read the text while the
        // local variable itself stays effectively final.
        String[] crashInfo = {null}; //显示在 text view 的 错误信息
        // getFilesDir is the directory openFileInput reads from, so the existence check and the
        // open below refer to the same file.
        File file = new File(getActivity().getFilesDir(), "AlarmCrash.log");
        if (!file.exists()) {
            crashInfo[0] = "没有崩溃信息记录";
            tv_crashInfo.setText("没有崩溃信息记录");
        } else {
            FileInputStream fis = null;
            try {
                // The stream is opened on the calling thread; only the reading runs on the IO
                // scheduler.
                fis = getActivity().openFileInput("AlarmCrash.log");
            } catch (FileNotFoundException e) {
                // A file that disappears between the exists check and this open surfaces as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
            FileInputStream finalFis = fis;
            Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                    InputStreamReader in = new InputStreamReader(finalFis, StandardCharsets.UTF_8);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Closing the BufferedReader also closes the wrapped reader and stream, so the
                    // file is released when the loop ends.
                    try (BufferedReader bf = new BufferedReader(in)) {
                        String msg = bf.readLine();//读取崩溃信息,为了读取全部行,需要循环读取
                        while (msg != null) {
                            // Lines "a" and "b" become "a\nb\n", keeping one log line per row in
                            // the text view.
                            stringBuilder.append(msg).append('\n'); //每行后面加入换行符,用户显示时分行
                            msg = bf.readLine();//如果没有数据返回null
                        }
                    } catch (IOException e) {
                    } finally {
                        // Assigned in finally, so after a read error the lines read before it are
                        // still shown, and onNext and onComplete still follow.
                        crashInfo[0] = stringBuilder.toString();
                    }
                    // The emitted value carries no data; the observer only logs it, and the text
                    // is set in onComplete.
                    emitter.onNext(1);
                    emitter.onComplete();
                }
            });

            DisposableObserver<Integer> observer = new DisposableObserver<Integer>() {
                @Override
                public void onNext(@NonNull Integer integer) {
                    MyLog.d(TAG, "get value=" + integer);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MyLog.d(TAG, "onError()");
                }

                @Override
                public void onComplete() {
                    tv_crashInfo.setText(crashInfo[0]);
                    MyLog.d(TAG, "onComplete()");
                }
            };

            // subscribeOn moves the file read to the IO pool, and observeOn delivers onComplete on
            // the main thread, where the TextView may be updated.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

            compositeDisposable.add(observer); //不用删除 compositeDisposable 的内容, 在 onDestroyView 中会调用 compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the observer so a pending read cannot set text on a destroyed view, while
        // the container stays usable for later additions.
        compositeDisposable.clear();
    }

    @Override
    protected void initClickListener() {
        //暂时不用
    }

    @Override
    protected AlertDialog createDialog(View view) {
        // The button has a null listener, so pressing it only closes the dialog.
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton("关闭", null)
                .create();
    }

}
