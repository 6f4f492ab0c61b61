/*
 * Builds one rounded, outlined TextView chip per string and places the chips in rows left to
 * right, starting a new row when the next chip would pass the right padding. onMeasure and
 * onLayout walk the children in the same order with the same 8dp gap between chips and between
 * rows. onMeasure adds up row heights to get its own height, and onLayout puts each child at the
 * running x and y. A chip wider than the row still gets a row of its own, because a row only
 * breaks once it holds a chip.
 */
package com.talnobex.cn.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.cn.R;

import java.util.List;

/**
 * Lays out text chips left to right, wrapping onto a new row when a row is full.
 */
public class FlowLayout extends ViewGroup {

    /** Receives the text of a tapped chip. */
    public interface OnItemClickListener {
        void onItemClick(String string);
    }

    /**
     * Gap in pixels used both between chips on a row and between rows.
     */
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, 8dp is 22.0 + 0.5, cast down to 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Replaces the chips with one per string. */
    public void setViews(List<String> texts, final OnItemClickListener listener) {
        removeAllViews();
        for (final String text : texts) {
            TextView chip = new TextView(getContext());
            chip.setText(text);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setTextColor(getResources().getColor(R.color.text_color));
            chip.setPadding(dp(12), dp(4), dp(12), dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(14));
            background.setStroke(dp(1), getResources().getColor(R.color.line_color));
            chip.setBackground(background);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each chip reports its own string, captured by the final loop variable.
                    listener.onItemClick(text);
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no row limit, so measuring never wraps and all chips
        // count as one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a chip; with maxRight 300, x 250 and w 80 the
            // chip moves down, but a first chip 400 wide stays.
            if (!unbounded && x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w;
            // The width is taken before the trailing gap is added, so the last chip of a row adds
            // no gap to usedWidth.
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // No gap follows the last row: its top plus its tallest chip plus the bottom padding.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Breaks rows on the width actually given at layout rather than the measure spec.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
