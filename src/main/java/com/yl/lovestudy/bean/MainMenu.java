package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.utils.UrlFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one scrolling menu entry: id, name, type, api, icons and a comma-separated tag string,
 * zxd_tags. It also keeps view state: whether its content was requested, the loaded node contents
 * and the chosen sub-menu tag. getChild parses zxd_tags into the child list on first use, and
 * getSelectNodeTag reads that list, so asking for the selection also fills the tags.
 */
public class MainMenu implements Serializable {

    private String api;
    private String v2_show;
    private String id;
    private String icon_v2;
    private String name;
    private String type;
    private String icon;
    private String nav_icon;
    private String zxd_tags;
    private List<String> child = new ArrayList<>();
    private List<NodeContent> nodeContentList;

    /**
     * 是否请求过数据
     */
    private boolean isRequest;

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    /**
     * 当前子菜单选中的标签
     */
    private String selectNodeTag;

    public String getSelectNodeTag() {
        // With no tag chosen yet and at least one tag, the first tag is stored as the selection,
        // so later calls return it even if the tags change; for zxd_tags "math,art" the result is
        // "math". With no tags the result stays null or empty.
        if (TextUtils.isEmpty(selectNodeTag) && getChild().size() > 0) {
            selectNodeTag = getChild().get(0);
        }
        return selectNodeTag;
    }

    public void setSelectNodeTag(String selectNodeTag) {
        this.selectNodeTag = selectNodeTag;
    }

    public List<NodeContent> getNodeContentList() {
        return nodeContentList;
    }

    public void setNodeContentList(List<NodeContent> nodeContentList) {
        this.nodeContentList = nodeContentList;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV2_show() {
        return v2_show;
    }

    public void setV2_show(String v2_show) {
        this.v2_show = v2_show;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon_v2() {
        return icon_v2;
    }

    public void setIcon_v2(String icon_v2) {
        this.icon_v2 = icon_v2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNav_icon() {
        // Returns the stored value passed through UrlFormat.formatUrl, not the raw string given to
        // setNav_icon.
        return UrlFormat.formatUrl(nav_icon);
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getZxd_tags() {
        return zxd_tags;
    }

    public void setZxd_tags(String zxd_tags) {
        this.zxd_tags = zxd_tags;
    }

    public List<String> getChild() {
        // Parsing happens only while the list is empty, so zxd_tags is split once and a later
        // setZxd_tags has no effect. String.split drops trailing empty parts but keeps inner ones
        // and spaces: "a,,b," gives [a, "", b]. The field itself is returned, so a caller's
        // changes to the list persist.
        if (!TextUtils.isEmpty(zxd_tags) && child.size() == 0) {
            String[] strings = zxd_tags.split(",");
            child.clear();
            for (String string : strings) {
                child.add(string);
            }
            return child;
        } else {
            return child;
        }
    }

    public boolean isZxd() {
        // Literal first, so a null type gives false.
        if ("zxd".equals(type)) {
            return true;
        } else {
            return false;
        }
    }
}
