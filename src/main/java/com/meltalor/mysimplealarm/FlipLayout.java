package com.meltalor.mysimplealarm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One card of the flip clock: a two-digit number that flips over (a half turn out, the new
 * number, a half turn in) whenever it changes.
 * Attributes: flipTextBackground (colour or drawable), flipTextColor, flipTextSize.
 */
public class FlipLayout extends FrameLayout {

    private final TextView textView;

    private int value = -1;

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
        textView.setBackgroundColor(Color.DKGRAY);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipLayout);
        if (a.hasValue(R.styleable.FlipLayout_flipTextBackground)) {
            textView.setBackground(a.getDrawable(R.styleable.FlipLayout_flipTextBackground));
        }
        textView.setTextColor(a.getColor(R.styleable.FlipLayout_flipTextColor, Color.WHITE));
        if (a.hasValue(R.styleable.FlipLayout_flipTextSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FlipLayout_flipTextSize, 0));
        }
        a.recycle();
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows value (0..99) as two digits. The first call and an unchanged value just set the text.
     */
    public void flip(int value) {
        if (value == this.value) {
            return;
        }
        boolean animate = this.value != -1;
        this.value = value;
        String text = String.format("%02d", value);
        if (!animate) {
            textView.setText(text);
            return;
        }
        textView.animate().cancel();
        textView.setRotationX(0);
        textView.animate().rotationX(90).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
                textView.setRotationX(-90);
                textView.animate().rotationX(0).setDuration(150).start();
            }
        }).start();
    }

    public int getValue() {
        return value;
    }
}
