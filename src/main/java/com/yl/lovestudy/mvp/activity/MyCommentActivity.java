/*
 * Lists the user's comments through the base list activity, with MyCommentsPresenter supplying the
 * data list that CommentRvAdapter renders. A tap hands only the adapter position to the
 * presenter's getContentDetail, which decides what to show, and long presses are not consumed. It
 * keeps the base layout and layout manager, and calls initList() itself after setting the title.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.Comment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.MyCommentContract;
import com.yl.lovestudy.mvp.presenter.MyCommentsPresenter;

public class MyCommentActivity extends BaseListActivity<MyCommentContract.Presenter> implements MyCommentContract.View {
    @Override
    public void initView() {
        setTitle("我的评论");
        initList();
    }

    @Override
    public void initPresenter() {
        presenter = new MyCommentsPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<Comment> adapter = new CommentRvAdapter(this, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                presenter.getContentDetail(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
