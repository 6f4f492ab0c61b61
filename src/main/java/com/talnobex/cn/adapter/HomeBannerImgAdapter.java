/*
 * Builds one banner page per user, showing the avatar, name, a line with age, height and weight,
 * and the title, and inflates a fresh view for each page. Taps go to a callback set from outside:
 * a tap on the page reports its position, and a tap on resou_tv reports only that it happened.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.view.CircleImageView;

public class HomeBannerImgAdapter implements LBaseAdapter<UserBean> {
    private Context mContext;
    public BannerInterface bannerInterface;

    public HomeBannerImgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LMBanners LMBanners, Context context, final int position, UserBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_home_tuijian_laba_item, null);
        CircleImageView headImg = view.findViewById(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext,bean.getPic(),headImg,R.mipmap.ic_launcher,R.mipmap.ic_launcher);
        TextView nameTv = view.findViewById(R.id.name_tv);
        nameTv.setText(bean.getMember_name());
        TextView infoTv = view.findViewById(R.id.info_tv);
        // The three values are joined with " | ", so age 25, height 170 and weight 55 show "25 |
        // 170 | 55".
        infoTv.setText(bean.getAge()+" | "+bean.getHeight()+" | "+bean.getWeight());
        TextView contTv = view.findViewById(R.id.content_tv);
        contTv.setText(bean.getTitle());
        TextView resouTv = view.findViewById(R.id.resou_tv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bannerInterface!=null){
                    bannerInterface.onItem(position);
                }
            }
        });
        // resou_tv handles its own click, so a tap on it fires onLabaItem and not the page's
        // onItem.
        resouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bannerInterface!=null){
                    bannerInterface.onLabaItem();
                }
            }
        });
        return view;
    }

    public BannerInterface getBannerInterface() {
        return bannerInterface;
    }

    public void setBannerInterface(BannerInterface bannerInterface) {
        this.bannerInterface = bannerInterface;
    }

    /**
     * Both callbacks are read when a tap happens, so the interface can be set after the pages
     * exist; while it is null, taps have no effect.
     */
    public  interface BannerInterface{
        void onItem(int position);
        void onLabaItem();
    };

}
