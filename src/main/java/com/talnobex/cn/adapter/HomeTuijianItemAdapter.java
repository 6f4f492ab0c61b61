/*
 * Binds one user card per UserBean: photo, a name coloured by VIP state, a line with age, height
 * and weight, the signature, the province and a sex icon.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeTuijianItemAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    Context mContext;

    public HomeTuijianItemAdapter(List<UserBean> data, Context context) {
        super(R.layout.fragment_home_tuijian_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        RoundedImageView headImg = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, item.getPic(), headImg);
        helper.setText(R.id.name_tv, item.getMember_name());
        // For age 25, height 170 and weight 55 this shows "25 | 170 | 55".
        helper.setText(R.id.info_tv, item.getAge() + " | " + item.getHeight() + " | " + item.getWeight());
        helper.setText(R.id.signer_tv, item.getSignature());
        helper.setText(R.id.province_tv, item.getProvince());
        // Only an is_vip of exactly 1 takes text_color3; any other value takes text_color, which
        // also resets a recycled row.
        if (item.getIs_vip()==1) {
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color3));
        } else {
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color));
        }
        ImageView sign = helper.getView(R.id.sex_sign_img);
        // A sex other than "1" and "2", or none, shows no icon.
        if ("1".equals(item.getSex())) {
            sign.setImageResource(R.mipmap.icon_home_sign_man);
        } else if ("2".equals(item.getSex())) {
            sign.setImageResource(R.mipmap.icon_home_sign );
        } else {
            // A null sex also lands here, because equals called on the literal never throws.
            // Clearing the drawable stops a recycled row from keeping the previous icon.
            sign.setImageDrawable(null);
        }
    }
}
