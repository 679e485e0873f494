/*
 * Shows one class's page: a four-column menu grid above a list of NodeContent items, both filled
 * from lists the presenter supplies. The class id comes from the fragment arguments and goes to
 * both the presenter and the menu adapter. Tapping an item's menu icon opens one reused share
 * dialog whose collect, like and report buttons call into the presenter or open the report screen.
 * Activity results either refresh one cached item or go to the Tencent share handling.
 */
package com.yl.lovestudy.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tencent.tauth.Tencent;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MenuAdapter;
import com.yl.lovestudy.adapter.NodeContentAdapter2;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgClassForAdminPageContract;
import com.yl.lovestudy.mvp.presenter.FgClassForAdminPagePresenter;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.widget.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ClassForAdminPageFragment extends BaseListFragment<FgClassForAdminPageContract.Presenter>
        implements FgClassForAdminPageContract.View {
    @BindView(R.id.rv_node)
    RecyclerView mRvNode;

    /**
     * Stays empty when there are no arguments or no "String1" entry, and that empty id is still
     * passed to the presenter and menu adapter.
     */
    private String mClassId = "";
    private MenuAdapter menuAdapter;
    /**
     * Created on the first share tap, reused for every later item, and destroyed in onDestroyView.
     */
    private ShareDialog mShareDialog;

    @Override
    public void onDestroyView() {
        // The dialog is built lazily, so it is still null here if no item's menu was ever tapped.
        if (mShareDialog != null) mShareDialog.destroy();
        super.onDestroyView();
    }

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        if (bundle != null) mClassId = bundle.getString("String1", "");
        mPresenter = new FgClassForAdminPagePresenter(this, mClassId);
    }

    @Override
    protected void initView() {
        // The grid neither takes focus nor joins nested scrolling, so it scrolls together with the
        // surrounding page instead of on its own.
        mRvNode.setFocusable(false);
        mRvNode.setNestedScrollingEnabled(false);
        //布局管理器
        mRvNode.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // updateHeadView only calls notifyDataSetChanged on this adapter and passes it no new
        // data.
        menuAdapter = new MenuAdapter(mActivity, mPresenter.getChildrenItemList());
        menuAdapter.setClassId(mClassId);
        mRvNode.setAdapter(menuAdapter);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected CommonAdapter getAdapter() {
        NodeContentAdapter2 adapter = new NodeContentAdapter2(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    // Taps on ll_comment, and on any id other than iv_menu, do nothing here.
                    case R.id.ll_comment :
                        break;
                    case R.id.iv_menu:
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
    public void updateHeadView() {
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        finishRefresh();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Tencent SDK first, with a null listener, before the codes below
        // are checked.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        //反馈的信息
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            int position = NodeContentCache.getInstance().getPosition();
            changeItem(position);
        } else if (requestCode == 10100 &&
                (resultCode == 10103 ||
                        resultCode == 10104 ||
                        resultCode == 11103)) {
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
        // Icons and like count are set again on every show because a single dialog instance serves
        // all items.
        mShareDialog.setCollectIcon(nodeContent.getCollectIcon());
        mShareDialog.setLickIconAndCount(nodeContent.getLickIcon(), nodeContent.getThumb_count() + "");
        // Listeners are given in order collect, like, report and are replaced on each call, so
        // they always act on the item shown last.
        mShareDialog.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // collect
                mPresenter.saveCollect(position,
                        mShareDialog.getIvCollect(),
                        null);
            }
        }, new View.OnClickListener() {
            // Unlike collect, which passes null as its third argument, like passes the dialog's
            // count TextView as well.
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
                // Runs after the dialog is dismissed, with the id of the item this dialog was
                // opened for.
                JumpUtils.gotoReportActivity(mActivity, nodeContent.getId());
            }
        });
        mShareDialog.setShareContent(nodeContent.getId(), nodeContent.getTitle(),
                nodeContent.getFirstImageUrl());
        mShareDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_class_page;
    }

}
