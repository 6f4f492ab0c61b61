/*
 * Binds one feed post per row: the author's avatar, VIP badge, name, an age tag tinted by sex, a
 * follow label, the post text, place and time, comment and like counts, a like icon, and a
 * three-column photo grid. Each bind builds a fresh InfoDongTaiPhotoItemdapter for the grid.
 * Tapping a photo starts ImagePagerActivity with the post's URL list and the tapped index. Taps on
 * the other controls are registered as child clicks, and the hosting screen handles them.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.sylanex.ImagePagerActivity;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoDongTaiItemdapter extends BaseQuickAdapter<DynamicListBean.ListBean, BaseViewHolder> {
    Context mContext;

    public InfoDongTaiItemdapter(List<DynamicListBean.ListBean> data, Context mContext) {
        super(R.layout.activity_info_dongtai_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicListBean.ListBean item) {
        CircleImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, item.getFace(), photoImg);
        ImageView vipImg = helper.getView(R.id.vip_img);
        // Any nonzero is_vip shows the badge. Both branches set visibility, so a recycled row
        // never keeps the previous post's badge state.
        if (item.getIs_vip() == 0) {
            vipImg.setVisibility(View.GONE);
        } else {
            vipImg.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.name_tv, item.getMember_name());
        // Appending an empty string turns the numeric age into text, because setText with a bare
        // int would be taken as a string resource id.
        helper.setText(R.id.age_tv, item.getAge() + "");
        TextView ageTv = helper.getView(R.id.age_tv);
        // The sex code picks the age tag background: "1" gives green and "2" gives red. A null or
        // empty code skips both, so the background is not touched.
        if (CheckUtils.checkStringNoNull(item.getSex())) {
            if (item.getSex().equals("1")) {
                ageTv.setBackgroundResource(R.mipmap.icon_details_green_sign);
            } else if (item.getSex().equals("2")) {
                ageTv.setBackgroundResource(R.mipmap.icon_details_red_sign);
            }
        }

        // An isAttention of 1 shows the followed label and 0 shows the follow prompt.
        if (item.getIsAttention() == 1) {
            helper.setText(R.id.guanzhu_tv, "已关注");
        } else if (item.getIsAttention() == 0) {
            helper.setText(R.id.guanzhu_tv, "+ 关注");
        }

        helper.setText(R.id.content_tv, item.getMessage());
        // The line joins the province and the DateUtils-formatted time with " | ", so it reads as
        // the province, the separator, then the date text.
        helper.setText(R.id.date_tv, item.getProvince() + " | " + DateUtils.getDateToString(item.getTime()));
        helper.setText(R.id.message_tv, item.getComment() + "");
        helper.setText(R.id.line_num_tv, item.getLike() + "");
        ImageView likeImg = helper.getView(R.id.like_img);
        if (item.getIsLike() == 0) {
            likeImg.setImageResource(R.mipmap.icon_info_zan);
        } else {
            likeImg.setImageResource(R.mipmap.icon_info_zan_true);
        }

        RecyclerView photoRlv = helper.getView(R.id.photo_rlv);
        // The grid is shown only when the post has at least one image URL. Otherwise it is hidden,
        // so a recycled row drops the earlier post's photos.
        if (item.getImgArr() != null && item.getImgArr().size() > 0) {
            photoRlv.setVisibility(View.VISIBLE);
            InfoDongTaiPhotoItemdapter photoItemdapter = new InfoDongTaiPhotoItemdapter(item.getImgArr(), mContext);
            // Three columns, so for example five images fill two rows, with three cells then two.
            photoRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
            photoRlv.setAdapter(photoItemdapter);
            // The listener captures this row's item, so a tap opens this post's own URLs even
            // though the grid adapter is rebuilt on every bind.
            photoItemdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    ArrayList array = (ArrayList) item.getImgArr();
                    // The pager gets the whole URL list plus the tapped grid position, which
                    // indexes into that same list.
                    intent.putExtra("image_urls", array);
                    intent.putExtra("image_index", position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            photoRlv.setVisibility(View.GONE);
        }

        // These only mark the views as clickable children. The hosting screen's child-click
        // listener gets the view id and row position and decides what to do.
        helper.addOnClickListener(R.id.guanzhu_tv);
        helper.addOnClickListener(R.id.more_img);
        helper.addOnClickListener(R.id.like_img);
        helper.addOnClickListener(R.id.chat_lv);
        helper.addOnClickListener(R.id.photo_img);
    }
}
