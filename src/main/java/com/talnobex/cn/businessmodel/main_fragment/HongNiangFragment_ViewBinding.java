/*
 * Finds the matchmaker fragment's header image, both lists, the "more" label and the root layout
 * in the inflated view, and nulls those fields on unbind; no click handlers are wired here.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.AutoPollRecyclerView;

public class HongNiangFragment_ViewBinding implements Unbinder {
    private HongNiangFragment target;

    public HongNiangFragment_ViewBinding(HongNiangFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is of another type, so
        // layout mismatches surface as soon as the fragment binds.
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
        target.pipeiRlv = Utils.findRequiredViewAsType(source, R.id.pipei_rlv, "field 'pipeiRlv'", AutoPollRecyclerView.class);
        target.ylRlv = Utils.findRequiredViewAsType(source, R.id.yl_rlv, "field 'ylRlv'", RecyclerView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HongNiangFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the fragment object
        // itself lives on.
        target.topBg = null;
        target.pipeiRlv = null;
        target.ylRlv = null;
        target.moreTv = null;
        target.rootLv = null;
    }
}
