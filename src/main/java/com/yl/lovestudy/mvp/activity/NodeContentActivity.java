/*
 * Lists the content items under one menu node, taken from the intent extra "bean", with an
 * optional horizontal row of tag filters. initView dereferences mainMenu, which is set only in
 * getAdapter, so getAdapter has to run first. Clicking an item requires login, records a watch
 * entry through the presenter, then either jumps straight to a detail view or asks the presenter
 * for the detail. A successful pay event from EventBus replays the last clicked item. Registration
 * in initMVP is paired with unregistration in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.adapter.NodeContentAdapter;
import com.yl.lovestudy.adapter.NodeTagsAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.event.EventPayResult;
import com.yl.lovestudy.mvp.contract.NodeContentContract;
import com.yl.lovestudy.mvp.presenter.NodeContentPresenter;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.bean.Goods;
import com.yl.lovestudy.zd.bean.Vip;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NodeContentActivity extends BaseListActivity<NodeContentContract.Presenter>
        implements NodeContentContract.View {
    @BindView(R.id.ll_root)
    protected LinearLayout llRoot;
    @BindView(R.id.iv_header)
    protected ImageView ivHeader;
    @BindView(R.id.tv_header)
    protected TextView mTvTitle;
    @BindView(R.id.rv_tags)
    protected RecyclerView rvTags;
    private MainMenu mainMenu;
    /**
     * Index of the last item the user tried to open; -1 means none, and onMessageEvent replays it
     * only when it is 0 or more.
     */
    private int mSelectClickedIndex = -1;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mainMenu = (MainMenu) getIntent().getSerializableExtra("bean");
        return new NodeContentAdapter(this, mainMenu, mPresenter.getDataList());
    }

    @Override
    protected void jumpItemDetailActivity(final int position) {
        try {
            final NodeContent nodeContent =
                    mPresenter.getDataList().get(position);
            // A user who is not logged in goes to login and returns before the index is stored, so
            // a later pay success won't replay this click.
            if (!Config.getInstance().isLogin()) {
                JumpUtils.launchLogin(mContext);
                return;
            }
            // The index is stored before routing so that a pay success can reopen this exact item.
            mSelectClickedIndex = position;
            mPresenter.saveNodeContentWatchRecord(mainMenu.getId(), nodeContent.getId());
            if ("video".equals(mainMenu.getType()) || "gzw".equals(mainMenu.getType()) ||
                    "db".equals(mainMenu.getType())) {
                JumpUtils.jumpNodeContentDetailView(this, nodeContent, mainMenu.getType());
            } else if (mainMenu.isZxd()) {
                mPresenter.getZxdNodeContentDetail(nodeContent.getCode(),
                        mainMenu.getName(), mainMenu.getSelectNodeTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGoodsPayView(Vip vip) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("bean", new Goods(vip.getGoods_no(), vip.getGoods_price(),
                "可观看" + vip.getGoods_title() + vip.getOrder_desc()));
        startActivity(intent);
    }


    @Override
    protected void initMVP() {
        EventBus.getDefault().register(this);
        mPresenter = new NodeContentPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(mainMenu.getName());
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
        ImageManager.getInstance().loadContentImage(mContext, Constant.getBaseUrl() +
                mainMenu.getIcon_v2(), ivHeader);
        // getChild() must not be null; an empty list hides the tag row entirely.
        if (mainMenu.getChild().size() > 0) {
            rvTags.setVisibility(View.VISIBLE);
            final NodeTagsAdapter nodeTagsAdapter = new NodeTagsAdapter(mContext, mainMenu.getChild());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTags.setLayoutManager(linearLayoutManager);
            rvTags.setAdapter(nodeTagsAdapter);
            nodeTagsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Every tag click first copies the adapter's tags into the menu. gzw then
                    // always refreshes, while zxd refreshes only if the tag just copied is
                    // non-empty, because the check reads the value set here.
                    mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                    if ("gzw".equals(mainMenu.getType())) {
                        mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                        mRefreshLayout.autoRefresh();
                    } else if (mainMenu.isZxd()) {
                        if (!TextUtils.isEmpty(mainMenu.getSelectNodeTag())) {
                            mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                            mRefreshLayout.autoRefresh();
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            nodeTagsAdapter.notifyDataSetChanged();
        } else {
            rvTags.setVisibility(View.GONE);
        }
    }


    /**
     * MAIN_ORDERED queues delivery on the main thread, so this runs after the poster's call
     * returns rather than inside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EventPayResult event) {
        if (event != null && event.isPaySuccess()) {
            toast("支付成功!");
            // The replay goes through jumpItemDetailActivity again, so it records a second watch
            // entry and re-checks login before routing.
            if (mSelectClickedIndex >= 0) {
                jumpItemDetailActivity(mSelectClickedIndex);
            }
        }
    }

    @Override
    public MainMenu getMainMenu() {
        return mainMenu;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
