/*
 * Album screen built on NodeContentActivity, with no title bar and its own back icon. The first
 * tap on the release area creates one ReleasePopWindow for the "class" scope. Every tap then sets
 * its class id from the "String3" intent extra and shows it anchored to mLlRelease.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;

import com.yl.lovestudy.widget.ReleasePopWindow;

/**
 * Album screen with its own back button in place of a title bar, so isTitleBarVisible returns false.
 */
public class ClassAlbumActivity extends NodeContentActivity {
    @BindView(R.id.ll_release)
    public LinearLayout mLlRelease;

    /**
     * Created on the first release tap and reused on later taps.
     */
    public ReleasePopWindow publisher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_album;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_release)
    public void onReleaseClicked() {
        // Read again on every tap; if the extra is absent, the value is null and is passed on as
        // null.
        String black = getIntent().getStringExtra("String3");
        if (publisher == null) {
            publisher = new ReleasePopWindow(activity, "class", false);
        }
        publisher.setClassId(black);
        publisher.show(mLlRelease);
    }
}
