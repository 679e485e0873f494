package com.yl.lovestudy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yl.lovestudy.utils.ShareUtils;

/**
 * The detail page's share choice: QQ or Qzone, with the content's id, title and first picture.
 */
public class ShareDialog extends Dialog {
    private Activity activity;
    private String id;
    private String title;
    private String imageUrl;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        Button qq = new Button(activity);
        qq.setText("QQ");
        qq.setOnClickListener(v -> {
            dismiss();
            ShareUtils.getInstance().shareQQ(this.activity, id, title, imageUrl);
        });
        Button qzone = new Button(activity);
        qzone.setText("QQ空间");
        qzone.setOnClickListener(v -> {
            dismiss();
            ShareUtils.getInstance().shareQzone(this.activity, id, title, imageUrl);
        });
        layout.addView(qq);
        layout.addView(qzone);
        setContentView(layout);
    }

    public void setShareContent(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public void destroy() {
        dismiss();
        activity = null;
    }
}
