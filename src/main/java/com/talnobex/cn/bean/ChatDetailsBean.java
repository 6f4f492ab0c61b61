package com.talnobex.cn.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The messages of one private conversation.
 */
public class ChatDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message. Its item type (1 = sent by the current member, 0 = received) is set by the
     * client and picks the bubble layout.
     */
    public static class ListBean implements MultiItemEntity {

        private int from_id;
        private String content;
        private long create_time;
        private ChatUserBean fromUser;
        private ChatUserBean toUser;
        private int fieldType;

        public int getFrom_id() {
            return from_id;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public ChatUserBean getFromUser() {
            return fromUser;
        }

        public ChatUserBean getToUser() {
            return toUser;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public int getItemType() {
            return fieldType;
        }
    }

    /**
     * The sender or the recipient of a message.
     */
    public static class ChatUserBean {

        private int member_id;
        private String pic;

        public int getMember_id() {
            return member_id;
        }

        public String getPic() {
            return pic;
        }
    }
}
