// Stand-in for LMBanners' LMBanners: a banner pager that turns its pages by itself.
package com.allure.lbanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allure.lbanners.adapter.LBaseAdapter;

import java.util.List;

/**
 * Shows one page per item in a ViewPager, with the pages made by an LBaseAdapter, and a row of
 * dots marking the shown page (when indicatorFlag is true at setAdapter). While the timer runs
 * (from setAdapter or startImageTimerTask until stop/clear) it turns to the next page every few
 * seconds, going back to the first after the last.
 */
public class LMBanners extends FrameLayout {
    private static final long TURN_DELAY_MS = 3000;
    private static final int DOT_ON = 0xFFFFFFFF;
    private static final int DOT_OFF = 0x80FFFFFF;

    /** Whether setAdapter shows the page dots. */
    public boolean indicatorFlag = true;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private boolean timerOn = true;

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int margin = dp(8);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** Shows a page for each item, made by the adapter, starting at the first. */
    public <T> void setAdapter(final LBaseAdapter<T> adapter, final List<T> data) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(LMBanners.this, getContext(), position, data.get(position));
                container.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(indicatorFlag ? VISIBLE : GONE);
        markDot(0);
        schedule();
    }

    public void startImageTimerTask() {
        timerOn = true;
        schedule();
    }

    public void stopImageTimerTask() {
        timerOn = false;
        handler.removeCallbacks(turnPage);
    }

    /** Ends the timer and drops any page turn still queued. */
    public void clearImageTimerTask() {
        timerOn = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void schedule() {
        handler.removeCallbacks(turnPage);
        if (timerOn && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
            handler.postDelayed(turnPage, TURN_DELAY_MS);
        }
    }

    private void turnPage() {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
        schedule();
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? DOT_ON : DOT_OFF);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
