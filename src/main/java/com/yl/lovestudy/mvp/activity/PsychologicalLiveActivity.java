/*
 * Lists live replays in a base list screen. A tap looks up the tapped entry by position and passes
 * it to the presenter's openLive. The adapter is built over presenter.getLives(), so the shown
 * rows and the list that openLiveReplay indexes match only while the presenter keeps returning
 * that same list.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.PsychologicalLiveAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.PsychologicalLive;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.PsychologicalLivePresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalLiveView;

import com.yl.lovestudy.mvp.presenter.PsychologicalLivePresenterImpl;

/**
 * 各种直播回看内容
 */
public class PsychologicalLiveActivity extends BaseListActivity<PsychologicalLivePresenter> implements PsychologicalLiveView {

    @Override
    public void createPresenter() {
        presenter = new PsychologicalLivePresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<PsychologicalLive> adapter = new PsychologicalLiveAdapter(mContext, presenter.getLives());
        // Short taps go through onLiveItemClick to openLiveReplay with the adapter position. Long
        // presses return false, so they are not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onLiveItemClick(PsychologicalLiveActivity.this, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return adapter;
    }

    @Override
    public void initView() {
        setTitle("直播回看");
    }

    public static void onLiveItemClick(PsychologicalLiveActivity activity, int position) {
        activity.openLiveReplay(position);
    }

    public final void openLiveReplay(int position) {
        // The position indexes presenter.getLives() without a check, so a position outside that
        // list throws IndexOutOfBoundsException.
        PsychologicalLive bean = presenter.getLives().get(position);
        this.presenter.openLive(bean);
    }
}
