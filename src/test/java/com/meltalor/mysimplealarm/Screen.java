/*
 * Reads the screen in tests through WindowManagerGlobal's root views. windows lists the roots that
 * are shown; texts walks each of them depth first, collecting every non-empty TextView text;
 * screenshot draws them onto one bitmap and saves a PNG under target. texts and screenshot both
 * start from windows, so a hidden window is left out of both.
 */
package com.meltalor.mysimplealarm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a user sees: every window's texts, and a screenshot of the windows stacked as they are shown. */
public class Screen {

    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips the whole subtree, so a hidden parent hides the texts of all its
        // children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static File screenshot(String fileName) throws Exception {
        List<View> roots = windows();
        // The activity's window fills the screen; dialogs are drawn over it.
        roots.sort((a, b) -> b.getWidth() * b.getHeight() - a.getWidth() * a.getHeight());
        // The largest window is the base and sets the bitmap size; with no shown window, get(0)
        // throws.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            canvas.save();
            if (root != base) {
                // Each smaller window is drawn over a half-transparent black layer and centred on
                // the base: a 600x400 window on a 720x1280 base is moved by (60, 440).
                canvas.drawColor(0x80000000);
                canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
