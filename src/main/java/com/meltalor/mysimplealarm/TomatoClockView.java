/*
 * Draws a circular countdown: a faint full ring, a white arc whose sweep grows with the elapsed
 * fraction, and the remaining time as mm:ss in the centre. A CountDownTimer subclass ticks every
 * 100 ms and writes elapsedTime and leftTime. A ValueAnimator running for the whole countdown
 * turns those fields into the sweep fraction on each frame. start, pause, continueTimer and finish
 * move ClockState between IDLE, STARTED and PAUSED, and the TimerDoSomething listener hears every
 * tenth tick and completion. SavedState carries the countdown across view recreation, restarting
 * or re-pausing it to match the saved state.
 */
package com.meltalor.mysimplealarm;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.meltalor.mysimplealarm.entity.MyLog;

public class TomatoClockView extends View {
    /**
     * Current phase of the countdown; it is saved, and on restore it selects whether the timer and
     * animator are restarted, paused or left idle.
     */
    private ClockState mClockState;
    private static final String TAG = TomatoClockView.class.getSimpleName();
    private Paint mCirclePaint;
    private Paint arcPaint;
    private int mRadius;
    private Paint textPaint;
    private int mArcWidth;
    /**
     * Remaining time text drawn in the centre of this view.
     */
    private String textTime = "25:00";
    private Rect mTextBound;
    private static final int MAX_TIME = 60;
    /**
     * ARGB colour of the full background track drawn under the progress arc.
     */
    private int backgroundColor = Color.parseColor("#52D1D1D1");
    private int arcColor = Color.BLUE;
    /**
     * Fraction of the countdown elapsed, from 0 to 1, times 360 for the arc sweep; 15 of 25
     * minutes gives 0.6, a 216 degree arc.
     */
    private float sweepVelocity;
    /**
     * Default length in milliseconds: 25 * 60 * 1000 = 1,500,000.
     */
    private long time = 25 * 60 * 1000;
    private boolean isPaused;
    private boolean isStarted;
    private MyTimer mTimeCounter;
    RectF rectF;
    /**
     * Full length of the current countdown; elapsed time and the arc fraction are both measured
     * against it, even after a pause.
     */
    private long countDownTime;
    private long elapsedTime;
    /**
     * Remaining milliseconds as of the last tick; continueTimer starts its new timer from this
     * value.
     */
    private long leftTime;
    private int width;
    private int height;
    private float centerX;
    private float centerY;
    private ValueAnimator valueAnimator;
    private TimerDoSomething timerDoSomething;
    /**
     * Ticks since the text and listener were last updated; it resets only on reaching 10.
     */
    private long count2 = 0;

    /**
     * Parcels as its ordinal, so the order of the constants is part of the saved format.
     */
    public enum ClockState implements Parcelable {
        IDLE, STARTED, PAUSED;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<ClockState> CREATOR = new Creator<ClockState>() {
            public ClockState createFromParcel(Parcel in) {
                return ClockState.values()[in.readInt()];
            }

            public ClockState[] newArray(int size) {
                return new ClockState[size];
            }
        };

    }

    public ClockState getmState() {
        return mClockState;
    }

    public void setmState(ClockState mState) {
        this.mClockState = mState;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }


    public TomatoClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TomatoClockView(Context context) {
        this(context, null);

    }

    public TomatoClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * countDownTime and leftTime copy time here, so the first start runs for the default 25
     * minutes unless setTime is called.
     */
    private void init(Context ctx) {
        mClockState = ClockState.IDLE;
        timerDoSomething = null;
        // Radius of 130 dp in pixels; it sets both the wrapped size in measureDimension and the
        // arc bounds in onDraw.
        mRadius = DensityUtils.dp2px(ctx, 130);
        mArcWidth = DensityUtils.dp2px(ctx, 10);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(R.color.blue);
        mTextBound = new Rect();
        countDownTime = time;
        elapsedTime = 0;
        sweepVelocity = 0;
        leftTime = time;
        rectF = new RectF();
        initPaint();
        initValueAnimation();
    }

    private void initPaint() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize(140);

        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The animator's own 0 to 1 value is ignored; it only serves as a per-frame clock that rereads
     * elapsedTime written by timer ticks.
     */
    private void initValueAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Float division; 300,000 ms elapsed of 1,500,000 gives 0.2.
                sweepVelocity = elapsedTime * 1.f / countDownTime;
                invalidate();
            }
        });
    }


    public TimerDoSomething getTimerCompleted() {
        return timerDoSomething;
    }

    public void setTimerCompleted(TimerDoSomething timerCompleted) {
        this.timerDoSomething = timerCompleted;
    }

    public long getTime() {
        return time;
    }

    /**
     * Resets the total and remaining time and the shown text, but leaves elapsedTime,
     * sweepVelocity and any running timer untouched.
     */
    public void setTime(long time) {
        this.time = time;
        countDownTime = time;
        leftTime = time;
        textTime = formatCountTime(time);
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = this.measureDimension(widthMeasureSpec);
        height = this.measureDimension(heightMeasureSpec);
        // Centre used to place the text; the arc bounds in onDraw use getWidth and getHeight
        // instead.
        centerX = width / 2;
        centerY = height / 2;
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the given size; otherwise the circle's diameter, capped by an AT_MOST limit.
     * With a 390 px radius, AT_MOST 600 gives 600 and UNSPECIFIED gives 780.
     */
    private int measureDimension(int measureSpec) {
        int result = 0;

        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 2 * mRadius;
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }

        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inset by half the arc width so the stroke's outer edge lies on the mRadius circle: with
        // radius 390 and width 30, the oval spans 375 px each way from the centre.
        rectF.set(
                getWidth() / 2 - mRadius + mArcWidth / 2,
                getHeight() / 2 - mRadius + mArcWidth / 2,
                getWidth() / 2 + mRadius - mArcWidth / 2,
                getHeight() / 2 + mRadius - mArcWidth / 2);
        canvas.save();
        arcPaint.setColor(backgroundColor);
        // Full ring starting at the top, at minus 90 degrees, as the background track.
        canvas.drawArc(rectF, -90,
                360, false, arcPaint);
        canvas.restore();

        canvas.save();
        arcPaint.setColor(Color.WHITE);
        // Progress arc drawn clockwise from the top, over the track.
        canvas.drawArc(rectF, -90,
                sweepVelocity * 360, false, arcPaint);
        canvas.restore();




        canvas.save();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Offset from the vertical middle of the font box to its baseline, so the text is centred
        // vertically on centerY.
        float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseline = centerY + distance;
        canvas.drawText(textTime, centerX, baseline, textPaint);
        canvas.restore();
    }

    public void start() {
        // Repeat calls, including while paused, do nothing because isStarted stays true until
        // finish or completion.
        if (isStarted)
            return;

        isStarted = true;
        mClockState = ClockState.STARTED;
        // Animator and timer both run for the full countdownTime from the start.
        valueAnimator.setDuration(countDownTime);
        valueAnimator.start();
        mTimeCounter = new MyTimer(countDownTime, 100);
        mTimeCounter.start();
    }

    public void pause() {
        // Cancelling keeps leftTime at the last tick's value for continueTimer.
        mTimeCounter.cancel();
        valueAnimator.pause();
        mClockState = ClockState.PAUSED;

    }

    public void continueTimer() {
        // A fresh timer covers only the remaining time, while onTick still measures elapsed time
        // against countDownTime: paused with 600,000 ms left of 1,500,000, the next tick at
        // 599,900 gives 900,100 elapsed.
        mTimeCounter = new MyTimer(leftTime, 100);
        mTimeCounter.start();
        valueAnimator.resume();
        mClockState = ClockState.STARTED;
    }

    /**
     * Returns to IDLE and shows the full duration again; elapsedTime and leftTime keep their last
     * tick values.
     */
    public void finish() {
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
        mClockState = ClockState.IDLE;
        valueAnimator.end();
        isStarted = false;
        textTime = formatCountTime(countDownTime);
        sweepVelocity = 0;
        invalidate();
    }

    /**
     * Truncates to whole seconds, then pads minutes and seconds to two digits: 1,500,000 ms gives
     * "25:00" and 65,999 ms gives "01:05"; 100 minutes or more gives three minute digits.
     */
    public static String formatCountTime(long t) {
        StringBuilder stringBuilder = new StringBuilder();
        long lTime = t / 1000;
        long m = lTime / 60, n = lTime - m * 60;
        if (m < 10)
            stringBuilder.append("0" + m + ":");
        else
            stringBuilder.append(m + ":");
        if (n < 10)
            stringBuilder.append("0" + n);
        else
            stringBuilder.append(n);
        return stringBuilder.toString();
    }


    /**
     * Writes straight into the enclosing view's fields, so it updates the one view that created
     * it.
     */
    private class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            elapsedTime = countDownTime - millisUntilFinished;
            leftTime = millisUntilFinished;
            count2++;
            // Ticks every 100 ms; the text and callback update once every 10 ticks.
            if (count2 == 10) {

                // The text shows truncated seconds, so after the first ten ticks 1,499,000 ms left
                // reads "24:59".
                textTime = formatCountTime(millisUntilFinished);
                timerDoSomething.updateEverySecond();
                count2 = 0;
            }

            // Redraws on every tick; the animator redraws as well.
            invalidate();
        }

        @Override
        public void onFinish() {
            // Resets the view the same way finish does, then tells the listener the countdown
            // completed.
            textTime = formatCountTime(countDownTime);
            mTimeCounter.cancel();
            isStarted = false;
            mClockState = ClockState.IDLE;
            valueAnimator.end();
            sweepVelocity = 0;
            timerDoSomething.completed();

            invalidate();
        }
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks and animation frames once the view leaves the window.
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.end();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.clockState = mClockState;
        ss.countDownTime = countDownTime;
        ss.leftTime = leftTime;
        ss.elapsedTime = elapsedTime;
        ss.sweepVelocity = sweepVelocity;
        ss.textTime = textTime;
        MyLog.d(TAG, "onSaveInstanceState,clockState=" + ss.clockState);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mClockState = ss.clockState;
        countDownTime = ss.countDownTime;
        leftTime = ss.leftTime;
        elapsedTime = ss.elapsedTime;
        sweepVelocity = ss.sweepVelocity;
        // True only when the saved state was STARTED.
        isStarted = mClockState == ClockState.STARTED;
        // A timer for the remaining time is built in every state but started only in the STARTED
        // branch.
        mTimeCounter = new MyTimer(leftTime, 100);
        textTime = ss.textTime;

        if (mClockState == ClockState.IDLE) {
            MyLog.d(TAG, "IDLE state");
        } else if (mClockState == ClockState.PAUSED) {
            MyLog.d(TAG, "PAUSED state");
            // The animator is placed at the saved fraction, started and then paused, so a later
            // continueTimer can resume it.
            valueAnimator.setDuration(countDownTime);
            valueAnimator.setCurrentFraction(sweepVelocity);
            valueAnimator.start();
            valueAnimator.pause();
        } else if (mClockState == ClockState.STARTED) {
            mTimeCounter.start();
            valueAnimator.setDuration(countDownTime);
            valueAnimator.start();
            // The fraction is set after start so the resumed arc begins where it was saved.
            valueAnimator.setCurrentFraction(sweepVelocity);
            MyLog.d(TAG, "STARTED state");

        }
        invalidate();
        MyLog.d(TAG, "onRestoreInstanceState,clockState=" + ss.clockState);
    }


    /**
     * Long arithmetic: 25 minutes gives 1,500,000 ms.
     */
    public static long tomatoMinToMs(int min){
        return min*60L*1000L;
    }
    /**
     * Fields are written and read in the same order; changing one side needs the same change on
     * the other.
     */
    static class SavedState extends BaseSavedState {
        ClockState clockState;
        long elapsedTime;
        long countDownTime;
        long leftTime;
        float sweepVelocity;
        String textTime;


        public SavedState(Parcel source) {
            super(source);
            // Read with ClockState's class loader, which is what unparcels its Creator.
            clockState = source.readParcelable(ClockState.class.getClassLoader());
            countDownTime = source.readLong();
            elapsedTime = source.readLong();
            leftTime = source.readLong();
            sweepVelocity = source.readFloat();
            textTime = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);

        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(clockState, flags);
            out.writeLong(countDownTime);
            out.writeLong(elapsedTime);
            out.writeLong(leftTime);
            out.writeFloat(sweepVelocity);
            out.writeString(textTime);
        }


        public final static Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
