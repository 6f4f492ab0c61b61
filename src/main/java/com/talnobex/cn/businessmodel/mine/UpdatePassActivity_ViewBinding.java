/*
 * Connects UpdatePassActivity's annotated fields and its onClick handler to views. The
 * one-argument constructor searches from the window's decor view. The back image, code button and
 * submit button each get a debouncing listener that forwards the view to target.onClick, which
 * switches on its id. unbind nulls the fields and detaches the listeners, and it may be called
 * only once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also makes it the guard against clearing twice.
     */
    private UpdatePassActivity target;

    /**
     * These fields keep the three clickable views so that unbind can remove their listeners.
     */
    private View view7f080079;
    private View view7f0800a5;
    private View view7f0801f4;

    public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both stored as a field and wired to onClick, so the layout must
        // provide it as an ImageView.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three text inputs are stored only as fields; they receive no listeners and are read
        // at submit time.
        target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
        target.newPass2Et = Utils.findRequiredViewAsType(source, R.id.new_pass2_et, "field 'newPass2Et'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
        target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
        view7f0800a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        view7f0801f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePassActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.newPassEt = null;
        target.newPass2Et = null;
        target.codeEt = null;
        target.codeBtnTv = null;
        target.submitBtn = null;

        // Detaching the listeners releases their references to the activity.
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f0800a5.setOnClickListener(null);
        view7f0800a5 = null;
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
    }
}
