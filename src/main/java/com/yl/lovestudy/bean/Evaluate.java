/*
 * Holds a question with a title, style, id, answer options and a result. result is the only field
 * with a setter, so it is the one value that can change after loading, while the options are read
 * through getAnswer as a list of EvaluateOptions.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
* @Desc:问题的问题列表
*
*/
public class Evaluate implements Serializable {

//    "answer": 
//          
//      "optionsItem": "a",
//      "optionsName": "有，我家宝宝符合以上任意一条症状。"
//      ,
//      
//      "optionsItem": "b",
//      "optionsName": "没有，我家宝宝不符合以上任意一条症状。"
//      
//  ],
//  "title": "在2周内，患者有未解释的发热（＞38℃） ，14天以内持续发热（＞38℃）或反复发热，咳嗽，咳痰或原有呼吸道症状加重，呼吸困难，腹泻，恶心呕吐，乏力或全身不适，嗅觉味觉减退或丧失等症状任一情形",
//  "id": "e6ddd0488a74a5e2556723f4b0c1b10b",
//  "style": "radio",
//  "result": ""

    private List<EvaluateOptions> answer;
    private String result;
    private String style;
    private String title;
    private String id;
    public List<EvaluateOptions> getAnswer() {
        return answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }
    public String getId() {
        return id;
    }
}
