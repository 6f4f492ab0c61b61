// Stand-in for SmartRefreshLayout's SmartRefreshLayout: pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child. A pull down past a threshold while the content is at its top starts a
 * refresh; a pull up past it while the content cannot scroll further down starts a load. Each
 * lasts until finishRefresh / finishLoadmore; no other may start meanwhile.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoRefreshPending;
    private int state = IDLE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 80 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        if (autoRefreshPending) {
            mainHandler.post(this::fireAutoRefresh);
        }
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Starts a refresh on a later turn of the main looper, so a listener set right after this call
     * (or at any later time) still receives it once.
     */
    public void autoRefresh() {
        autoRefreshPending = true;
        mainHandler.post(this::fireAutoRefresh);
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
        }
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    private void fireAutoRefresh() {
        if (autoRefreshPending && canRefresh()) {
            autoRefreshPending = false;
            startRefresh();
        }
    }

    private boolean canRefresh() {
        return state == IDLE && enableRefresh && refreshListener != null;
    }

    private boolean canLoadmore() {
        return state == IDLE && enableLoadmore && loadmoreListener != null;
    }

    private void startRefresh() {
        state = REFRESHING;
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        state = LOADING;
        loadmoreListener.onLoadmore(this);
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    /** Takes over the gesture once it moves down at the content's top or up at its end. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                boolean atEnd = content == null || !content.canScrollVertically(1);
                return (dy > touchSlop && canRefresh() && atTop) || (dy < -touchSlop && canLoadmore() && atEnd);
            default:
                return false;
        }
    }

    /** Decides by the distance travelled when the finger lifts. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > threshold && canRefresh()) {
                    startRefresh();
                } else if (dy < -threshold && canLoadmore()) {
                    startLoadmore();
                }
                return true;
            default:
                return true;
        }
    }
}
