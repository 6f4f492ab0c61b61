/*
 * Shows an album grid. The literal string "add" in the data marks an add tile with a plus icon and
 * no delete button. Every other string is an image URL loaded through ImageManager, with the
 * delete icon shown.
 */
package com.talnobex.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnobex.cn.R;
import com.talnobex.cn.utils.ImageManager;

import java.util.List;

public class MyAlbumImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    /**
     * Holds the same list reference that was passed to the base adapter.
     */
    List<String> data;

    public MyAlbumImageAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_my_album_item, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        ImageView deleteImg = helper.getView(R.id.delete_img);
        // The tile type is chosen per item on each bind, so the "add" marker works at any position
        // in the list.
        if (item.equals("add")) {
            image.setImageResource(R.mipmap.icon_add);
            deleteImg.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadImage(mContext, item, image);
            deleteImg.setVisibility(View.VISIBLE);
        }
        // This is registered on every row, including the add tile. Its delete icon is GONE there,
        // so it cannot receive taps.
        helper.addOnClickListener(R.id.delete_img);

    }
}
