/*
 * Process-wide holder for one NodeContent and an int position, reached through a single lazily
 * created instance. Every accessor is synchronized on that instance. remove clears only the
 * content and leaves the position unchanged.
 */
package com.yl.lovestudy.utils;

import com.yl.lovestudy.bean.NodeContent;

public class NodeContentCache {
    private NodeContentCache(){}
    static  NodeContentCache install;
    public static NodeContentCache getInstance(){
        if(install==null){
            install=new NodeContentCache();
        }
        return install;
    }

    private NodeContent nodeContent;
    /**
     * Holds 0 until setPosition is first called.
     */
    private int position;

    public synchronized void setNodeContent(NodeContent nodeContent){
        this.nodeContent=nodeContent;
    }

    public synchronized NodeContent getNodeContent(){
        return this.nodeContent;
    }

    public synchronized void remove(){
        this.nodeContent=null;
    }


    public synchronized void setPosition(int position){
        this.position=position;
    }

    public synchronized int getPosition(){
        return this.position;
    }
}
