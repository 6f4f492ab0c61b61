package com.talnobex.cn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnobex.cn.R;

/**
 * A range bar with two thumbs. Its values run from seekBase to seekMax (XML attributes); the
 * thumbs' positions are offsets from seekBase (0 to seekMax - seekBase). When the bar is first laid
 * out and when a drag ends, the listener gets the lower and the upper thumb.
 */
public class MySeekBar extends View {

    /** Called when the user lets go of a thumb. */
    public interface OnSeekFinishListener {
        void seekPos(CircleIndicator small, CircleIndicator big);
    }

    /** A value on the bar. */
    public class Point {
        private final int position;

        Point(int position) {
            this.position = position;
        }

        /** The value shown for this position: seekBase + position. */
        public int getMark() {
            return seekBase + position;
        }
    }

    /** One thumb of the bar. */
    public class CircleIndicator {
        private int position;

        public Point getPoint() {
            return new Point(position);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int seekBase;
    private final int range;
    private final float thumbRadius;
    private final float lineWidth;
    private final int accentColor;
    private final int lineColor;

    private final CircleIndicator small = new CircleIndicator();
    private final CircleIndicator big = new CircleIndicator();
    private CircleIndicator dragging;
    private OnSeekFinishListener listener;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        seekBase = a.getInt(R.styleable.MySeekBar_seekBase, 0);
        range = Math.max(1, a.getInt(R.styleable.MySeekBar_seekMax, 100) - seekBase);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        lineWidth = 3 * density;
        accentColor = context.getResources().getColor(R.color.text_color4);
        lineColor = context.getResources().getColor(R.color.line_color);
        big.position = range;
    }

    /** Places the thumbs at the given offsets from seekBase (clamped to the bar). Does not call the listener. */
    public void setPos(int low, int high) {
        small.position = clamp(low, 0, range);
        big.position = clamp(high, small.position, range);
        invalidate();
    }

    public void setListener(OnSeekFinishListener listener) {
        this.listener = listener;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float xOf(int position) {
        return trackLeft() + trackWidth() * position / range;
    }

    private int positionAt(float x) {
        return Math.round((x - trackLeft()) / trackWidth() * range);
    }

    /** Tells the listener the starting range once the bar has its size, as a screen shows it. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && listener != null) {
            listener.seekPos(small, big);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius + lineWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float xSmall = xOf(small.position);
        float xBig = xOf(big.position);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        paint.setColor(accentColor);
        canvas.drawLine(xSmall, cy, xBig, cy, paint);

        for (float x : new float[]{xSmall, xBig}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius - lineWidth / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(accentColor);
            canvas.drawCircle(x, cy, thumbRadius - lineWidth / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int position = clamp(positionAt(event.getX()), 0, range);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie, the one the drag can move (up for the upper one).
                int toSmall = Math.abs(position - small.position);
                int toBig = Math.abs(position - big.position);
                dragging = toSmall < toBig || (toSmall == toBig && position < small.position) ? small : big;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveDragging(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDragging(position);
                return true;
            case MotionEvent.ACTION_UP:
                moveDragging(position);
                // fall through: the drag has ended either way
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                if (listener != null) {
                    listener.seekPos(small, big);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the dragged thumb, never past the other one. */
    private void moveDragging(int position) {
        if (dragging == small) {
            small.position = clamp(position, 0, big.position);
        } else if (dragging == big) {
            big.position = clamp(position, small.position, range);
        }
        invalidate();
    }
}
