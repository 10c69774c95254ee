/*
 * Abstract base for activities that set themselves up through a fixed sequence of hooks. onCreate
 * applies the saved theme, then sets the title bar, full screen and orientation from three flags.
 * It then inflates the layout from layoutId and calls initView, initData, initClickListener and
 * initFragmentResultListener in that order, so later hooks can rely on views found in earlier
 * ones. showToast reuses one Toast shared by all instances.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalor.mysimplealarm.utils.ThemeConfig;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and null until then, so showToast must not be called
     * earlier.
     */
    public Context context;//上下文context
    /**
     * Static, so every subclass reuses one Toast: a new call changes its text instead of queueing
     * another toast.
     */
    private static Toast toast;//toast样式
    private boolean isShowTitle = true;//true显示标题栏,false隐藏
    private boolean isShowStatusBar = true;//true显示状态栏,false隐藏
    /**
     * With the default true the screen is locked to portrait, and false locks it to landscape.
     * Neither value leaves rotation free.
     */
    private boolean isAllowScreenRoate = true;//true设置竖屏,false设置横屏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three flags are read only in this method, so a subclass must call the setters before
        // super.onCreate for them to take effect.
        super.onCreate(savedInstanceState);

        setTheme(ThemeConfig.getSavedTheme(this));//根据设置设置主题
        context = BaseActivity.this;
        //是否显示标题栏
        if (!isShowTitle) {
            // A window feature has to be requested before setContentView, which is why this comes
            // before the layout is set further down.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //是否显示状态栏
        if (!isShowStatusBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //是否允许屏幕旋转
        if (!isAllowScreenRoate) {
            //设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Views exist only after this call, which is why every init hook runs after it.
        setContentView(layoutId());
        initView();
        initData();
        initClickListener();
        initFragmentResultListener();
    }

    /**
     * 绑定Activity.xml配置页面
     */
    protected abstract int layoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听事件（如点击事件）
     */
    protected abstract void initClickListener();


    /**
     * 初始化fragment result listener
     */
    protected abstract void initFragmentResultListener();
    /**
     * 设置是否显示标题栏
     *
     * @param isShowTitle
     */
    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    /**
     * 设置是否显示状态栏
     *
     * @param isShowStatusBar
     */
    public void setShowStatusBar(boolean isShowStatusBar) {
        this.isShowStatusBar = isShowStatusBar;
    }

    /**
     * 设置是否允许屏幕旋转
     *
     * @param isAllow
     */
    public void setAllowScreenRoate(boolean isAllow) {
        this.isAllowScreenRoate = isAllow;
    }

    /**
     * Toast展示自身自定义文本
     */
    public void showToast(String text) {
        try {
            if (toast == null) {
                // Built from the application context so the static Toast does not hold on to this
                // activity after it is destroyed.
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
            }
            // Posted to the UI thread so showToast can be called from a background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {
            // On any failure the error is printed and a fresh short toast is shown instead,
            // bypassing the shared one.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
