package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

/**
 * Picks a video of the device for its opener (a growth page, a resource to publish): the videos
 * as SelectVideoActivity shows them; "下一步" hands the video's path back as "String1".
 */
public class SelectVideoResourceActivity extends SelectVideoActivity {

    @Override
    public void onMenuClicked() {
        if (mSelected == null) {
            toast("请选择视频");
            return;
        }
        mVideoView.pause();
        setResult(RESULT_OK, new Intent().putExtra("String1", mSelected));
        finish();
    }
}
