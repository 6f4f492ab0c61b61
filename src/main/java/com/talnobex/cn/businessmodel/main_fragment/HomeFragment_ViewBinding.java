/*
 * Binds the home fragment's tab strip, indicator, pager and filter image from the inflated view,
 * routes filter-image taps to HomeFragment.onClick, and clears all of it again on unbind.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.view.ImageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so unbind can detach the click listener even after the target's field is nulled.
     */
    private View shaixuanImgView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent or the view has another type, so a layout
        // change fails at bind time rather than later.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.shaixuan_img, "field 'shaixuanImg' and method 'onClick'");
        target.shaixuanImg = Utils.castView(view, R.id.shaixuan_img, "field 'shaixuanImg'", ImageView.class);
        shaixuanImgView = view;
        // The debouncing listener drops repeat taps until the first one has been handled, so a
        // double tap opens one filter screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Unbinding twice is treated as an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.indicator = null;
        target.viewPager = null;
        target.shaixuanImg = null;

        // Removing the listener stops the view from keeping the fragment reachable after the
        // bindings are cleared.
        shaixuanImgView.setOnClickListener(null);
        shaixuanImgView = null;
    }
}
