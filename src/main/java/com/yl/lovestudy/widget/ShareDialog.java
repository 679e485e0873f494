/*
 * Builds a dialog with a vertical column of QQ and Qzone share buttons. The second constructor
 * puts an inflated row of collect, like and report controls above them. The share buttons read id,
 * title and imageUrl only when clicked, so setShareContent can be called any time before the tap.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

import com.yl.lovestudy.utils.ShareUtils;

/**
 * The detail page's share choice: QQ or Qzone, with the content's id, title and first picture.
 */
public class ShareDialog extends Dialog {
    private Activity activity;
    private String id;
    private String title;
    private String imageUrl;
    private final LinearLayout layout;
    private ImageView ivCollect;
    private ImageView ivLike;
    private TextView tvLikeCount;
    private View report;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button qq = new Button(activity);
        qq.setText("QQ");
        // Dismisses first, then shares with the fields as they stand at the moment of the click.
        // Before setShareContent they are still null.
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
        // The layout is kept in a field so the second constructor can insert its row into the same
        // column after this one returns.
        setContentView(layout);
    }

    /**
     * A feed item's menu: the share choice under the item's collect, like (with its count) and
     * report buttons, from the given layout.
     */
    public ShareDialog(Activity activity, int layoutId) {
        this(activity);
        View operations = View.inflate(activity, layoutId, null);
        ivCollect = operations.findViewById(R.id.iv_share_collect);
        ivLike = operations.findViewById(R.id.iv_share_like);
        tvLikeCount = operations.findViewById(R.id.tv_share_like_count);
        report = operations.findViewById(R.id.tv_share_report);
        // Index 0 puts the operations row above the two share buttons, which were already added.
        layout.addView(operations, 0);
    }

    /**
     * ivCollect, ivLike, tvLikeCount and report are set only by the two-argument constructor. This
     * setter and the two below need that constructor, and a layout holding all four ids.
     */
    public void setCollectIcon(int icon) {
        ivCollect.setImageResource(icon);
    }

    public void setLickIconAndCount(int icon, String count) {
        ivLike.setImageResource(icon);
        tvLikeCount.setText(count);
    }

    public void setOperationListener(View.OnClickListener collect, View.OnClickListener like, View.OnClickListener reportListener) {
        ivCollect.setOnClickListener(collect);
        ivLike.setOnClickListener(like);
        report.setOnClickListener(reportListener);
    }

    public ImageView getIvCollect() {
        return ivCollect;
    }

    public ImageView getIvLike() {
        return ivLike;
    }

    public TextView getTvLikeCount() {
        return tvLikeCount;
    }

    public void setShareContent(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    /**
     * Closes the dialog and drops its hold on the activity. Call it when the owning screen goes
     * away.
     */
    public void destroy() {
        dismiss();
        activity = null;
    }
}
