/*
 * Shows the image URLs passed in the launching intent as full-screen swipeable pages on a black
 * background, starting at a chosen page. onCreate reads both extras, builds a ViewPager in code
 * with an inline adapter, and makes the pager the whole content view, so no layout file is
 * involved. The adapter creates one ImageView per page when it is needed, hands that page's URL to
 * ImageManager, and uses the view itself as the page key.
 */
package com.cn.sylanex;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.cn.utils.ImageManager;

import java.util.ArrayList;

/**
 * Full-screen pager over the pictures in the "image_urls" extra, opened at "image_index"; a tap
 * on a picture closes it.
 */
public class ImagePagerActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold an ArrayList of String, and the SuppressWarnings covers this
        // unchecked cast. getCount and instantiateItem both read this one list.
        final ArrayList<String> urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        // When the extra is absent, the pager opens on the first picture.
        int index = getIntent().getIntExtra("image_index", 0);

        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so plain identity
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The view is already in the container when loading starts. A page rebuilt after
                // destroyItem asks ImageManager for its URL again.
                ImageManager.getInstance().loadImage(ImagePagerActivity.this, urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView that instantiateItem added, so the cast always holds.
                container.removeView((View) object);
            }
        });
        // This call comes after setAdapter so the pager has pages to move to.
        pager.setCurrentItem(index);
        setContentView(pager);
    }
}
