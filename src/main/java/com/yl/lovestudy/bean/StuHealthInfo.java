/*
 * Holds one student's health record as strings. Gson's SerializedName maps each JSON key onto its
 * field, so a field can be renamed without changing the key that is read.
 */
package com.yl.lovestudy.bean;

import com.google.gson.annotations.SerializedName;

//学生健康信息
public class StuHealthInfo {

    @SerializedName("create_time")
    private String createTime;
    @SerializedName("heart_beat")
    private String heartBeat;
    @SerializedName("height")
    private String height;
    @SerializedName("id")
    private String id;
    @SerializedName("man_id")
    private String manId;
    @SerializedName("medication")
    private String medication;
    @SerializedName("s_code")
    private String sCode;
    @SerializedName("temperature")
    private String temperature;
    @SerializedName("weight")
    private String weight;
    @Override
    public String toString() {
        // Prints the JSON key names rather than the field names, in an order that differs from the
        // field order. A null value appears as 'null' inside the quotes.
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
