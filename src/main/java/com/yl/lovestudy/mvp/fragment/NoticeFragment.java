package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.NoticeAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Notice;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import oc.INoticePresenter;
import oc.INoticeView;

import rc.NoticePresenter;

import s8.ConfirmDialog;

/**
 * 通知
 */

public class NoticeFragment extends BaseListFragment<INoticePresenter> implements INoticeView {
    @Override
    public void loadData() {
        // The true argument always restarts the list from the first page.
        presenter.loadList(true);
    }

    @Override
    public void initPresenter() {
        presenter = new NoticePresenter(this);
    }

    @Override
    public void initView() {
        initList();
    }

    /**
     * A click offers deletion of that notice. If fetching or casting the item throws, the error is
     * logged and the click does nothing.
     */
    private void onItemClicked(int position) {
        try {
            Notice notice = (Notice) presenter.getList().get(position);
            showDeleteDialog(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeleteDialog(final Notice notice) {
        // Back or an outside touch closes the dialog without deleting. Only the confirm button
        // reaches deleteNotice.
        new ConfirmDialog.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除该通知吗?", "取消", "确定",
                        () -> deleteNotice(notice), null, false)
                .show();
    }

    private void deleteNotice(Notice notice) {
        presenter.delete(notice.getId());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        NoticeAdapter noticeAdapter = new NoticeAdapter(context, presenter.getList());
        // Item clicks arrive with the adapter position, which indexes presenter.getList().
        noticeAdapter.setListener(this::onItemClicked);
        return noticeAdapter;
    }


}
