package com.yl.lovestudy.bean;

import com.yl.lovestudy.widget.StudentPopup;

import java.io.Serializable;
import java.util.List;

/**
 * A class with its students. text and name both carry the class name as different replies send
 * it. checked and selected are local selection states and start false.
 */
public class ClassStudent implements Serializable, StudentPopup.Item {

    private String id;
    private String text;
    private String name;
    private String className;
    private String studentId;
    private List<ChildrenBean> children;
    private boolean checked;
    private boolean selected;

    public String getId() {
        return id;
    }

    /**
     * The class as the switcher knows it.
     */
    @Override
    public String getUuid() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentId() {
        return studentId;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A student of the class. selected is the local selection state and starts false.
     */
    public static class ChildrenBean implements Serializable {

        private String id;
        private String text;
        private String pic_url;
        private String class_id;
        private boolean selected;

        public String getId() {
            return id;
        }

        /**
         * The student's name.
         */
        public String getText() {
            return text;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getClass_id() {
            return class_id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
