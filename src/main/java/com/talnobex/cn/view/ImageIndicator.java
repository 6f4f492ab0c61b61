package com.talnobex.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;

/**
 * A short bar drawn under the current tab of a SlidingTabLayout; while the pages scroll it slides
 * between the two tabs. Place it right below the tab layout.
 */
public class ImageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barWidth;
    private final int[] location = new int[2];

    private SlidingTabLayout tabLayout;
    private int position;
    private float offset;

    public ImageIndicator(Context context) {
        this(context, null);
    }

    public ImageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 16 * context.getResources().getDisplayMetrics().density;
        paint.setColor(context.getResources().getColor(R.color.text_color4));
    }

    /** Follows the given tab layout, starting under its current tab. */
    public void setupWithTabLayout(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.position = tabLayout.getCurrentTab();
        this.offset = 0;
        invalidate();
    }

    /** Puts the bar offset (0..1) of the way from tab position to the next tab. */
    public void setIndicatorPositionFromTabPosition(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    /** Horizontal centre of a tab's title, in this view's coordinates. */
    private float titleCenter(int tab) {
        View title = tabLayout.getTitleView(tab);
        title.getLocationInWindow(location);
        float titleCenter = location[0] + title.getWidth() / 2f;
        getLocationInWindow(location);
        return titleCenter - location[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tabLayout == null || position >= tabLayout.getTabCount()) {
            return;
        }
        float x = titleCenter(position);
        if (offset > 0 && position + 1 < tabLayout.getTabCount()) {
            x += (titleCenter(position + 1) - x) * offset;
        }
        float height = getHeight();
        bar.set(x - barWidth / 2, 0, x + barWidth / 2, height);
        canvas.drawRoundRect(bar, height / 2, height / 2, paint);
    }
}
