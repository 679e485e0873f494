/*
 * Lists live rooms and lets the user enter one or pick an anchor action from a dialog. The adapter
 * wraps the presenter's own room list: the presenter changes the data and then calls
 * updateLiveRoom to redraw it. A row tap passes its position to presenter.inToRoom. When the
 * presenter calls anchorChoose, a dialog offers buttons whose clicks are routed back to the
 * presenter. A dialog cancel reported through onCancel also cancels the presenter's request.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.LiveManagerAdapter;
import com.yl.lovestudy.base.activity.BaseNodeContentActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.ClassroomContract;
import com.yl.lovestudy.mvp.presenter.ClassroomPresenter;
import com.yl.lovestudy.utils.DisplayUtils;

/**
 * 我的直播间 列表
 */

public class ClassroomActivity extends BaseNodeContentActivity<ClassroomContract.Presenter> implements ClassroomContract.View {
    @BindView(R.id.rv_live)
    public RecyclerView mRvLive;
    public LiveManagerAdapter adapter;
    public AppCompatDialog dialog;

    @Override
    public void initPresenter() {
        // The presenter gets the launching intent when it is built, before initView reads its room
        // list.
        presenter = new ClassroomPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void initView() {
        mRvLive.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from presenter.getLiveRoomList(). After the presenter changes them,
        // notifyListChanged redraws the whole list.
        adapter = new LiveManagerAdapter(this, R.layout.item_latest_live, presenter.getLiveRoomList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                presenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        mRvLive.setAdapter(adapter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // After the base handling, the presenter is told to drop its outstanding request, so a
        // user cancel also ends it.
        presenter.cancelRequest();
    }

    @Override
    public void updateLiveRoom() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void anchorChoose() {
        // The dialog is built once and reused, and later calls only show it again. Its width is
        // half the screen width, so 540 pixels on a 1080-wide screen, and its height wraps the
        // content.
        if (dialog == null) {
            View view = View.inflate(this, R.layout.dialog_live, null);
            view.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
            view.findViewById(R.id.tv_delete).setOnClickListener(clickListener);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(this) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = new AppCompatDialog(this);
            dialog.setContentView(view, params);
        }
        // The isShowing check keeps a repeated call from showing an already open dialog again.
        if (!dialog.isShowing()) dialog.show();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tv_delete also uses this listener but has no case here, so tapping it only closes
            // the dialog.
            switch (v.getId()) {
                case R.id.tv_confirm:
                    presenter.anchorIntoRoom();
                    break;
                case R.id.tv_cancel:
                    presenter.anchorGoToWatchRecord();
                    break;
            }
            // Each of the three buttons closes the dialog, whether or not a presenter action ran.
            dialog.dismiss();
        }
    };
}
