package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface MusicListView extends IView {
    void setSelectedMusic(String selectedMusic);

    /**
     * The musics have come: list them.
     */
    void initAdapter();
}
