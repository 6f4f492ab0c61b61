/*
 * Shows help questions as collapsible rows, where each item's checked flag decides whether its
 * answer is visible and which way the arrow points.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.HelpContentBean;

import java.util.List;

public class HelpContentItemAdapter extends BaseQuickAdapter<HelpContentBean.ListBean, BaseViewHolder> {
    Context mContext;

    public HelpContentItemAdapter(List<HelpContentBean.ListBean> data, Context context) {
        super(R.layout.activity_help_content_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpContentBean.ListBean item) {
        TextView contTv = helper.getView(R.id.content_tv);
        helper.setText(R.id.content_tv,item.getAnswer());
        helper.setText(R.id.title_tv,item.getQuesction());
        // Both branches set the visibility and the arrow, so a recycled row never keeps another
        // item's open state. A change to isChecked shows only after the row is bound again.
        if(item.isChecked()){
            contTv.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.right_img,R.mipmap.icon_arr_up);
        }else{
            contTv.setVisibility(View.GONE);
            helper.setImageResource(R.id.right_img,R.mipmap.icon_arr_down);
        }
    }
}
