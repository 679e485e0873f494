/*
 * Shows kitchen records from the presenter's list and routes each row action. Tapping a row opens
 * a detail screen, edit opens a small dialog offering image or video upload for that row, and
 * delete removes the row locally after asking the presenter to delete it by id. selectedPosition
 * remembers the opened row, so a RecordChangedEvent posted over EventBus can copy comments, images
 * and videos back into that record, while a RefreshEvent reloads the list. The fragment registers
 * with EventBus when the presenter is created, and onDestroyView unregisters it and drops the
 * dialog.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.kitchen.activity.KitchenRecordWithCommentActivity;
import com.yl.lovestudy.kitchen.activity.KitchenUploadImgActivity;
import com.yl.lovestudy.kitchen.activity.KitchenUploadVideoActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenRecordAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.kitchen.contract.KitchenRecordListView;
import com.yl.lovestudy.kitchen.contract.KitchenRecordPresenter;

import com.yl.lovestudy.kitchen.event.RecordChangedEvent;
import com.yl.lovestudy.kitchen.event.RefreshEvent;

import com.yl.lovestudy.kitchen.presenter.KitchenRecordPresenterImpl;

import com.yl.lovestudy.kitchen.bean.KitchenRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.utils.DisplayUtils;

public class KitchenRecordFragment extends BaseListFragment<KitchenRecordPresenter> implements
        KitchenRecordListView {

    /**
     * Created on the first edit and reused after that; it is set to null in onDestroyView, so a
     * recreated view builds a fresh one.
     */
    public AppCompatDialog dialog;
    /**
     * Index in the presenter's list of the record last opened in detail; it stays -1 until a row
     * is tapped.
     */
    public int                selectedPosition = -1;

    public static void onItemClicked(KitchenRecordFragment fragment, int position) {
        fragment.openRecordDetail(position);
    }

    public final void openRecordDetail(int position) {
        // Stored before leaving so that the RecordChangedEvent handled later knows which row to
        // update.
        selectedPosition = position;
        Intent intent = new Intent(getContext(), KitchenRecordWithCommentActivity.class);
        // The record itself is passed under the "bean" key, so position must be a valid index into
        // the presenter's list.
        intent.putExtra("bean", presenter.getList().get(position));
        startActivity(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initPresenter() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new KitchenRecordPresenterImpl(this);
    }

    /**
     * The row whose edit opened the dialog: the reused dialog's buttons upload to its record.
     */
    public int editPosition = -1;

    public void showItemDialog(int position){
        // Updated on every call because the dialog's button listeners are created only once and
        // read editPosition when clicked; they do not use a position captured when the dialog was
        // built.
        editPosition = position;

        if (dialog == null) {
            View                          contentView = View.inflate(getContext(), R.layout
                    .kitchen_dialog_img_or_video, null);
            contentView.findViewById(R.id.start_upload_img).setOnClickListener(v -> KitchenRecordFragment.this.startUploadImg(editPosition, v));
            contentView.findViewById(R.id.start_upload_video)
                       .setOnClickListener(v -> KitchenRecordFragment.this.startUploadVideo(editPosition, v));
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> KitchenRecordFragment.this.dismissDialog(v));
            // The dialog is half the screen width, so a 1080-pixel-wide screen gives 540 pixels,
            // and its height wraps the content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(getContext())/2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = new AppCompatDialog(getContext());
            dialog.setContentView(contentView, layoutParams);
        }
        // Keeps show from being called again on a dialog that is already visible when edit is
        // tapped a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    private void startUploadImg(int position,View view) {

        // Only the record id is sent to the upload screen, under "String1"; the record itself is
        // not passed.
        String            id     = presenter.getList().get(position).getId();
        Intent            intent = new Intent(getContext(), KitchenUploadImgActivity.class);
        dialog.dismiss();
        intent.putExtra("String1", id);
        KitchenRecordFragment.this.startActivity(intent);
    }

    private void startUploadVideo(int position,View view) {
        String            id     = presenter.getList().get(position).getId();
        Intent            intent = new Intent(getContext(), KitchenUploadVideoActivity.class);
        dialog.dismiss();
        intent.putExtra("String1", id);
        KitchenRecordFragment.this.startActivity(intent);
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    public static void onItemDeleteClicked(KitchenRecordFragment fragment, int position) {
        fragment.deleteItem(position);
    }

    public final void deleteItem(int position) {
        // Out-of-range positions are ignored, so for a 5-item list only positions 0 through 4 go
        // on.
        if (position>=presenter.getList().size()||position<=-1){
            return;
        }
        String id = presenter.getList().get(position).getId();
        // The presenter is asked to delete by id and the local row is removed right away, without
        // waiting for any result; the whole list is then redrawn.
        presenter.deleteRecord(id);
        presenter.getList().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Dismissing before dropping the reference keeps a visible dialog from outliving the view
        // it belongs to.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(Object event) {
        if (event != null && event instanceof RecordChangedEvent) {
            KitchenRecord bean = ((RecordChangedEvent) event).getRecord();
            // A null record still reaches changeItem below, so the row is redrawn even when
            // nothing was copied.
            if (bean != null) {
                // Only comments, images and videos are copied into the existing record; its other
                // fields stay as they were.
                KitchenRecord selectedRecord = presenter.getList().get(selectedPosition);
                selectedRecord.setComments(bean.getComments());
                selectedRecord.setImages(bean.getImages());
                selectedRecord.setVideos(bean.getVideos());
            }
            changeItem(selectedPosition,"changeData");
        } else if (event != null && event instanceof RefreshEvent) {
            presenter.refresh(true);
        }
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Built over the presenter's list. Row taps go to openRecordDetail, and the adapter's edit
        // and delete callbacks go to showItemDialog and deleteItem.
        KitchenRecordAdapter adapter = new KitchenRecordAdapter(context, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            KitchenRecordFragment.onItemClicked(KitchenRecordFragment.this, position);
          }

          @Override
          public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false leaves long clicks unhandled.
            return false;
          }
        });
        adapter.setListener(new KitchenRecordAdapter.RecordActionListener() {
            @Override
            public void onEdit(int position) {
                KitchenRecordFragment.this.showItemDialog(position);
            }

            @Override
            public void onDelete(int position) {
                KitchenRecordFragment.onItemDeleteClicked(KitchenRecordFragment.this, position);
            }
        });
        return adapter;
    }

}
