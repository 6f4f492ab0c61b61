/*
 * Holds one member's profile, from id, token and contact numbers to the profile choices, counts
 * and photo list, and can be written to and rebuilt from an Android Parcel. The Parcel constructor
 * and writeToParcel walk the same 32 fields in the same order, and CREATOR is how Android reaches
 * that constructor when rebuilding. Setters exist for 18 of the fields; the rest can only be read
 * once the object is built.
 */
package com.talnobex.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A member's profile as the server sends it (login, register, own profile, member lists and
 * trumpet banners). Parcelable so the profile screens can pass it on for editing.
 */
public class UserBean implements Parcelable {

    private int member_id;
    private String token;
    private String mobile;
    private String member_name;
    private String pic;
    private String sex;
    private int age;
    private long birthday;
    private int height;
    private int weight;
    private String signature;
    private String province;
    private String city;
    private String weixin;
    private String qq;
    private String marry;
    private String child;
    private String sexfor;
    private String interests;
    private String tags;
    private String occupation;
    private String livetogether;
    private String education;
    private String emotion;
    /**
     * The only list field, so it needs the list-specific Parcel calls rather than readString and
     * writeString.
     */
    private List<String> imgs;
    private int is_vip;
    private int attention_num;
    private int fans_num;
    private String real_name;
    private String id_card;
    private String my_invitation_code;
    private String title;

    /**
     * Leaves every field at its default: 0 for the numbers and null for the strings and for imgs.
     */
    public UserBean() {
    }

    /**
     * Rebuilds from a Parcel using the reader that matches each writer: readInt for ints, readLong
     * for birthday, readString for strings. The order must mirror writeToParcel exactly, because a
     * Parcel holds values without names; a field added to one method and not the other shifts
     * every later read.
     */
    protected UserBean(Parcel in) {
        member_id = in.readInt();
        token = in.readString();
        mobile = in.readString();
        member_name = in.readString();
        pic = in.readString();
        sex = in.readString();
        age = in.readInt();
        birthday = in.readLong();
        height = in.readInt();
        weight = in.readInt();
        signature = in.readString();
        province = in.readString();
        city = in.readString();
        weixin = in.readString();
        qq = in.readString();
        marry = in.readString();
        child = in.readString();
        sexfor = in.readString();
        interests = in.readString();
        tags = in.readString();
        occupation = in.readString();
        livetogether = in.readString();
        education = in.readString();
        emotion = in.readString();
        // Pairs with writeStringList below; a null imgs is written as a null list and comes back
        // as null, not as an empty list.
        imgs = in.createStringArrayList();
        is_vip = in.readInt();
        attention_num = in.readInt();
        fans_num = in.readInt();
        real_name = in.readString();
        id_card = in.readString();
        my_invitation_code = in.readString();
        title = in.readString();
    }

    /**
     * Writes the 32 fields in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(member_id);
        dest.writeString(token);
        dest.writeString(mobile);
        dest.writeString(member_name);
        dest.writeString(pic);
        dest.writeString(sex);
        dest.writeInt(age);
        // birthday is the one long, so it is written with writeLong to match the constructor's
        // readLong at this position.
        dest.writeLong(birthday);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(signature);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(weixin);
        dest.writeString(qq);
        dest.writeString(marry);
        dest.writeString(child);
        dest.writeString(sexfor);
        dest.writeString(interests);
        dest.writeString(tags);
        dest.writeString(occupation);
        dest.writeString(livetogether);
        dest.writeString(education);
        dest.writeString(emotion);
        // Written as a string list so the constructor's createStringArrayList can rebuild it as a
        // new ArrayList holding the same strings.
        dest.writeStringList(imgs);
        dest.writeInt(is_vip);
        dest.writeInt(attention_num);
        dest.writeInt(fans_num);
        dest.writeString(real_name);
        dest.writeString(id_card);
        dest.writeString(my_invitation_code);
        dest.writeString(title);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a UserBean from a
     * Parcel; newArray makes arrays of the given size.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public int getMember_id() {
        return member_id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    /**
     * Setters like this one change a field after construction; fields with no setter, such as
     * member_id and token, keep the values they were filled with or read from a Parcel.
     */
    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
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

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getLivetogether() {
        return livetogether;
    }

    public void setLivetogether(String livetogether) {
        this.livetogether = livetogether;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    /**
     * Returns the held list itself, so changes made through it change this profile.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getMy_invitation_code() {
        return my_invitation_code;
    }

    public String getTitle() {
        return title;
    }
}
