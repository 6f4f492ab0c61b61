/*
 * Builds each banner page from a list item by inflating an image view and loading the item's
 * picture into it. A tap on the picture reports the page position to a callback set from outside.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

public class BannerImgAdapter implements LBaseAdapter<BannerListBean.ListBean> {
    private Context mContext;
    public BannerInterface bannerInterface;

    public BannerImgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LMBanners LMBanners, Context context, final int position, BannerListBean.ListBean bean) {
        // A new view is inflated for every page, with no parent, so nothing is reused between
        // pages.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_banner_img, null);
        RoundedImageView image = view.findViewById(R.id.id_image);
        ImageManager.getInstance().loadImage(mContext,bean.getImg(),image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so it may be set after the pages are built;
                // with none set, taps are ignored.
                if(bannerInterface!=null){
                    bannerInterface.onItem(position);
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

    public  interface BannerInterface{
        void onItem(int position);
    };

}
