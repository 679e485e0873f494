// Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.List;

/**
 * A picker of one text among several: each text is a button; a tap hands it to the listener.
 */
public class CommonPickerPopup extends BasePopupView {
    private final LinearLayout panel;
    private CommonPickerListener listener;

    public CommonPickerPopup(Context context) {
        super(context, true, false, false);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        panel.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final String text = data.get(i);
            Button item = new Button(getContext());
            item.setText(text);
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onItemSelected(index, text);
            });
            panel.addView(item);
        }
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Marks the text at index as the one chosen now (call after setPickerData).
     */
    public CommonPickerPopup setCurrentItem(int index) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            panel.getChildAt(i).setSelected(i == index);
        }
        return this;
    }
}
