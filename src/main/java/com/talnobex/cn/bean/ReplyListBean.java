/*
 * Holds one page of comments as a list of ListBean, each pairing a message with its author's
 * picture, name, sex, age and VIP number plus a creation time. The class only has getters and
 * never assigns a field, so getList returns null until the list is set from outside.
 */
package com.talnobex.cn.bean;

import java.util.List;

/**
 * A page of comments on one dynamic.
 */
public class ReplyListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comment with its author's details.
     */
    public static class ListBean {

        private String pic;
        private int is_vip;
        private String member_name;
        private String message;
        private String sex;
        private int age;
        private long create_time;

        public String getPic() {
            return pic;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMessage() {
            return message;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
