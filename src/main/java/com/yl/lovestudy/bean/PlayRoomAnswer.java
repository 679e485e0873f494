/*
 * Carries one online-classroom answer explanation. Only the answer text and its title are exposed,
 * and no code here sets any field.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 空中教室答案解析
 */
public class PlayRoomAnswer implements Serializable {
    private String answer;
    private String ctime;
    private String id;
    private String room_name;
    private String title;

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }
}
