/*
 * Binds one comment row per reply: avatar, VIP badge, name, message, an age tag coloured by sex,
 * and the creation date. Each branch sets its view both ways, so a recycled row keeps nothing from
 * its previous item.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class DynamicDetailsCommentItemAdapter extends BaseQuickAdapter<ReplyListBean.ListBean, BaseViewHolder> {
    Context mContext;

    public DynamicDetailsCommentItemAdapter(List<ReplyListBean.ListBean> data, Context context) {
        super(R.layout.activity_dynamic_details_comment_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyListBean.ListBean item) {
        CircleImageView headImg = helper.getView(R.id.photo_img);
        // An empty picture path shows the layout's default image instead of what a recycled row
        // showed.
        if(CheckUtils.checkStringNoNull(item.getPic())){
            ImageManager.getInstance().loadImage(mContext,item.getPic(),headImg);
        }else{
            ImageManager.getInstance().loadImage(mContext,item.getPic(),headImg,R.mipmap.ic_launcher,R.mipmap.ic_launcher);
        }
        ImageView vipImg = helper.getView(R.id.vip_img);
        // Only an is_vip of 0 hides the badge; any other value, such as 2, shows it.
        if(item.getIs_vip()==0){
            vipImg.setVisibility(View.GONE);
        }else{
            vipImg.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.name_tv, item.getMember_name());
        helper.setText(R.id.content_tv, item.getMessage());
        TextView ageTv = helper.getView(R.id.age_tv);
        // The sex "1" gives the green tag and "2" the red; any other value shows none, as the
        // layout does, whatever background the recycled view had.
        ageTv.setBackgroundResource(0);
        if(CheckUtils.checkStringNoNull(item.getSex())){
            if(item.getSex().equals("1")){
                ageTv.setBackgroundResource(R.mipmap.icon_details_green_sign);
            }else if(item.getSex().equals("2")){
                ageTv.setBackgroundResource(R.mipmap.icon_details_red_sign);
            }
        }
        // Appending "" turns the age into a string, so setText treats it as text rather than as a
        // string resource id; an age of 25 shows "25".
        helper.setText(R.id.age_tv, item.getAge()+"");
        // The date uses DateUtils.getDateToString, not the minute format used by the chat rows.
        helper.setText(R.id.date_tv, DateUtils.getDateToString(item.getCreate_time()));

    }
}
