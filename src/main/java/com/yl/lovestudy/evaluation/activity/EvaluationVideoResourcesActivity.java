/*
 * Shows the presenter's video resources in a two-column grid and sends user actions to the
 * presenter. Tapping an item opens its video URL, the adapter's play action opens a name dialog
 * whose submit renames the item, and delete asks for confirmation before deleting. The menu opens
 * a media picker, and the picked file is uploaded in onActivityResult. The presenter reports back
 * through the view callbacks: refresh finished, open the progress screen, and post progress or
 * finish StatusEvents on the EventBus. The adapter is built on presenter.getList(), and every
 * callback looks items up in that same list by adapter position.
 */
package com.yl.lovestudy.evaluation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.evaluation.adapter.EvaluationVideoResourcesAdapter;
import com.yl.lovestudy.evaluation.dialog.VideoNameDialog;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.ContentOpener;

import com.yl.lovestudy.evaluation.bean.ResourceItem;

import com.yl.lovestudy.evaluation.contract.VideoResourcesPresenter;
import com.yl.lovestudy.evaluation.contract.VideoResourcesView;

import com.yl.lovestudy.evaluation.presenter.VideoResourcesPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.event.StatusEvent;

public class EvaluationVideoResourcesActivity extends BaseListActivity<VideoResourcesPresenter> implements VideoResourcesView {
    /**
     * Called only from the confirm action in showDeleteConfirm.
     */
    private void deleteVideo(ResourceItem resourceItem) {
        this.presenter.delete(resourceItem);
    }

    // Asks for confirmation before deleting the item at the given position.
    public final void showDeleteConfirm(final int position) {
        try {
            // An out-of-range position throws and is caught below, so a stale position is logged
            // and does nothing. A null entry is skipped.
            final ResourceItem resourceItem = this.presenter.getList().get(position);
            if (resourceItem == null) {
                return;
            }
            // The confirm action captures the item itself rather than its position, so the item
            // chosen here is the one deleted even if the list changes before the user confirms.
            new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(true).asConfirm("提示", "确定删除吗?", "取消", "确定", () -> deleteVideo(resourceItem), null, false).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackgroundSelected(int position) {
        changeItem(position, "bg");
    }

    @Override
    public void onRefreshComplete() {
        this.mRefreshLayout.finishRefresh();
    }

    @Override
    public void createPresenter() {
        // The presenter is given this activity as its view, and the callbacks below are how it
        // reports back.
        this.presenter = new VideoResourcesPresenterImpl(this);
    }

    @Override
    public void openProgress() {
        startActivity(new Intent(mContext, ProgressActivity.class));
    }

    @Override
    public void postDeleteEvent(int progress) {
        // The progress value goes out unchanged as a TYPE_PROGRESS StatusEvent to any EventBus
        // subscriber.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_PROGRESS, progress));
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter gets the presenter's list, so adapter positions index directly into
        // presenter.getList() in every listener below.
        EvaluationVideoResourcesAdapter evaluationVideoResourcesAdapter = new EvaluationVideoResourcesAdapter(mContext, this.presenter.getList());
        evaluationVideoResourcesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                try {
                    ResourceItem resourceItem = EvaluationVideoResourcesActivity.this.presenter.getList().get(position);
                    // An item with an empty URL is ignored. A null video makes getUrl throw, which
                    // the catch logs, so the tap does nothing.
                    if (TextUtils.isEmpty(resourceItem.getVideo().getUrl())) {
                        return;
                    }
                    ContentOpener.open(mContext, resourceItem.getVideo().getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        evaluationVideoResourcesAdapter.setListener(new EvaluationVideoResourcesAdapter.OnVideoActionListener() {
            @Override
            public void onPlay(final int position) {
                // The adapter's play action opens a name dialog, and submitting it renames the
                // item at this position through the presenter.
                final VideoNameDialog videoNameDialog = new VideoNameDialog(mContext);
                videoNameDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitRename(videoNameDialog, position, view);
                    }
                });
                videoNameDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        videoNameDialog.dismiss();
                    }
                });
                videoNameDialog.show();
            }

            @Override
            public void onDelete(int position) {
                // This shows the delete confirmation for the item at position.
                EvaluationVideoResourcesActivity.this.showDeleteConfirm(position);
            }

            private void submitRename(VideoNameDialog videoNameDialog, int position, View view) {
                String noteText = videoNameDialog.getNoteText();
                // Empty text keeps the old name, but the dialog still closes.
                if (!TextUtils.isEmpty(noteText)) {
                    EvaluationVideoResourcesActivity.this.presenter.rename(position, noteText);
                }
                videoNameDialog.dismiss();
            }
        });
        return evaluationVideoResourcesAdapter;
    }

    @Override
    public void postAddEvent() {
        // A finish event always carries 0 as its value.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 111 must match the request code passed to ImagePicker.pick in onMenuClicked. Only a
        // picked video (RESULT_OK) reaches the upload; a cancelled picker leaves the screen as it was.
        if (requestCode == 111 && resultCode == RESULT_OK && intent != null) {
            // Only the first entry of the selection list is uploaded.
            LocalMedia localMedia = PictureSelector.obtainSelectorList(intent).get(0);
            String path = localMedia.getPath();
            // Content URIs are resolved to a real file path before upload
            if (PictureMimeType.isContent(path)) {
                this.presenter.upload(localMedia.getRealPath());
            } else {
                this.presenter.upload(path);
            }
        }
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onMenuClicked() {
        ImagePicker.pick(mContext, 1, 111);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources;
    }

    @Override
    public void initView() {
        // Load-more is disabled for this list. The "新增" menu text labels the menu handled by
        // onMenuClicked.
        setLoadMoreEnabled(false);
        setTitle("视频库");
        setMenuText("新增");
    }

    public boolean isCustomTitleEnabled() {
        return true;
    }

    @Override
    public void setLinearLayoutManager() {
        // Two columns.
        this.mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
}
