/*
 * Carries one trumpet as six flat fields: authorId, face, txt and three ints. The public
 * no-argument constructor leaves every field at its default value. The Parcel constructor and
 * writeToParcel move the fields in one fixed order.
 */
package com.talnobex.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trumpet (paid broadcast) with its author's avatar and details. Parcelable so the list can be
 * handed to the trumpet list screen.
 */
public class MessageLabaBean implements Parcelable {

    private int authorId;
    private String face;
    private String txt;
    private int age;
    private int height;
    private int weight;

    /**
     * Leaves the four ints at 0 and face and txt at null. With no setters, such an instance keeps
     * those values.
     */
    public MessageLabaBean() {
    }

    protected MessageLabaBean(Parcel in) {
        // The reads must follow writeToParcel exactly: int, string, string, int, int, int.
        // Swapping two reads would shift every field after them.
        authorId = in.readInt();
        face = in.readString();
        txt = in.readString();
        age = in.readInt();
        height = in.readInt();
        weight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(authorId);
        dest.writeString(face);
        dest.writeString(txt);
        dest.writeInt(age);
        dest.writeInt(height);
        dest.writeInt(weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when rebuilding the object from a Parcel.
     */
    public static final Creator<MessageLabaBean> CREATOR = new Creator<MessageLabaBean>() {
        @Override
        public MessageLabaBean createFromParcel(Parcel in) {
            return new MessageLabaBean(in);
        }

        @Override
        public MessageLabaBean[] newArray(int size) {
            return new MessageLabaBean[size];
        }
    };

    public int getAuthorId() {
        return authorId;
    }

    public String getFace() {
        return face;
    }

    public String getTxt() {
        return txt;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
