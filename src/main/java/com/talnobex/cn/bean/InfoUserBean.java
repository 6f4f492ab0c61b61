/*
 * Holds one member's detail page as read-only fields: there are no setters. Choice answers such as
 * education, marriage and living together are plain strings. Age, height and weight are ints, and
 * is_attention is an int flag. The latest dynamics reuse DynamicListBean, so their rows carry the
 * same like and follow setters as the feed.
 */
package com.talnobex.cn.bean;

import java.util.List;

/**
 * Another member's detail page: the profile fields, whether the viewer follows the member, and the
 * member's latest dynamics. Unlike UserBean, interests and tags come as lists.
 */
public class InfoUserBean {

    private String member_name;
    private String sex;
    private int age;
    private int height;
    private int weight;
    private String signature;
    private String pic;
    /**
     * weixin and qq are kept as strings and returned unchanged, so a caller must handle null or
     * empty values itself.
     */
    private String weixin;
    private String qq;
    private int is_attention;
    /**
     * imgs, interests and tags are returned as the stored lists themselves, not copies, and any of
     * them may be null.
     */
    private List<String> imgs;
    private String education;
    private String province;
    private String sexfor;
    private String child;
    private String occupation;
    private String marry;
    private String livetogether;
    private String emotion;
    private List<String> interests;
    private List<String> tags;
    /**
     * dynamic wraps a nested page, and its own getList may also be null.
     */
    private DynamicListBean dynamic;

    public String getMember_name() {
        return member_name;
    }

    public String getSex() {
        return sex;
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

    public String getSignature() {
        return signature;
    }

    public String getPic() {
        return pic;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getEducation() {
        return education;
    }

    public String getProvince() {
        return province;
    }

    public String getSexfor() {
        return sexfor;
    }

    public String getChild() {
        return child;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getMarry() {
        return marry;
    }

    public String getLivetogether() {
        return livetogether;
    }

    public String getEmotion() {
        return emotion;
    }

    public List<String> getInterests() {
        return interests;
    }

    public List<String> getTags() {
        return tags;
    }

    public DynamicListBean getDynamic() {
        return dynamic;
    }
}
