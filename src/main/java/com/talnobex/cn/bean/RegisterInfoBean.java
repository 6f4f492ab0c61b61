/*
 * Holds the option lists for the profile fields: nine plain string lists and two lists of TagBean
 * entries, each read through its own getter. Nothing in the class assigns a field, so each getter
 * returns null until the fields are set from outside, and each returns the held list itself.
 */
package com.talnobex.cn.bean;

import java.util.List;

/**
 * The option lists of the profile form and the filter screen.
 */
public class RegisterInfoBean {

    private List<String> heightArr;
    private List<String> weightArr;
    private List<String> marryArr;
    private List<String> childArr;
    private List<String> sexforArr;
    private List<String> livetogetherArr;
    private List<String> educationArr;
    private List<String> emotionArr;
    private List<String> occupationArr;
    /**
     * Unlike the string lists above, tags and interests hold TagBean entries, which pair a shown
     * name with a separate value and a starting checked state.
     */
    private List<TagBean> tagsArr;
    private List<TagBean> interestsArr;

    public List<String> getHeightArr() {
        return heightArr;
    }

    public List<String> getWeightArr() {
        return weightArr;
    }

    public List<String> getMarryArr() {
        return marryArr;
    }

    public List<String> getChildArr() {
        return childArr;
    }

    public List<String> getSexforArr() {
        return sexforArr;
    }

    public List<String> getLivetogetherArr() {
        return livetogetherArr;
    }

    public List<String> getEducationArr() {
        return educationArr;
    }

    public List<String> getEmotionArr() {
        return emotionArr;
    }

    public List<String> getOccupationArr() {
        return occupationArr;
    }

    public List<TagBean> getTagsArr() {
        return tagsArr;
    }

    public List<TagBean> getInterestsArr() {
        return interestsArr;
    }

    /**
     * One tag or interest option and whether it starts selected.
     */
    public static class TagBean {

        private String name;
        private String value;
        /**
         * Defaults to false and no code here sets it, so an entry starts checked only when this
         * field was filled that way.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
