/*
 * Lists messages for a subclass to specialise: the subclass decides whether the list is read-only
 * and what opening a message does. The adapter and every click handler work on the presenter's
 * data list, and the list is fetched again each time the fragment resumes. When the list is not
 * read-only, tapping an item marks it read before passing it to the subclass. A delete request
 * from the adapter opens a confirmation dialog, and only confirming asks the presenter to delete
 * that message by id.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.MessageAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Message;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.MessageContract;

/**
 * 信息
 */
public abstract class BaseMessageFragment extends BaseListFragment<MessageContract.Presenter> implements MessageContract.View {

    @Override
    public void initView() {
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made on a screen opened from here appear when the
        // user returns.
        presenter.getPageData(true);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // isReadOnly() is passed to the adapter and checked again on each click, so a subclass
        // should return the same value every time.
        MessageAdapter adapter = new MessageAdapter(context, presenter.getDataList(), isReadOnly());
        adapter.setListener(position -> onDeleteItemAt(position));

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes presenter.getDataList(), the same list the adapter was built
                // on.
                Message message = presenter.getDataList().get(position);

                // Read-only lists skip markAsRead; in both cases the subclass still gets the
                // message.
                if (!isReadOnly()) {
                    presenter.markAsRead(message.getId());
                }
                onMessageClicked(message);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return adapter;
    }

    private void onDeleteItemAt(int position) {
        // An exception from the lookup, such as a position past the end of the list, is printed,
        // and no dialog is shown.
        try {
            showDeleteDialog(presenter.getDataList().get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeleteDialog(Message message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定删除该通知吗?");
        // The message is captured when the dialog opens, so the delete uses that message's id even
        // if the list is reloaded while the dialog is showing.
        builder.setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed(message, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> onDeleteCancelled(dialog, which));
        builder.show();
    }

    private void onDeleteConfirmed(Message message, DialogInterface dialog, int which) {
        presenter.deleteMessage(message.getId());
    }

    /**
     * Cancelling does nothing; the dialog just closes.
     */
    public static void onDeleteCancelled(DialogInterface dialog, int which) {
    }

    public abstract void onMessageClicked(Message message);

    public abstract boolean isReadOnly();
}
