/*
 * Connects ShareActivity's annotated fields and its onClick handler to real views. The
 * one-argument constructor searches from the window's decor view; each view is looked up by id,
 * cast to the field's type and stored on the target. The five clickable views each get a
 * debouncing listener that forwards the clicked view to target.onClick, which switches on its id.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the guard against a second unbind.
     */
    private ShareActivity target;

    /**
     * These five fields keep the clickable views so that unbind can detach their listeners;
     * weixin_tv and qq_tv have no field on the activity, so these are their only references.
     */
    private View view7f0800f7;
    private View view7f08012f;
    private View view7f080288;
    private View view7f08026b;
    private View view7f08018c;

    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing from the layout or has the wrong type, so
        // a mismatch fails when binding rather than as a later null dereference.
        target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.hb_tv, "field 'hbTv' and method 'onClick'");
        target.hbTv = Utils.castView(view, R.id.hb_tv, "field 'hbTv'", TextView.class);
        view7f0800f7 = view;
        // The debouncing listener suppresses rapid repeat clicks before it hands the view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.link_tv, "field 'linkTv' and method 'onClick'");
        target.linkTv = Utils.castView(view, R.id.link_tv, "field 'linkTv'", TextView.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yqm_tv, "field 'yqmTv' and method 'onClick'");
        target.yqmTv = Utils.castView(view, R.id.yqm_tv, "field 'yqmTv'", TextView.class);
        view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.haibaoLv = Utils.findRequiredViewAsType(source, R.id.haibao_lv, "field 'haibaoLv'", LinearLayout.class);
        target.qrcodeImg2 = Utils.findRequiredViewAsType(source, R.id.qrcode2_img, "field 'qrcodeImg2'", ImageView.class);
        target.yqmTv2 = Utils.findRequiredViewAsType(source, R.id.yqm2_tv, "field 'yqmTv2'", TextView.class);
        // weixin_tv is looked up only to attach its click listener; the activity stores no field
        // for it.
        view = Utils.findRequiredView(source, R.id.weixin_tv, "method 'onClick'");
        view7f08026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_tv, "method 'onClick'");
        view7f08018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Calling unbind a second time is rejected because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcodeImg = null;
        target.hbTv = null;
        target.linkTv = null;
        target.yqmTv = null;
        target.haibaoLv = null;
        target.qrcodeImg2 = null;
        target.yqmTv2 = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0800f7.setOnClickListener(null);
        view7f0800f7 = null;
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
        view7f08026b.setOnClickListener(null);
        view7f08026b = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
    }
}
