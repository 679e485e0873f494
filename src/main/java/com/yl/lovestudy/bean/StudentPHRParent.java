/*
 * Groups a child's health record into one InfoBean holding the profile and a list of ExtBean
 * entries, each pairing a time with a temperature kept as text. The getters return the held object
 * and list exactly as stored, with no copy and no null check.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A child's health record as the parent sees it: the profile (info) and the temperatures measured
 * (ext).
 */
public class StudentPHRParent implements Serializable {
    private InfoBean info;
    private List<ExtBean> ext;

    public InfoBean getInfo() {
        return info;
    }

    public List<ExtBean> getExt() {
        return ext;
    }

    /**
     * Profile fields are read-only strings; height and weight are not parsed.
     */
    public static class InfoBean implements Serializable {
        private String pic_url;
        private String avoid;
        private String interests;
        private String anamnesis;
        private String height;
        private String weight;

        public String getPic_url() {
            return pic_url;
        }

        public String getAvoid() {
            return avoid;
        }

        public String getInterests() {
            return interests;
        }

        public String getAnamnesis() {
            return anamnesis;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * One temperature reading together with the ctime it was taken.
     */
    public static class ExtBean implements Serializable {
        private String ctime;
        private String temperature;

        public String getCtime() {
            return ctime;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
