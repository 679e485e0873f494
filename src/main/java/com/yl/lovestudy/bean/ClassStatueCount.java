/*
 * Holds two lists, list and no_list, whose NoListBean entries share one shape, as in the sample
 * above; each getter returns its list as stored, which may be null.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class ClassStatueCount implements Serializable {

    /**
     "list":[
     {
     "id":"30dc8b4a8380aca2700bd3fce959b1a1",
     "pic_url":"201711/20171107082907_356.png",
     "status":"请假"
     }
     ],
     "no_list":[
     {
     "id":"30dc8b4a8380aca2700bd3fce959b1a1",
     "pic_url":"201711/20171107082907_356.png",
     "status":"请假"
     }
     ]
     */


    private List<NoListBean> list;
    private List<NoListBean> no_list;

    public List<NoListBean> getList() {
        return list;
    }

    public List<NoListBean> getNoList() {
        return no_list;
    }

}
