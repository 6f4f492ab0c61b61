// Stand-in for LMBanners' LBaseAdapter: makes the page view for one banner item.
package com.allure.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

/**
 * Gives the view LMBanners shows as the page for one item.
 */
public interface LBaseAdapter<T> {

    View getView(LMBanners lBanners, Context context, int position, T data);
}
