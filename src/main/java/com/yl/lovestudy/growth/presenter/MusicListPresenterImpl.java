/*
 * Loads the music choices for one growth record and saves the one the user picks. start() asks the
 * server once for the list. It marks the item whose url equals the selected music as checked and
 * fills a list that getMusicList() hands out. It calls initAdapter only after the list is
 * complete. submitSelectedMusic sends the chosen url with the same two ids. A success ends the
 * screen and a failure only shows a toast.
 */
package com.yl.lovestudy.growth.presenter;

import android.app.Activity;
import android.content.Intent;

import com.yl.lovestudy.growth.bean.MusicListData;
import com.yl.lovestudy.growth.contract.MusicListPresenter;
import com.yl.lovestudy.growth.contract.MusicListView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The musics of a growth record ("String1" its id, "String2" its template's id), the one it has now
 * checked; the one submitted becomes its music and closes the screen with RESULT_OK.
 */
public class MusicListPresenterImpl extends MusicListPresenter {
    private final String mGrowthId;
    private final String mTemplateId;
    private final List<MusicListData.MusicItem> mMusicList = new ArrayList<>();

    public MusicListPresenterImpl(MusicListView view, Intent intent) {
        super(view);
        mGrowthId = intent.getStringExtra("String1");
        mTemplateId = intent.getStringExtra("String2");
    }

    @Override
    public void start() {
        addRx2Destroy(new RxSubscriber<MusicListData>(Api.getGrowthMusicList(mGrowthId, mTemplateId)) {
            @Override
            protected void _onNext(MusicListData data) {
                // A missing selection becomes "", so the view never receives null and the equals
                // check below needs no null guard.
                String selected = data.getSelectedMusic() == null ? "" : data.getSelectedMusic();
                mView.setSelectedMusic(selected);
                // Clearing the list, rather than replacing it, keeps getMusicList() returning the
                // same instance and stops a repeated start() from doubling the items.
                mMusicList.clear();
                if (data.getList() != null) {
                    for (MusicListData.MusicItem item : data.getList()) {
                        // Every item's flag is set here, so a checked flag coming from the server
                        // is overwritten. For example, selected "a.mp3" checks each item whose url
                        // is "a.mp3" and unchecks the rest. With selected "" nothing is checked,
                        // not even an item whose url is "".
                        item.setChecked(!selected.isEmpty() && selected.equals(item.getUrl()));
                        mMusicList.add(item);
                    }
                }
                mView.initAdapter();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public List<MusicListData.MusicItem> getMusicList() {
        return mMusicList;
    }

    @Override
    public void submitSelectedMusic(String url) {
        addRx2Destroy(new RxSubscriber<String>(Api.saveGrowthMusic(mGrowthId, mTemplateId, url)) {
            @Override
            protected void _onNext(String result) {
                // The caller learns of the save only through RESULT_OK, because the empty Intent
                // carries no data back.
                mContext.setResult(Activity.RESULT_OK, new Intent());
                mContext.finish();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
