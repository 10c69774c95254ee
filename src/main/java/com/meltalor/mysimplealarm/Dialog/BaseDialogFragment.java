/*
 * Template for dialog fragments: onCreateDialog inflates the layout named by layoutId, then calls
 * the subclass hooks in a fixed order (read arguments, find views, set their initial state, attach
 * listeners) before handing the inflated view to createDialog.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(layoutId(), null);
        // Arguments are read first so later hooks can use them; initView must run before
        // initViewState and initClickListener because both work on the views it finds.
        initGetArguments();
        initView(rootView);
        initViewState();
        initClickListener();
        return createDialog(rootView);
    }

    //加载dialog 布局
    protected abstract int layoutId();

    //获取通过setArguments 传的数据
    protected abstract void initGetArguments();

    //初始化 view
    protected abstract void initView(View view);

    //给view 设置初始状态
    protected abstract void initViewState();

    //初始化view 监听器等
    protected abstract void initClickListener();

    //创建dialog
    protected abstract AlertDialog createDialog(View view);

}
