package com.talnobex.cn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images (URLs or local file paths) into image views through Glide.
 */
public class ImageManager {

    private static final ImageManager INSTANCE = new ImageManager();

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Same, with a placeholder shown while loading and an image shown when loading fails. */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}
