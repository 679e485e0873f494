package com.yl.lovestudy.base.activity;

import android.content.Intent;
import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows NodeContent items in a list and tracks one position, whose item is refreshed when a
 * matching NodeContent event arrives.
 */
public abstract class BaseNodeContentActivity<P extends BaseNodeContantALPresenter> extends BaseListActivity<P> {

    public ItemClickListener listener;

    public int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onSavedInstanceStats(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. EventBus only accepts the registration because
        // onMessageEvent is annotated with Subscribe.
        EventBus.getDefault().register(this);
        super.onSavedInstanceStats(savedInstanceState);

    }

    public void likeCurrentItem() {
        notifyItemAction(position, "like");
    }

    @Override
    public MultiItemTypeAdapter<NodeContent> createAdapter() {
        MultiItemTypeAdapter<NodeContent> adapter = new NodeContentAdapter(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener the long press is not consumed. With one, it is forwarded as
                // onItemClick.
                if(listener == null) return false;
                listener.onItemClick(view, holder, position);
                return true;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mPresenter != null)
                    mPresenter.onItemClick(view, position);
            }
        });

        return adapter;
    }

    @Override
    public void setLinearLayoutManager() {
        // Two columns laid out vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK first, before the code-specific handling below.
        Tencent.onActivityResultData(requestCode,resultCode,data,null);
        if(requestCode==10100){
            // Only these result codes for this request code are handed to the shared QqAuthHolder
            // listener.
            if(resultCode==10103||resultCode==10104||resultCode==11103){
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NodeContent message) {
        // A negative position means no item is tracked, so the event is dropped.
        if (position < 0 || message == null) return;
        updateContent(message);
    }

    public final void notifyItemAction(int position, String action){
        // Negative positions are ignored, so -1 can stand for "no item".
        if(position > -1) {
            changeItem(position, action);
        }
    }

    /**
     * 更新点赞或话题状态信息
     */
    public void updateContent(NodeContent content) {
        // Any exception, such as a position past the end of the list, is printed and swallowed
        // rather than thrown to the event caller.
        try {
            NodeContent c = (NodeContent) mPresenter.getDataList().get(position);
            //比对 id，避免当前位置的数据与事件内容不一致
            if (c != null && content != null && c.getId().equals(content.getId())) {
                c.setLikeStatus(content.getLikeStatus());
                c.setLikeCount(content.getLikeCount());
                c.setCommentCount(content.getCommentCount());
                c.setCollectStatus(content.getCollectStatus());
                // Same action string as likeCurrentItem.
                notifyItemAction(position, "like");
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_rv;
    }
}
