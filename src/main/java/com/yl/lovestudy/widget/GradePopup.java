/*
 * Reads the user's children from Config on each show and lists each child's class name in a
 * PopupMenu on the anchor. The clicked item is mapped back to its child and handed to the hosting
 * TeacherListActivity.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.mvp.activity.TeacherListActivity;

import java.util.List;

/**
 * The classes of the user's children, under the class shown; the one picked goes to the teacher
 * list.
 */
public class GradePopup {
    private final Activity mActivity;

    public GradePopup(Activity activity) {
        mActivity = activity;
    }

    public void show(View anchor) {
        final List<Child> children = Config.getInstance().getUserInfo().getChildren();
        PopupMenu menu = new PopupMenu(mActivity, anchor);
        for (int i = 0; i < children.size(); i++) {
            // Each item's id and order are its index in the list, which is how the click finds its
            // child again.
            menu.getMenu().add(0, i, i, children.get(i).getClassName());
        }
        menu.setOnMenuItemClickListener(item -> {
            Child child = children.get(item.getItemId());
            ((TeacherListActivity) mActivity).selectClass(child.getClassName(), child.getClassId());
            return true;
        });
        menu.show();
    }
}
