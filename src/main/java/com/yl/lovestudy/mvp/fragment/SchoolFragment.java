/*
 * Shows the school feed as a list with a four-column menu grid above it, and the presenter owns
 * both lists. getAdapter and initView wrap the presenter's lists in adapters, and updateHeadView
 * redraws the grid after the presenter changes its list. The share dialog and release popup are
 * built on first use, reused after that, and destroyed in onDestroyView. onActivityResult passes
 * every result to the Tencent SDK, refreshes one cached item after request 110 returns OK, and
 * sends some share results to the ShareUtils QQ listener.
 */
package com.yl.lovestudy.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MenuAdapter;
import com.yl.lovestudy.adapter.NodeContentAdapter2;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgSchoolContract;
import com.yl.lovestudy.mvp.presenter.FgSchoolPresenter;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.widget.ReleasePopWindow;
import com.yl.lovestudy.widget.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * describe:校园 fragment
 */
public class SchoolFragment extends BaseListFragment<FgSchoolContract.Presenter> implements FgSchoolContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.ll_release)
    LinearLayout mLlRelease;
    private MenuAdapter menuAdapter;
    private ShareDialog mShareDialog;//分享对话框
    private ReleasePopWindow mReleasePopWindow;

    @Override
    public void onDestroyView() {
        // Either object is still null if the user never opened it, so each is destroyed only when
        // present, and both are destroyed before the base class handles the view teardown.
        if (mShareDialog != null) {
            mShareDialog.destroy();
        }
        if (mReleasePopWindow != null) {
            mReleasePopWindow.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected CommonAdapter getAdapter() {
        // The adapter reads the presenter's own list, so the position passed to the click
        // callbacks indexes the same list that showShareDialog reads.
        NodeContentAdapter2 adapter = new NodeContentAdapter2(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the menu icon reacts; a click on the comment area or on any other view id
                // does nothing.
                switch (view.getId()) {
                    case R.id.iv_menu:
                        showShareDialog(position);
                        break;
                    case R.id.ll_comment:
                        break;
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
    protected void initMVP() {
        mPresenter = new FgSchoolPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView() {
        // The release entry is hidden here even though a click handler is bound to it.
        mLlRelease.setVisibility(View.GONE);
        headRecyclerView.setFocusable(false);
        headRecyclerView.setNestedScrollingEnabled(false);
        // The menu grid shows four items per row, does not take focus and has nested scrolling
        // switched off.
        headRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // The menu adapter wraps the presenter's children list directly, and updateHeadView only
        // notifies it, so the presenter must change that same list object.
        menuAdapter = new MenuAdapter(mActivity, mPresenter.getChildrenItemList());
        headRecyclerView.setAdapter(menuAdapter);
        setNestedScrollingEnabled(false);
    }

    /**
     * 发布
     */
    @OnClick(R.id.ll_release)
    public void onReleaseClicked() {
        // Directors never get the release popup, because the click returns before it is built.
        if (App.getInstance().getConfig().isDirector()) {
            return;
        }
        if (mReleasePopWindow == null) {
            // The popup is built once with the "school" tag and reused on later clicks, shown
            // against the release entry.
            mReleasePopWindow = new ReleasePopWindow(mActivity, "school", false);
        }
        mReleasePopWindow.show(mLlRelease);
    }

    @Override
    public void updateHeadView() {
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        // Only on RESULT_OK is the item at the position stored in NodeContentCache refreshed.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            changeItem(NodeContentCache.getInstance().getPosition());
        } else if (requestCode == 10100) {
            // QQ / QZone share results
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        }
    }

    /**
     * 分享对话框
     */
    private void showShareDialog(int position) {
        // The dialog is created once and reused, so every call resets its icons, count, listeners
        // and share content for the tapped item.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mActivity, R.layout.dialog_share2);
        }
        final NodeContent nodeContent = mPresenter.getDataList().get(position);
        mShareDialog.setCollectIcon(nodeContent.getCollectIcon());
        mShareDialog.setLickIconAndCount(nodeContent.getLickIcon(), nodeContent.getThumb_count() + "");
        // The three listeners handle collect, like and report, in that order; each one captures
        // the position, so it acts on the item that opened the dialog.
        mShareDialog.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveCollect(position, mShareDialog.getIvCollect(), null);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.thumbUp(position, mShareDialog.getIvLike(), mShareDialog.getTvLikeCount());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                JumpUtils.gotoReportActivity(mActivity, nodeContent.getId());
            }
        });
        mShareDialog.setShareContent(nodeContent.getId(),nodeContent.getTitle(),nodeContent.getFirstImageUrl());
        mShareDialog.show();
    }
}
