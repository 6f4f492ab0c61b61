/*
 * Holds the banner list and lets each banner, together with its article, travel through an Intent
 * or Bundle as a Parcelable. ListBean writes its image and then its nested ArticleBean, and its
 * Parcel constructor reads them back in that same order. ArticleBean carries only its detail
 * string.
 */
package com.talnobex.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The banners shown above the feed.
 */
public class BannerListBean {

    /**
     * No setter exists, and getList returns this list itself rather than a copy, so it is null
     * when nothing filled it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner: its image and an optional article opened on tap. Parcelable so it can be handed
     * to the banner's detail screen.
     */
    public static class ListBean implements Parcelable {

        private String img;
        private ArticleBean article;

        protected ListBean(Parcel in) {
            img = in.readString();
            // ArticleBean's class loader is passed so the nested Parcelable can be rebuilt. A null
            // article written by writeParcelable reads back as null.
            article = in.readParcelable(ArticleBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            // This order must match the Parcel constructor: img first, then article.
            dest.writeParcelable(article, flags);
        }

        @Override
        public int describeContents() {
            // Neither class carries file descriptors, so no content flags are reported.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name when unparcelling, and newArray
         * serves typed arrays.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getImg() {
            return img;
        }

        public ArticleBean getArticle() {
            return article;
        }
    }

    /**
     * The article behind a banner; detail is HTML.
     */
    public static class ArticleBean implements Parcelable {

        private String detail;

        protected ArticleBean(Parcel in) {
            // detail is the only field, so one readString here matches the single writeString
            // below.
            detail = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
            @Override
            public ArticleBean createFromParcel(Parcel in) {
                return new ArticleBean(in);
            }

            @Override
            public ArticleBean[] newArray(int size) {
                return new ArticleBean[size];
            }
        };

        public String getDetail() {
            return detail;
        }
    }
}
