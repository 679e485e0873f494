/*
 * Contract for picking a record's background music: start loads the list, getMusicList gives its
 * items, submitSelectedMusic saves the chosen url.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.growth.bean.MusicListData;

import java.util.List;

public abstract class MusicListPresenter extends APresenter<MusicListView> {

    public MusicListPresenter(MusicListView view) {
        super(view);
    }

    public abstract void start();

    public abstract List<MusicListData.MusicItem> getMusicList();

    public abstract void submitSelectedMusic(String url);
}
