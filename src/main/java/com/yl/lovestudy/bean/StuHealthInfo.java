package com.yl.lovestudy.bean;

import json.JsonName;

//学生健康信息
public class StuHealthInfo {

    @JsonName("create_time")
    private String createTime;
    @JsonName("heart_beat")
    private String heartBeat;
    @JsonName("height")
    private String height;
    @JsonName("id")
    private String id;
    @JsonName("man_id")
    private String manId;
    @JsonName("medication")
    private String medication;
    @JsonName("s_code")
    private String sCode;
    @JsonName("temperature")
    private String temperature;
    @JsonName("weight")
    private String weight;
    /**
     * Prints key names, not field names, and in a different order from the declarations. Null
     * values print as 'null'.
     */
    @Override
    public String toString() {
        return "StuHealthInfo{" +
                "create_time = '" + createTime + '\'' +
                ",heart_beat = '" + heartBeat + '\'' +
                ",temperature = '" + temperature + '\'' +
                ",weight = '" + weight + '\'' +
                ",medication = '" + medication + '\'' +
                ",man_id = '" + manId + '\'' +
                ",id = '" + id + '\'' +
                ",s_code = '" + sCode + '\'' +
                ",height = '" + height + '\'' +
                "}";
    }
}
