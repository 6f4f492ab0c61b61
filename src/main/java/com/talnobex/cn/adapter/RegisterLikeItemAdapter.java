/*
 * Renders selectable text chips for a dialog. Each RegisterLikeBean's name goes into a text view
 * whose background and text color follow the bean's select flag.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.RegisterLikeBean;

import java.util.List;

public class RegisterLikeItemAdapter extends BaseQuickAdapter<RegisterLikeBean, BaseViewHolder> {
    Context mContext;

    public RegisterLikeItemAdapter(List<RegisterLikeBean> data, Context mContext) {
        super(R.layout.dialog_register_like_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterLikeBean item) {
        TextView conTv = helper.getView(R.id.con_tv);
        conTv.setText(item.getName());

        // Both branches set the background and the color, so a recycled chip always matches its
        // current flag. Changing the flag takes effect only once the adapter is notified and this
        // runs again.
        if (item.isSelect()) {
            conTv.setBackgroundResource(R.drawable.shape_select_bg);
            conTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            conTv.setBackgroundResource(R.drawable.shape_gray_noselect_bg);
            conTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }
}
