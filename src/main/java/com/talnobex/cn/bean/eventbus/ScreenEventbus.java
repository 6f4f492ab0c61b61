/*
 * Holds one member filter as eight strings plus a confirmed flag, each with a getter and a setter,
 * and can be written to and rebuilt from an Android Parcel. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, and CREATOR is how Android reaches that
 * constructor.
 */
package com.talnobex.cn.bean.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member filter chosen on the filter screen. Height, weight and age are "low,high" ranges;
 * area is a comma-joined list of province names. sucess marks a confirmed filter.
 */
public class ScreenEventbus implements Parcelable {

    private String sex;
    private String area;
    private String height;
    private String weight;
    private String age;
    private String child;
    private String sexfor;
    private String marry;
    private boolean sucess;

    /**
     * Starts with every string null and sucess false, so a filter stays unconfirmed until
     * setSucess(true) is called.
     */
    public ScreenEventbus() {
    }

    protected ScreenEventbus(Parcel in) {
        sex = in.readString();
        area = in.readString();
        height = in.readString();
        weight = in.readString();
        age = in.readString();
        child = in.readString();
        sexfor = in.readString();
        marry = in.readString();
        // Any non-zero byte reads as true; since writeToParcel only writes 1 or 0, a true flag
        // comes back true and a false one false.
        sucess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sex);
        dest.writeString(area);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(age);
        dest.writeString(child);
        dest.writeString(sexfor);
        dest.writeString(marry);
        // The flag goes out as a byte, 1 for true and 0 for false, because the constructor reads
        // it with readByte; it must stay last to match that read.
        dest.writeByte((byte) (sucess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<ScreenEventbus> CREATOR = new Creator<ScreenEventbus>() {
        @Override
        public ScreenEventbus createFromParcel(Parcel in) {
            return new ScreenEventbus(in);
        }

        @Override
        public ScreenEventbus[] newArray(int size) {
            return new ScreenEventbus[size];
        }
    };

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getSexfor() {
        return sexfor;
    }

    public void setSexfor(String sexfor) {
        this.sexfor = sexfor;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
