/*
 * Shows a list of photo URLs in the activity_my_photo_item layout. Each URL is loaded through
 * ImageManager into the row's image view. No child-click views are registered here.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.utils.ImageManager;

import java.util.List;

public class InfoPhotoItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public InfoPhotoItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_my_photo_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, item, image);

    }
}
