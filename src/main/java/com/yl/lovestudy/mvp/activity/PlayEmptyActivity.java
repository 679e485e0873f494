package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.R;

/**
 * Plays a live stream full screen, as PlayActivity does, in the player without controls
 * (TvEmptyPlayer, which its binding sets): "String1" the address, "String2" the title.
 */
public class PlayEmptyActivity extends PlayActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_empty;
    }
}
