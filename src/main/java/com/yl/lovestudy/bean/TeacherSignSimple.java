/*
 * Holds the result of one teacher sign-in or sign-out as strings, with a getter and a setter for
 * every field. It can therefore be built field by field and read back in full.
 */
package com.yl.lovestudy.bean;

public class TeacherSignSimple {
    private String address;  // 签到定点信息
    /**
     * Kept apart from signTime. Any comparison between the actual time and this computed reference
     * time happens outside this class.
     */
    private String signReferenceTime; // 计算的签到定点时间
    private String signTime; //签到时间
    /**
     * Status is a string, so checks for normal or late must compare text such as "0" and "1", not
     * integers.
     */
    private String status; //0是正常1是迟到
    private String temperature; // 签到时温度
    private String type; //签到成功还是签退成功


    public String getAddress() {
        return address;
    }

    public String getSignReferenceTime() {
        return signReferenceTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSignReferenceTime(String signReferenceTime) {
        this.signReferenceTime = signReferenceTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(String type) {
        this.type = type;
    }
}
