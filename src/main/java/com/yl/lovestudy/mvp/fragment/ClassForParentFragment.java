/*
 * Shows the configured user's class page: a four-column menu grid, a title taken from the user
 * config, and a list of NodeContent items from the presenter. The release button opens a release
 * popup for logged-in users and sends everyone else to login. Each item's menu icon opens one
 * reused share dialog for collect, like and report. Activity results either refresh one cached
 * item or go to the Tencent share handling. initData also registers for RxBus code 1.
 */
package com.yl.lovestudy.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MenuAdapter;
import com.yl.lovestudy.adapter.NodeContentAdapter2;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgClassForParentContract;
import com.yl.lovestudy.mvp.presenter.FgClassForParentPresenter;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.widget.ReleasePopWindow;
import com.yl.lovestudy.widget.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ClassForParentFragment extends BaseListFragment<FgClassForParentContract.Presenter>
        implements FgClassForParentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private MenuAdapter menuAdapter;
    private ShareDialog mShareDialog;
    /**
     * Created on the first release tap with "class" and false, then reused; destroyed in
     * onDestroyView.
     */
    private ReleasePopWindow mReleasePopWindow;

    @Override
    public void onDestroyView() {
        // Both widgets are built lazily, so either can still be null if it was never shown.
        if(mShareDialog!=null) mShareDialog.destroy() ;
        if(mReleasePopWindow!=null) mReleasePopWindow.destroy();
        super.onDestroyView();
    }

    @Override
    protected CommonAdapter getAdapter() {
        // Rows come from the presenter's data list, and showShareDialog later indexes that same
        // list by the tapped position.
        NodeContentAdapter2 adapter = new NodeContentAdapter2(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    // Taps on ll_comment, and on any id other than iv_menu, do nothing here.
                    case R.id.ll_comment :
                        break;
                    case R.id.iv_menu :
                        showShareDialog(position);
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
        mPresenter = new FgClassForParentPresenter(this);
    }

    @Override
    protected void initView() {
        // The grid neither takes focus nor joins nested scrolling, so it scrolls together with the
        // surrounding page.
        headRecyclerView.setFocusable(false);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Unlike the admin class page, no class id is set on this menu adapter.
        menuAdapter = new MenuAdapter(mActivity, mPresenter.getChildrenItemList());
        headRecyclerView.setAdapter(menuAdapter);
        setNestedScrollingEnabled(false);
        String className = App.getInstance().getConfig().getUser().getClass_name();
        // A null or empty class name keeps whatever title text the layout provides.
        if(!TextUtils.isEmpty(className)){
            mTvTitle.setText(className);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for RxBus code 1 only after the base initData has finished.
        registerRxBus(1);
    }

    @Override
    public void updateHeadView() {
        menuAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_release)
    public void onReleaseClicked() {
        // Login is checked on every tap, so a user who logs in later gets the popup on the next
        // tap.
        if (App.getInstance().getConfig().isAppHasLogin()) {
            // 显示发布弹窗
            if (mReleasePopWindow == null)
                mReleasePopWindow = new ReleasePopWindow(mActivity, "class", false);
            // The same popup instance is shown against mLlRelease on every tap.
            mReleasePopWindow.show(mLlRelease);
        } else {
            JumpUtils.gotoLoginActivity(mActivity, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Tencent SDK first, with a null listener, before the codes below
        // are checked.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        //反馈的信息
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // Refreshes only the row whose position NodeContentCache holds when request 110
            // returns RESULT_OK.
            int position = NodeContentCache.getInstance().getPosition();
            changeItem(position);
        } else if (requestCode == 10100 &&
                (resultCode == 10103 ||
                        resultCode == 10104 ||
                        resultCode == 11103)) {
            // Only these request and result code pairs reach Tencent.handleResultData with the QQ
            // share listener; other results are ignored.
            Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
        }
    }

    private void showShareDialog(final int position) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mActivity, R.layout.dialog_share2);
        }
        // position must be valid for the presenter's list, or List.get throws
        // IndexOutOfBoundsException.
        final NodeContent nodeContent = mPresenter.getDataList().get(position);
        // Set again on each show because one dialog instance is shared by all rows.
        mShareDialog.setCollectIcon(nodeContent.getCollectIcon());
        mShareDialog.setLickIconAndCount(nodeContent.getLickIcon(), nodeContent.getThumb_count() + "");
        // Listeners are collect, like, report in that order and are replaced on every call, so
        // they always target the row shown last.
        mShareDialog.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // collect
                mPresenter.saveCollect(position,
                        mShareDialog.getIvCollect(),
                        null);
            }
        }, new View.OnClickListener() {
            // Like also passes the dialog's count TextView, whereas collect passes null in that
            // place.
            @Override
            public void onClick(View view) {
                // like
                mPresenter.thumbUp(position,
                        mShareDialog.getIvLike(),
                        mShareDialog.getTvLikeCount());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //举报
                mShareDialog.dismiss();
                // Opens the report screen for this row's id once the dialog has been dismissed.
                JumpUtils.gotoReportActivity(mActivity, nodeContent.getId());
            }
        });
        mShareDialog.setShareContent(nodeContent.getId(), nodeContent.getTitle(),
                nodeContent.getFirstImageUrl());
        mShareDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_for_parent;
    }

}
