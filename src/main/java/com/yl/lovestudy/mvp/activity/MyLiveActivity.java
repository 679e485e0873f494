/*
 * Lists live rooms in a two-column staggered grid with paging but without pull-to-refresh, using
 * FgLivePagePresenter built from the intent's extras. Tapping a room passes its position to
 * presenter.inToRoom. anchorChoose, part of the view contract, shows a small dialog whose buttons
 * call back into the presenter. Cancelling a dialog also cancels the presenter's pending request.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.LiveManagerAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.FgLivePageContract;
import com.yl.lovestudy.mvp.presenter.FgLivePagePresenter;
import com.yl.lovestudy.utils.DisplayUtils;

public class MyLiveActivity extends BaseListActivity<FgLivePageContract.Presenter> implements FgLivePageContract.View {
    @Override
    public void initPresenter() {
        // getExtras() is null when the intent carries no extras, so the presenter may receive
        // null.
        presenter = new FgLivePagePresenter(this, getIntent().getExtras());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<LiveRoomInfo> adapter = new LiveManagerAdapter(mContext, R.layout.item_live_list_room_info, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                presenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_live_list;
    }

    @Override
    public void initView() {
        setTitle("我的在线课堂");
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setRefreshEnabled(false);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.cancelRequest();
    }

    /**
     * Created on the first anchorChoose call and reused afterwards; null until then.
     */
    public AppCompatDialog dialog;//弹窗

    @Override
    public void anchorChoose() {
        if (dialog == null) {
            View contentView = View.inflate(mContext, R.layout.dialog_live_manager, null);
            contentView.findViewById(R.id.btn_play).setOnClickListener(dialogClickListener);
            contentView.findViewById(R.id.btn_delete).setOnClickListener(dialogClickListener);
            contentView.findViewById(R.id.btn_speaker).setOnClickListener(dialogClickListener);

            // The dialog is half the screen width and as tall as its content; on a screen 1080
            // pixels wide it is 540 pixels wide.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(mContext) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = new AppCompatDialog(mContext);
            dialog.setContentView(contentView, params);
        }

        // A second call while the dialog is open does not show it again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Initialised with the activity, so it exists before anchorChoose attaches it to the three
     * buttons.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete://删除
                    presenter.anchorGoToWatchRecord();
                    break;
                case R.id.btn_play:
                    presenter.anchorIntoRoom();
                    break;
            }
            // Every click, matched or not, dismisses the dialog; dialog is non-null here because
            // these buttons exist only inside it.
            dialog.dismiss();
        }
    };
}
