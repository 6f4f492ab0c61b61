package com.talnobex.cn.bean;

import java.util.List;

/**
 * A page of comment notifications: comments others left on the member's dynamics.
 */
public class CommentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comment with its author and the dynamic it belongs to.
     */
    public static class ListBean {

        private String pic;
        private int is_vip;
        private String member_name;
        private String title;
        private long create_time;
        private int dynamic_id;
        private int tribe_id;

        public String getPic() {
            return pic;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDynamic_id() {
            return dynamic_id;
        }

        public int getTribe_id() {
            return tribe_id;
        }
    }
}
