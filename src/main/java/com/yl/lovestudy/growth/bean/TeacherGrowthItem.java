package com.yl.lovestudy.growth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A child of a class growth record, as the teacher's lists show it: its name, how many items each
 * side (园长, 老师, 家长) has done of all, and whether its record is a web template (then with the
 * template's directory node).
 */
public class TeacherGrowthItem implements Serializable {
    private String uuid;
    private String name;
    private boolean webTemplate;
    private DirectoryNode template;
    private List<GrowthStatisticItem> statistics;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public boolean isWebTemplate() {
        return webTemplate;
    }

    public DirectoryNode getTemplateBean() {
        return template;
    }

    public List<GrowthStatisticItem> getStatistics() {
        return statistics;
    }

    public static class GrowthStatisticItem implements Serializable {
        /**
         * "1" 园长, "2" 老师, else 家长.
         */
        private String type;
        private int finishedCount;
        private int totalCount;

        public String getType() {
            return type;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
