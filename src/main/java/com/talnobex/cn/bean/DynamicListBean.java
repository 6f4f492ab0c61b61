/*
 * Carries one page of feed posts. Each ListBean holds the post and author ids, the author's face,
 * name, VIP flag, age and sex, the text, images, province and time, plus the viewer's follow and
 * like fields. Only isAttention, isLike, like_id and like have setters, so these are the only
 * values a screen can change in place after loading.
 */
package com.talnobex.cn.bean;

import java.util.List;

/**
 * A page of dynamics (feed posts), as the feed, a member's own list and the member page send it.
 */
public class DynamicListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One dynamic with its author's details and the viewer's like and follow state.
     */
    public static class ListBean {

        private int dynamic_id;
        private int member_id;
        private int tribe_id;
        private String face;
        private String member_name;
        private int is_vip;
        private int age;
        private String sex;
        /**
         * isAttention and isLike are ints rather than booleans, and their setters overwrite them
         * with whatever value is given.
         */
        private int isAttention;
        private int isLike;
        /**
         * like_id is kept separate from isLike and like. Nothing keeps the three in step when one
         * setter runs alone.
         */
        private int like_id;
        private int like;
        /**
         * comment has no setter, so it keeps the value it was loaded with.
         */
        private int comment;
        private String message;
        private String province;
        private long time;
        /**
         * getImgArr returns this list itself, not a copy, and it may be null.
         */
        private List<String> imgArr;

        public int getDynamic_id() {
            return dynamic_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public int getTribe_id() {
            return tribe_id;
        }

        public String getFace() {
            return face;
        }

        public String getMember_name() {
            return member_name;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLike_id() {
            return like_id;
        }

        public void setLike_id(int like_id) {
            this.like_id = like_id;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getComment() {
            return comment;
        }

        public String getMessage() {
            return message;
        }

        public String getProvince() {
            return province;
        }

        public long getTime() {
            return time;
        }

        public List<String> getImgArr() {
            return imgArr;
        }
    }
}
