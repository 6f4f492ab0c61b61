/*
 * Binds one comment per row: the commenter's avatar, a VIP badge, the name, the comment title, and
 * a time string from DateUtils.getMinuteString. The avatar falls back to the launcher icon when
 * the picture URL is empty.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.CommentBean;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.List;

public class MessageCommentItemAdapter extends BaseQuickAdapter<CommentBean.ListBean, BaseViewHolder> {
    Context mContext;

    public MessageCommentItemAdapter(List<CommentBean.ListBean> data, Context mContext) {
        super(R.layout.fragment_message_comment_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListBean item) {
        CircleImageView photoImg = helper.getView(R.id.photo_img);
        ImageView vipImg = helper.getView(R.id.vip_img);
        // An empty or null picture URL skips the load and shows the default avatar, so a recycled
        // view keeps no other commenter's picture.
        if (CheckUtils.checkStringNoNull(item.getPic())) {
            ImageManager.getInstance().loadImage(mContext, item.getPic(), photoImg);
        } else {
            // Glide's clear cancels any request still pending on this recycled view. A late image
            // from an earlier row therefore cannot overwrite the default avatar set on the next
            // line.
            Glide.with(mContext).clear(photoImg);
            photoImg.setImageResource(R.mipmap.ic_launcher);
        }
        // Only an is_vip of 0 hides the badge. Setting visibility in both branches keeps recycled
        // rows consistent.
        if (item.getIs_vip() == 0) {
            vipImg.setVisibility(View.GONE);
        } else {
            vipImg.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.name_tv,item.getMember_name());
        helper.setText(R.id.content_tv,item.getTitle());
        // Concatenating with the empty string yields text whatever type getMinuteString returns.
        helper.setText(R.id.date_tv,""+ DateUtils.getMinuteString(item.getCreate_time()));
    }
}
