/*
 * Shows a paged notice list. Tapping a notice opens a confirmation dialog, and confirming asks the
 * presenter to delete that notice by its id.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.NoticeAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Notice;

import java.util.List;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.NoticeContract;

import com.yl.lovestudy.mvp.presenter.NoticePresenter;

import com.lxj.xpopup.XPopup;

/**
 * 通知
 */

public class NoticeFragment extends BaseListFragment<NoticeContract.Presenter> implements NoticeContract.View {
    @Override
    public void loadData() {
        // Loading always asks the presenter for a page with the flag set to true.
        presenter.getPageData(true);
    }

    @Override
    public void initPresenter() {
        presenter = new NoticePresenter(this);
    }

    @Override
    public void initView() {
        initList();
    }

    private void onItemClicked(int position) {
        // Any exception here, such as a position no longer inside the list, is printed and no
        // dialog opens.
        try {
            Notice notice = presenter.getDataList().get(position);
            showDeleteDialog(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeleteDialog(final Notice notice) {
        // The dialog closes on back press or an outside tap. Cancel has no listener, so only 确定
        // runs deleteNotice.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除该通知吗?", "取消", "确定",
                        () -> deleteNotice(notice), null, false)
                .show();
    }

    private void deleteNotice(Notice notice) {
        presenter.delMessage(notice.getId());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        NoticeAdapter noticeAdapter = new NoticeAdapter(context, presenter.getDataList());
        // Item clicks arrive with the adapter position, which indexes presenter.getDataList().
        noticeAdapter.setListener(this::onItemClicked);
        return noticeAdapter;
    }

    /**
     * The page is already in the list (setDataList); nothing more to show.
     */
    @Override
    public void setData(List<Notice> result) {
    }
}
