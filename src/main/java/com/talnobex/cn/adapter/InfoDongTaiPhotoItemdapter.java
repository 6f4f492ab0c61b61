/*
 * Fills the photo grid inside a feed post. Each data item is an image URL, loaded through the
 * shared ImageManager into the cell's rounded image view. The row adapter that creates this one
 * attaches the item-click listener.
 */
package com.talnobex.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.utils.ImageManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class InfoDongTaiPhotoItemdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public InfoDongTaiPhotoItemdapter(List<String> data, Context mContext) {
        super(R.layout.activity_info_dongtai_photo_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView image = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, item, image);

    }
}
