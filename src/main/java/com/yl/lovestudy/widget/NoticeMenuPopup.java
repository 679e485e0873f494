/*
 * A focusable popup holding a vertical list of two text items, each with a fixed id. A tap on an
 * item first closes the popup and then opens the matching activity from the given activity. show()
 * drops the list below the anchor.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.activity.MessagePublishActivity;
import com.yl.lovestudy.mvp.activity.NoticeCompileActivity;

/**
 * The notices' menu under the title bar: publish a notice, or send a message to picked people.
 */
public class NoticeMenuPopup extends PopupWindow {

    public NoticeMenuPopup(Activity activity) {
        super(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(activity.getResources().getColor(R.color.text_dark));
        // The ids come from R, so each item can be found by id like a view from a layout.
        addItem(menu, R.id.tv_publish_notice, "发布通知", v -> NoticeCompileActivity.start(activity));
        addItem(menu, R.id.tv_publish_message, "消息必达", v -> MessagePublishActivity.start(activity));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the back key or a touch outside close the menu.
        setFocusable(true);
    }

    private void addItem(LinearLayout menu, int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(menu.getContext());
        item.setId(id);
        item.setText(text);
        item.setTextColor(menu.getResources().getColor(R.color.white));
        item.setGravity(Gravity.CENTER);
        // The padding is in pixels, so it looks smaller on denser screens.
        item.setPadding(32, 16, 32, 16);
        item.setOnClickListener(v -> {
            // The popup is closed before the next screen opens.
            dismiss();
            listener.onClick(v);
        });
        menu.addView(item);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
