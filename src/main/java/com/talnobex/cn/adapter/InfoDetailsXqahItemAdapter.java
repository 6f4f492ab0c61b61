/*
 * Shows a list of strings as tags whose background alternates between two images.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;

import java.util.List;

public class InfoDetailsXqahItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public InfoDetailsXqahItemAdapter(List<String> data, Context context) {
        super(R.layout.fragment_info_details_xqah_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView contTv = helper.getView(R.id.content_tv);
        contTv.setText(item);
        // Even adapter positions take sign_bg1 and odd ones take sign_bg2, so positions 0, 1 and 2
        // get bg1, bg2 and bg1.
        if(helper.getAdapterPosition()%2==0){
            contTv.setBackgroundResource(R.mipmap.sign_bg1);
        }else{
            contTv.setBackgroundResource(R.mipmap.sign_bg2);
        }
    }
}
