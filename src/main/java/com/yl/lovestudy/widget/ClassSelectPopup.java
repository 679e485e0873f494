/*
 * Shows a popup menu of the given classes next to an anchor view. When one is picked, its name and
 * id go to the teacher list screen that created the popup.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.mvp.activity.TeacherInfoListActivity;

import java.util.List;

/**
 * The school's classes under the class shown; the one picked goes to the teacher list.
 */
public class ClassSelectPopup {
    private final Activity mActivity;
    private final List<ClassSelect> mClasses;

    /**
     * The list is kept as given. It must not change while the menu is open, since item ids index
     * into it.
     */
    public ClassSelectPopup(Activity activity, List<ClassSelect> classes) {
        mActivity = activity;
        mClasses = classes;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(mActivity, anchor);
        for (int i = 0; i < mClasses.size(); i++) {
            // Each item's id and order are its index in the list, which the click handler uses to
            // find the class again.
            menu.getMenu().add(0, i, i, mClasses.get(i).getName());
        }
        menu.setOnMenuItemClickListener(item -> {
            // The activity must be a TeacherInfoListActivity, because the handler casts it to call
            // selectClass. Returning true marks the click as handled.
            ClassSelect picked = mClasses.get(item.getItemId());
            ((TeacherInfoListActivity) mActivity).selectClass(picked.getName(), picked.getId());
            return true;
        });
        menu.show();
    }
}
