/*
 * Binds the message fragment's chat strip, tab strip, pager and "more" label from the inflated
 * view, sends taps on the label to MessageFragment.onClick, and clears fields and listener on
 * unbind.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's moreTv field is nulled.
     */
    private View moreTvView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw on a missing id or wrong view type, stopping the bind at once.
        target.chatRlv = Utils.findRequiredViewAsType(source, R.id.chat_rlv, "field 'chatRlv'", RecyclerView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        moreTvView = view;
        // Repeat taps are dropped until the first has been handled, so one burst of taps opens one
        // list screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
              }
          });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatRlv = null;
        target.tablayout = null;
        target.viewPager = null;
        target.moreTv = null;

        // Clearing the listener stops the label from keeping the fragment reachable once the
        // bindings are gone.
        moreTvView.setOnClickListener(null);
        moreTvView = null;
    }
}
