package com.talnobex.cn.bean;

import java.util.List;

/**
 * The members the user follows, or the members following the user.
 */
public class AttentionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The other member of one follow relation.
     */
    public static class ListBean {

        private int member_id;
        private String pic;
        private String from_name;
        private int age;
        private int height;
        private int weight;

        public int getMember_id() {
            return member_id;
        }

        public String getPic() {
            return pic;
        }

        public String getFrom_name() {
            return from_name;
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
}
