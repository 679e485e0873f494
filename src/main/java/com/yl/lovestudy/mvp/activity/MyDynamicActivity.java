/*
 * Lists the user's own posts through the node-content base activity and turns every item tap into
 * a delete confirmation. The tapped position is captured when the dialog is built and, on confirm,
 * passed to MyDynamicPresenter.delContant; cancelling does nothing beyond closing the dialog.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.MyDynamicContract;
import com.yl.lovestudy.mvp.presenter.MyDynamicPresenter;

public class MyDynamicActivity extends BaseNodeContentActivity<MyDynamicPresenter> implements MyDynamicContract.View {
    @Override
    public void initPresenter() {
        presenter = new MyDynamicPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的发布");
        setListener((view, holder, position) -> onItemClick(view, holder, position));
    }

    private void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
        showDeleteDialog(position);
    }

    public void showDeleteDialog(final int position) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除吗?").setPositiveButton("确定", (dialog1, whichButton) -> onDeleteConfirmed(position, dialog1, whichButton)).setNegativeButton("取消", (dialog12, whichButton) -> onDeleteCancelled(dialog12, whichButton)).create();
        dialog.show();
        // The buttons are recoloured after show(), because AlertDialog creates its button views
        // only once shown and getButton would return null before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main_black));
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int whichButton) {
        presenter.delContant(position);
    }

    /**
     * AlertDialog dismisses itself after any button click, so this no-op handler is enough to
     * close it.
     */
    public static void onDeleteCancelled(DialogInterface dialog, int whichButton) {
    }
}
