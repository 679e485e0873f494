/*
 * Shows a drop-down menu under a given view that opens an image upload screen, a video selection
 * screen, or (if enabled in the constructor) the video selection screen with "String1" and
 * "String2" extras. The popup is built on the first show and reused after that. A click on a menu
 * row starts the chosen activity and then dismisses the popup. Call setClassId before a classroom
 * click so its value is sent; destroy drops the popup so the next show rebuilds it.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.yl.main.utils.YLPopWindow;
import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.activity.SelectVideoActivity;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;

public class ReleasePopWindow implements View.OnClickListener {

    private Activity mActivity;
    private YLPopWindow mPopWindow;
    private String mSrc = "class";
    private String classId = "";
    /**
     * Read only when the popup is built, so the classroom row's visibility stays fixed for the
     * life of that popup.
     */
    private boolean mShowClassroom;

    public ReleasePopWindow(Activity activity, String src, boolean showClassroom) {
        mActivity = activity;
        mSrc = src;
        mShowClassroom = showClassroom;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void show(View rightIv) {
        if (mPopWindow == null) {
            createPopWindow();
        }

        // Places the popup 10 pixels below the anchor with no horizontal shift.
        mPopWindow.showAsDropDown(rightIv, 0, 10);
    }

    private void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mPopWindow = null;
    }

    private void createPopWindow() {
        View view = View.inflate(mActivity, R.layout.pop_menu_release_type, null);
        (view.findViewById(R.id.ll_release_image)).setOnClickListener(this);
        (view.findViewById(R.id.ll_release_video)).setOnClickListener(this);

        LinearLayout llClassroom = (LinearLayout) view.findViewById(R.id.ll_release_classroom);
        if (mShowClassroom) {
            llClassroom.setVisibility(View.VISIBLE);
            llClassroom.setOnClickListener(this);
        } else {
            // GONE takes the row out of the layout so the menu shrinks, and no listener is
            // attached to it.
            llClassroom.setVisibility(View.GONE);
        }

        mPopWindow = new YLPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .create();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_release_image:
                intent.setClass(mActivity, UploadImageActivity.class);
                break;
            case R.id.ll_release_video:
                intent.setClass(mActivity, SelectVideoActivity.class);
                break;
            case R.id.ll_release_classroom:
                intent.setClass(mActivity, SelectVideoActivity.class);
                intent.putExtra("String1", "live");
                intent.putExtra("String2", classId);
                break;
            default:
                // A click from any other view starts nothing and leaves the popup open.
                return;
        }

        mActivity.startActivity(intent);
        dismiss();
    }
}
