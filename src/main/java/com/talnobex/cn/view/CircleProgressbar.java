package com.talnobex.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The splash screen's skip button: a filled circle showing "跳过" with an outline and a progress
 * arc that runs down from full to empty over the set time. Each step reports the remaining
 * progress (percent, 100 down to 0) to the listener; 0 marks the end.
 */
public class CircleProgressbar extends TextView {

    /** How the progress runs; the countdown runs back from 100 to 0. */
    public enum ProgressType {
        COUNT_BACK
    }

    /** Receives the remaining progress in percent, with the what given at registration. */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private int inCircleColor = Color.TRANSPARENT;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private long timeMillis = 3000;
    private int progress = 100;

    private OnCountdownProgressListener listener;
    private int listenerWhat;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress--;
            invalidate();
            if (listener != null) {
                listener.onProgress(listenerWhat, progress);
            }
            if (progress > 0) {
                handler.postDelayed(this, timeMillis / 100);
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText("跳过");
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    /** Counting back is the only type, so there is nothing to keep. */
    public void setProgressType(ProgressType type) {
    }

    /** Length of a whole countdown. */
    public void setTimeMillis(long millis) {
        timeMillis = millis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** Stops any running countdown and starts a new one from full. */
    public void reStart() {
        handler.removeCallbacks(tick);
        progress = 100;
        invalidate();
        handler.postDelayed(tick, timeMillis / 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** Square, on the larger of the measured sides. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius - outLineWidth, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius - outLineWidth / 2f, paint);

        super.onDraw(canvas);

        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float inset = progressLineWidth / 2f;
        arcRect.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }
}
