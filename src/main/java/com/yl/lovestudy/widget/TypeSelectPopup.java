/*
 * Builds a vertical list with one white, centred entry per statistics period. It shows the list as
 * a wrap-content popup. Tapping an entry closes the popup and asks the presenter to switch to that
 * period.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.presenter.TeacherStatisticalPresenter;

/**
 * The kinds of the teachers' attendance statistics under the kind's label: a day, a week or a
 * month; the one picked goes to the presenter.
 */
public class TypeSelectPopup extends PopupWindow {

    public TypeSelectPopup(Context context, TeacherStatisticalPresenter presenter) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(context.getResources().getColor(R.color.text_dark));
        String[] kinds = {"单日", "单周", "单月"};
        for (int i = 0; i < kinds.length; i++) {
            // A copy of i that the click lambda can capture. The modes are 0 for the day, 1 for
            // the week and 2 for the month, in the order of kinds.
            int mode = i;
            TextView item = new TextView(context);
            item.setText(kinds[i]);
            item.setTextColor(context.getResources().getColor(R.color.white));
            item.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not dp, so entries look smaller on denser screens.
            item.setPadding(32, 16, 32, 16);
            item.setOnClickListener(v -> {
                // Dismisses before switching, so the popup is already gone while the presenter
                // reloads.
                dismiss();
                presenter.switchMode(mode);
            });
            menu.addView(item);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable PopupWindow takes key focus, so the back key closes it rather than the
        // screen behind it.
        setFocusable(true);
    }
}
