/*
 * Shows a list of background music items with single-choice checkboxes and submits the URL of the
 * chosen item. createPresenter sets the title and menu text, builds the presenter from the
 * launching Intent and starts it. The adapter and the click handler both work on
 * presenter.getMusicList(), and the checked flags they set are what onMenuClicked reads back.
 * setSelectedMusic records the URL that is already stored, which blocks resubmitting the same
 * choice.
 */
package com.yl.lovestudy.growth.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.growth.adapter.MusicListAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import com.yl.lovestudy.growth.bean.MusicListData;

import com.yl.lovestudy.growth.contract.MusicListPresenter;
import com.yl.lovestudy.growth.contract.MusicListView;

import com.yl.lovestudy.growth.presenter.MusicListPresenterImpl;

public class MusicListActivity extends BaseActivity<MusicListPresenter> implements MusicListView {

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * An empty value means no earlier choice is known; in that case submission is never blocked.
     */
    public String selectedMusic = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }


    @Override
    public void initData() {
        
    }

    @Override
    public void initAdapter() {
        MusicListAdapter adapter = new MusicListAdapter(mContext, presenter.getMusicList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<MusicListData.MusicItem> list = presenter.getMusicList();
                // All items are cleared first and then the clicked one is checked, so at most one
                // item is checked. For example, clicking position 2 while 0 is checked leaves only
                // 2 checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }

                list.get(position).setChecked(true);
                // The refresh is posted to run after the current click callback has returned, so
                // the list is not rebuilt during the checkbox's own click handling.
                new Handler().post(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

        });

        rv.setAdapter(adapter);
        
    }

    @Override
    public void createPresenter() {
        setTitle("背景音乐");
        setMenuText("提交");
        presenter = new MusicListPresenterImpl(this, getIntent());
        presenter.start();
    }

    @Override
    public void setSelectedMusic(String selectedMusic) {
        this.selectedMusic = selectedMusic;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onBackPressed() {
        // Going back always reports RESULT_OK with an empty Intent, so the caller gets no music
        // URL from this path.
        setResult(RESULT_OK, new Intent());
        finishPage();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        String selectUrl = "";
        List<MusicListData.MusicItem> list = presenter.getMusicList();
        // If no item is checked, selectUrl stays "" and an empty URL is submitted.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectUrl = list.get(i).getUrl();
            }
        }
        // Example: with "a.mp3" already stored and "a.mp3" checked, only a toast appears; with
        // "b.mp3" checked, "b.mp3" is submitted.
        if (!TextUtils.isEmpty(selectedMusic)) {
            if (selectedMusic.equals(selectUrl)) {
                Toast.makeText(mContext, "不可重复提交！", Toast.LENGTH_SHORT).show();
            } else {
                presenter.submitSelectedMusic(selectUrl);
            }
        } else {
            presenter.submitSelectedMusic(selectUrl);
        }
    }
}
