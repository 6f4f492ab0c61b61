package com.talnobex.cn.bean;

import java.util.List;

/**
 * The help page's questions and answers.
 */
public class HelpContentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One question with its answer; checked marks the entry the user has opened.
     */
    public static class ListBean {

        private String quesction;
        private String answer;
        private boolean checked;

        public String getQuesction() {
            return quesction;
        }

        public String getAnswer() {
            return answer;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
