/*
 * Holds one student's record as plain text fields, read through camel-case getters over the
 * snake-case fields and partly rewritten through setters before the record is sent back. Each
 * coded attribute is kept twice, as a code and as its shown name, and the two halves are set
 * independently, so whoever edits one must also set the other to keep them matching. No value is
 * parsed or checked: dates, height and weight stay the strings they were given.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A student's record as the server gives it and the student info form sends it back: the shown
 * names of the coded fields (sex, ID type, people type, ethnicity, nationality) beside their codes.
 */
public class StudentInfo implements Serializable {
    /**
     * stud_id has only a getter, so this class cannot change which student the record belongs to.
     */
    private String stud_id;
    private String name;
    private String old_name;
    private String class_name;
    /**
     * Only class_id can be set; class_name has no setter, so after setClassId the class name still
     * holds its old value.
     */
    private String class_id;
    /**
     * student_no, parent_phone and enter_time are read-only here.
     */
    private String student_no;
    private String parent_phone;
    private String enter_time;
    private String birthday;
    /**
     * sex holds the code and sex_name its shown text, and each has its own setter; for example,
     * calling setSex alone leaves the previous sex_name in place.
     */
    private String sex;
    private String sex_name;
    private String avatar_path;
    private String head_image;
    /**
     * Two separate code pairs sit here: nationality with nationality_code, and national with
     * national_code; getNational and getNationality read different fields.
     */
    private String nationality;
    private String nationality_code;
    private String national;
    private String national_code;
    private String s_code;
    /**
     * The same code-and-name pattern holds for id_type with id_type_name and for people_type with
     * people_type_name.
     */
    private String id_type;
    private String id_type_name;
    /**
     * cardid is read and written through getCardId and setCardId.
     */
    private String cardid;
    private String people_type;
    private String people_type_name;
    private String residence_addr;
    private String inhabited_area;
    private String birth_place;
    /**
     * Height and weight are free text; no unit or number format is enforced by this class.
     */
    private String height;
    private String weight;
    private String blood_type;
    private String allergy;
    private String avoid;
    private String anamnesis;
    private String interests;
    /**
     * remark has a setter but no getter, so this class never reads it back.
     */
    private String remark;

    public String getStudentId() {
        return stud_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldName() {
        return old_name;
    }

    public void setOldName(String old_name) {
        this.old_name = old_name;
    }

    public String getClassName() {
        return class_name;
    }

    public String getClassId() {
        return class_id;
    }

    public void setClassId(String class_id) {
        this.class_id = class_id;
    }

    public String getStudentNo() {
        return student_no;
    }

    public String getParentPhone() {
        return parent_phone;
    }

    public String getEnterTime() {
        return enter_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return sex_name;
    }

    public void setSexName(String sex_name) {
        this.sex_name = sex_name;
    }

    /**
     * avatar_path and head_image are two separate picture fields, each read-only here.
     */
    public String getAvatarPath() {
        return avatar_path;
    }

    public String getHeadImage() {
        return head_image;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityCode() {
        return nationality_code;
    }

    public void setNationalityCode(String nationality_code) {
        this.nationality_code = nationality_code;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getNationalCode() {
        return national_code;
    }

    public void setNationalCode(String national_code) {
        this.national_code = national_code;
    }

    public String getSCode() {
        return s_code;
    }

    public void setSCode(String s_code) {
        this.s_code = s_code;
    }

    public String getIdType() {
        return id_type;
    }

    public void setIdType(String id_type) {
        this.id_type = id_type;
    }

    public String getIdTypeName() {
        return id_type_name;
    }

    public void setIdTypeName(String id_type_name) {
        this.id_type_name = id_type_name;
    }

    public String getCardId() {
        return cardid;
    }

    public void setCardId(String cardid) {
        this.cardid = cardid;
    }

    public String getPeopleType() {
        return people_type;
    }

    public void setPeopleType(String people_type) {
        this.people_type = people_type;
    }

    public String getPeopleTypeName() {
        return people_type_name;
    }

    public void setPeopleTypeName(String people_type_name) {
        this.people_type_name = people_type_name;
    }

    public String getResidenceAddr() {
        return residence_addr;
    }

    public void setResidenceAddr(String residence_addr) {
        this.residence_addr = residence_addr;
    }

    public String getInhabitedArea() {
        return inhabited_area;
    }

    public void setInhabitedArea(String inhabited_area) {
        this.inhabited_area = inhabited_area;
    }

    public String getBirthPlace() {
        return birth_place;
    }

    public void setBirthPlace(String birth_place) {
        this.birth_place = birth_place;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBloodType() {
        return blood_type;
    }

    public void setBloodType(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public String getAnamnesis() {
        return anamnesis;
    }

    public void setAnamnesis(String anamnesis) {
        this.anamnesis = anamnesis;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
