package com.yl.lovestudy.mvp.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;

import hd.ClassAlbumPublisher;

/**
 * Album screen with its own back button in place of a title bar, so showTitleBar returns false.
 */
public class ClassAlbumActivity extends NodeContentActivity {
    @BindView(R.ResIds.ll_release)
    public LinearLayout mLlRelease;

    public ClassAlbumPublisher publisher;

    @Override
    public int getLayoutId() {
        return 2131558467;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    @OnClick(R.ResIds.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.ResIds.ll_release)
    public void onReleaseClicked() {
        // "String3" may be absent, giving null, which is passed to the publisher unchanged.
        String black = getIntent().getStringExtra("String3");
        // The publisher is created on first click and reused. Its data is refreshed on every click
        // before showing, anchored to mLlRelease.
        if (publisher == null) {
            publisher = new ClassAlbumPublisher(activity, "class");
        }
        publisher.setData(black);
        publisher.show(mLlRelease);
    }
}
