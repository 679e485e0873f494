/*
 * Lists campus live rooms and lets the anchor choose how to enter one. The presenter is built with
 * the launching intent and supplies the room list; the adapter shows that list, and updateLiveRoom
 * redraws it. A tap on an item passes its position to presenter.inToRoom. When the presenter calls
 * anchorChoose, a dialog offers entering the room or watching a record, and each choice is
 * forwarded to the presenter. onCancel from the base class also cancels the presenter's current
 * request.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.LiveManagerAdapter;
import com.yl.lovestudy.base.activity.BaseNodeContentActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.ClassroomContract;
import com.yl.lovestudy.mvp.presenter.ClassroomPresenter;
import com.yl.lovestudy.utils.DisplayUtils;

/**
 * @Describe：校区直播间 Activity
 */
public class CampusRoomActivity extends BaseNodeContentActivity<ClassroomContract.Presenter> implements ClassroomContract.View {
    @BindView(R.id.rv_live)
    public RecyclerView mRvLive;

    /**
     * Built in initView from presenter.getLiveRoomList(); updateLiveRoom redraws it with
     * notifyDataSetChanged.
     */
    public LiveManagerAdapter adapter;

    /**
     * Created lazily on the first anchorChoose and reused on later calls.
     */
    public AppCompatDialog dialog;

    /**
     * Shared by all three dialog buttons; the cancel button matches neither case and only closes
     * the dialog.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_campus_confirm:
                    presenter.anchorIntoRoom();
                    break;

                case R.id.tv_campus_record:
                    presenter.anchorGoToWatchRecord();
                    break;
            }
            // Runs for every button, so any choice closes the dialog.
            dialog.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_campus_room;
    }

    @Override
    public void initView() {
        mRvLive.setLayoutManager(new LinearLayoutManager(activity));
        // Calls the presenter, so createPresenter must have run before initView.
        adapter = new LiveManagerAdapter(activity, R.layout.item_campus_live, presenter.getLiveRoomList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               presenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mRvLive.setAdapter(adapter);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void createPresenter() {
        // Hands the launching intent to the presenter.
        presenter = new ClassroomPresenter(this, getIntent());
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void updateLiveRoom() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // After the base handling, any request the presenter has in progress is cancelled.
        presenter.cancelRequest();
    }

    @Override
    public void anchorChoose() {
        if (dialog == null) {
            View contentView = View.inflate(activity, R.layout.dialog_campus_live, null);
            contentView.findViewById(R.id.tv_campus_confirm).setOnClickListener(dialogClickListener);
            contentView.findViewById(R.id.tv_campus_record).setOnClickListener(dialogClickListener);
            contentView.findViewById(R.id.tv_campus_cancel).setOnClickListener(dialogClickListener);
            // The dialog is half the screen width and wraps its content in height; on a 1080 px
            // wide screen, for example, it is 540 px wide.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(activity) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = new AppCompatDialog(activity);
            dialog.setContentView(contentView, layoutParams);
        }

        // Stops show being called on a dialog that is already visible when anchorChoose fires
        // again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
