package com.talnobex.cn.bean;

/**
 * One conversation in the private-chat list: the two participants and the latest message.
 */
public class ChatListBean {

    private int from_id;
    private int to_id;
    private String content;
    private long create_time;
    private FromUserBean fromUser;

    public int getFrom_id() {
        return from_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    /**
     * The conversation partner shown in the row.
     */
    public static class FromUserBean {

        private String member_name;
        private String pic;

        public String getMember_name() {
            return member_name;
        }

        public String getPic() {
            return pic;
        }
    }
}
