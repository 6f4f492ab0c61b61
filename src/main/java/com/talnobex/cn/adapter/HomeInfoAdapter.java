/*
 * Shows one InfoBean per row as a label in name_tv beside its value in value_tv, using the single
 * item layout given to the base adapter.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.InfoBean;

import java.util.List;

public class HomeInfoAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {
    Context mContext;

    public HomeInfoAdapter(List<InfoBean> data, Context context) {
        super(R.layout.activity_home_info_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoBean item) {
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.value_tv,item.getValue());
    }
}
