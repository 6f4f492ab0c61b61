/*
 * Holds a page of news items and lets each item move through an Intent as a Parcelable. ListBean
 * carries title, pic, create_time and detail. Its Parcel constructor and writeToParcel handle
 * these fields in the same order, with create_time as a long.
 */
package com.talnobex.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of news items: the notices list and the matchmaking success stories.
 */
public class NewsListBean {

    /**
     * getList returns this list itself, not a copy, and it may be null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news item; title and detail are HTML. Parcelable so it can be handed to a detail screen.
     */
    public static class ListBean implements Parcelable {

        private String title;
        private String pic;
        private long create_time;
        private String detail;

        protected ListBean(Parcel in) {
            title = in.readString();
            pic = in.readString();
            // create_time is read as a long to match writeLong. Reading it as an int would
            // misalign detail, which follows it.
            create_time = in.readLong();
            detail = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(pic);
            dest.writeLong(create_time);
            dest.writeString(detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this CREATOR by name, and newArray backs arrays of items.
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

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDetail() {
            return detail;
        }
    }
}
