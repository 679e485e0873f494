/*
 * Serializable, mutable record of a person's profile strings, most paired as a display value and
 * an _id code, such as sex with sex_id or country with country_id. Most fields have both a setter
 * and a getter; uuid, school_code, ctime and class_id have neither, while id and pic_url can only
 * be read. getCardNumber and getPhoneNumber return the same fields as getCardid and getPhone.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class ParentInfoNew implements Serializable{
    /**
     * uuid has no accessor, so it is kept only through serialization or reflection.
     */
    private String uuid;
    private String id;
    private String name;
    /**
     * national and national_id form one pair; each setter changes only its own field, so callers
     * update both to keep them in step.
     */
    private String national;
    private String national_id;
    private String sex;
    private String sex_id;
    /**
     * id_type and id_type_id follow the same pairing and need two separate setter calls.
     */
    private String id_type;
    private String id_type_id;
    private String cardid;
    private String birth_day;
    private String country;
    private String country_id;
    private String inhabited_area;
    private String residence_addr;
    private String people_type;
    private String people_type_id;
    /**
     * phone is read by both getPhone and getPhoneNumber, so setPhone changes what both return.
     */
    private String phone;
    private String s_code;
    /**
     * ismaster and ismaster_id are strings, not booleans, so any check on them is a text
     * comparison.
     */
    private String ismaster;
    private String ismaster_id;
    private String school_code;
    private String pic_url;
    private String ctime;
    private String workunit;
    private String class_id;

    /**
     * Alias of getCardid: both return cardid.
     */
    public String getCardNumber() {
        return cardid;
    }

    public String getPhoneNumber() {
        return phone;
    }

    /**
     * Setters store the value as given, with no trimming or format check, so any string is kept.
     */
    public void setBirthDay(String birth_day) {
        this.birth_day = birth_day;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(String country_id) {
        this.country_id = country_id;
    }

    public void setIdType(String id_type) {
        this.id_type = id_type;
    }

    public void setIdTypeId(String id_type_id) {
        this.id_type_id = id_type_id;
    }

    public void setInhabitedArea(String inhabited_area) {
        this.inhabited_area = inhabited_area;
    }

    public void setIsmaster(String ismaster) {
        this.ismaster = ismaster;
    }

    public void setIsmasterId(String ismaster_id) {
        this.ismaster_id = ismaster_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setNationalId(String national_id) {
        this.national_id = national_id;
    }

    public void setPeopleType(String people_type) {
        this.people_type = people_type;
    }

    public void setPeopleTypeId(String people_type_id) {
        this.people_type_id = people_type_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResidenceAddr(String residence_addr) {
        this.residence_addr = residence_addr;
    }

    public void setSCode(String s_code) {
        this.s_code = s_code;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexId(String sex_id) {
        this.sex_id = sex_id;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public String getBirthDay() {
        return birth_day;
    }

    public String getCardid() {
        return cardid;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryId() {
        return country_id;
    }

    public String getIdType() {
        return id_type;
    }

    public String getIdTypeId() {
        return id_type_id;
    }

    public String getInhabitedArea() {
        return inhabited_area;
    }

    public String getName() {
        return name;
    }

    public String getIsmaster() {
        return ismaster;
    }

    public String getIsmasterId() {
        return ismaster_id;
    }

    public String getNational() {
        return national;
    }

    public String getNationalId() {
        return national_id;
    }

    public String getPeopleType() {
        return people_type;
    }

    public String getPeopleTypeId() {
        return people_type_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getResidenceAddr() {
        return residence_addr;
    }

    public String getSCode() {
        return s_code;
    }

    public String getSex() {
        return sex;
    }

    public String getSexId() {
        return sex_id;
    }

    public String getWorkunit() {
        return workunit;
    }

    /**
     * id has no setter, unlike most fields, so it keeps whatever value was filled in.
     */
    public String getId() {
        return id;
    }
}
