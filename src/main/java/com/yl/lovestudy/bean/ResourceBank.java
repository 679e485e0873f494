/*
 * Forms a resource-library tree in which each node has an id, a name, a parent id and a list of
 * child nodes.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源库节点，list 为下级节点
 */
public class ResourceBank implements Serializable {
     /**
      * Starts as an empty list, so a new node has no children rather than null. setList can still
      * replace it with any list, including null.
      */
     private List<ResourceBank> list = new ArrayList<>();
     private String  id;
     private String  name;
     private String  pid;

    public List<ResourceBank> getList() {
        return list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ResourceBank> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
