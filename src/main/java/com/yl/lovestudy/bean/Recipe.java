/*
 * Models a sample menu by weekday. Each Recipe holds one day's Food items, and each Food builds a
 * display name from its meal category and dish name.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 带样食谱
 */
public class Recipe implements Serializable {

    private List<Food> info; // 每天的食谱
    private String week; // ●  星期

    public List<Food> getInfo() {
        return info;
    }

    public String getWeek() {
        return week;
    }


    public static class Food {
        private String foodName; // ●  营养名称
        private String foodUrl; //   ●   营养图片地址
        private String title; // ●  餐品类别

        /**
         * For example, title "早餐" and foodName "粥" give "早餐---粥". A null or empty title returns
         * foodName alone, which may itself be null.
         */
        public String getDisplayName(){
            if ( !TextUtils.isEmpty(title) ){
                return title + "---" + foodName;
            }
            return foodName;
        }


        public String getFoodUrl() {
            return foodUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
