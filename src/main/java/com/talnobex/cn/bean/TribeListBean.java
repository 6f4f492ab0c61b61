/*
 * Holds the list of tribes, each a ListBean that can be written to and rebuilt from an Android
 * Parcel. The Parcel constructor reads the six fields in exactly the order writeToParcel writes
 * them, and CREATOR is the hook Android calls to run that constructor, so these three must change
 * together.
 */
package com.talnobex.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The tribes ("subjects") shown above the feed.
 */
public class TribeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tribe. Parcelable so it can be handed to the tribe's detail screen.
     */
    public static class ListBean implements Parcelable {

        private int tribe_id;
        private String name;
        private String icon;
        private int hits;
        private String pic;
        private String info;

        /**
         * Reads int, string, string, int, string, string, the layout writeToParcel produces; a
         * Parcel keeps no field names, so swapping two reads of the same kind, such as name and
         * icon, still succeeds but puts each value in the other's field.
         */
        protected ListBean(Parcel in) {
            tribe_id = in.readInt();
            name = in.readString();
            icon = in.readString();
            hits = in.readInt();
            pic = in.readString();
            info = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tribe_id);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeInt(hits);
            dest.writeString(pic);
            dest.writeString(info);
        }

        /**
         * Zero means the contents hold no file descriptors; every field here is a plain int or
         * string.
         */
        @Override
        public int describeContents() {
            return 0;
        }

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

        public int getTribe_id() {
            return tribe_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getHits() {
            return hits;
        }

        public String getPic() {
            return pic;
        }

        public String getInfo() {
            return info;
        }
    }
}
