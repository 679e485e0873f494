/*
 * Serializable count summary with int sum and count and two lists, list and no_list, that share
 * the nested ListBean type, which carries both class fields and person fields.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleHealthCount implements Serializable{
    private int sum;

    private int count;

    private List<ListBean> list;

    /**
     * no_list uses the same entry type as list, so either one can be shown by the same code.
     */
    private List<ListBean> no_list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getNoList() {
        return no_list;
    }

    public int getSum() {
        return sum;
    }

    /**
     * Static nested read-only entry; its int sum and total default to 0 and its strings to null
     * when absent.
     */
    public static class ListBean{
        private String class_code;

        private String class_name;

        private int sum;

        private int total;

        private String uuid;

        private String name;

        private String pic_url;

        public String getClassCode() {
            return class_code;
        }

        public String getClassName() {
            return class_name;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return pic_url;
        }

        public int getSum() {
            return sum;
        }

        public int getTotal() {
            return total;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
