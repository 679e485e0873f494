/*
 * Shows node content items in a two-column staggered grid, forwards item taps to the presenter,
 * and refreshes one item's like and comment figures after they change elsewhere. The presenter
 * owns the list: the adapter is built over presenter.getDataList(), and updateContent edits
 * entries of that same list in place before asking for a redraw. The stored position ties these
 * steps together, so setPosition must be given the item's index before updateContent or
 * notifyLiked is called. Share results are passed on to the Tencent SDK handler.
 */
package com.yl.lovestudy.base.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.tauth.Tencent;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.NodeContentAdapter;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;
import com.yl.lovestudy.utils.ShareUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;



public abstract class BaseNodeContentFragment<P extends BaseNodeContantALPresenter> extends BaseListFragment<P> {

    /**
     * Index into the presenter's data list of the item to update; it starts at 0, and a negative
     * value makes the notify calls do nothing.
     */
    public int position;
    /**
     * 点赞
     */
    public void updateContent(NodeContent data) {
        // Only like state, like users, like count and comment count are copied, and only when the
        // item at position has the same id as data; a null item or null data changes nothing. An
        // out-of-range position throws from get, and the exception is caught and printed here.
        try {
            NodeContent content = (NodeContent) presenter.getDataList().get(position);
            if (content != null && data != null) {
                if (content.getId().equals(data.getId())) {
                    content.setLikeState(data.getLikeState());
                    content.setLikeUsers(data.getLikeUsers());
                    content.setLikeCount(data.getLikeCount());
                    content.setCommentCount(data.getCommentCount());
                    notifyItemAt(position, "like");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void notifyLiked() {
        notifyItemAt(position, "like");
    }

    @Override
    public MultiItemTypeAdapter<NodeContent> createAdapter() {
        MultiItemTypeAdapter<NodeContent> adapter = new NodeContentAdapter(mActivity, presenter.getDataList());
        // The listener's own position parameter hides the field, so clicks use the adapter
        // position and not the one set by setPosition.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (presenter != null) {
                    ((BaseNodeContantALPresenter) presenter).onItemClick(view, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initLayoutManager() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    private void notifyItemAt(int position, String payload) {
        if (position > -1)
            changeItem(position, payload);
    }

    /**
     * 分享回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode,resultCode,data,null);
        if(requestCode==10100){
            if(resultCode== 10103||resultCode== 10104||resultCode== 11103){
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_node_content;
    }
}
