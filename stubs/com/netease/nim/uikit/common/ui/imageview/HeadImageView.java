// Stand-in for the NetEase IM UIKit's HeadImageView, not served by any registry: only the members this app calls.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A user's round head picture. The IM cloud that knows the users' pictures can't be reached here:
 * every account shows the default head.
 */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadBuddyAvatar(String account) {
        setImageResource(android.R.drawable.sym_def_app_icon);
    }
}
