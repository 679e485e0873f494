package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页园长点评
 */
public class DirectorEvaluation implements Serializable{

    /**
     *  "types": [
     {
     "score": "",
     "teacher_uuid": "",
     "id": "ssgzrbts1001",
     "name": "师生关系"
     },
     {
     "score": "",
     "teacher_uuid": "",
     "id": "bjsglbts1001",
     "name": "班级管理"
     },
     {
     "score": "",
     "teacher_uuid": "",
     "id": "bzljbts1001",
     "name": "保育流程"
     },
     {
     "score": "",
     "teacher_uuid": "",
     "id": "jxjbbts1001",
     "name": "家校沟通"
     }
     ],
     "teacher_name": "",
     "teacher_pic": "",
     "teacher_uuid": "",
     "sum": ""
     */
    private List<DirectorEvaluationContent> types;
    /**
     * class_name has a getter although the sample above has no such key.
     */
    private String class_name;
    private String teacher_name;
    private String teacher_pic;
    private String teacher_uuid;
    /**
     * sum is text, empty in the sample, and has no getter.
     */
    private String sum;

    public String getClassName() {
        return class_name;
    }

    public String getTeacherName() {
        return teacher_name;
    }

    public String getTeacherPic() {
        return teacher_pic;
    }

    public String getTeacherUuid() {
        return teacher_uuid;
    }

    /**
     * Each type carries its own score string, which is empty in the sample. Use getScoreAsDouble
     * to read it as a number.
     */
    public List<DirectorEvaluationContent> getTypes() {
        return types;
    }
}
