/*
 * Lets the user pick either a camera or a teacher and returns the choice to the caller through
 * setResult. Two tabs set mSelectIndex and ask the presenter for the matching list. The presenter
 * answers through updateMonitorView or updateTeacherView, which share one empty view. Confirming
 * in camera mode returns the checked camera at once. In teacher mode it sends an IM message,
 * starts the presenter's timer and waits for an EventLivePull event, whose pull URL becomes the
 * result. EventBus registration in initMVP is paired with unregistering in onDestroy.
 */
package com.yl.lovestudy.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.adapter.MonitorAdapter;
import com.yl.lovestudy.evaluation.adapter.SelectTeacherAdapter;
import com.yl.lovestudy.evaluation.bean.Cameras;
import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;
import com.yl.lovestudy.evaluation.contract.SelectMonitorContract;
import com.yl.lovestudy.evaluation.event.EventLivePull;
import com.yl.lovestudy.evaluation.presenter.SelectMonitorPresenter;
import com.yl.lovestudy.utils.CustomMsgUtils;
import com.yl.lovestudy.widget.EmptyView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMonitorActivity extends BaseActivity<SelectMonitorContract.Presenter> implements SelectMonitorContract.View {
    @BindView(R.id.st_monitor)
    protected TextView st_monitor;
    @BindView(R.id.st_people)
    protected TextView st_people;
    @BindView(R.id.emptyView)
    protected EmptyView emptyView;
    @BindView(R.id.rvMonitor)
    protected RecyclerView rvMonitor;
    @BindView(R.id.rvTeacher)
    protected RecyclerView rvTeacher;
    private MonitorAdapter monitorAdapter;
    private SelectTeacherAdapter selectTeacherAdapter;
    /**
     * Starts at the camera tab, matching initData, which loads the camera tree first.
     */
    private int mSelectIndex = 1;//1:摄像头，2老师


    @Override
    protected void initMVP() {
        // Registration happens before the presenter exists, so onMessageEvent can be delivered for
        // the whole life of the screen until onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new SelectMonitorPresenter(this);
    }

    @Override
    protected void initView() {
        rvMonitor.setLayoutManager(new LinearLayoutManager(SelectMonitorActivity.this));
        monitorAdapter = new MonitorAdapter(this, mPresenter.getMonitorData());
        rvMonitor.setAdapter(monitorAdapter);

        //设置grid布局管理器
        StaggeredGridLayoutManager stagger = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        // Teachers are laid out in six vertical columns.
        rvTeacher.setLayoutManager(stagger);
        selectTeacherAdapter = new SelectTeacherAdapter(this, mPresenter.getSchoolTeacherData());
        rvTeacher.setAdapter(selectTeacherAdapter);

        st_monitor.setOnClickListener((v) -> {
            mSelectIndex = 1;
            st_monitor.setSelected(true);
            st_people.setSelected(false);
            mPresenter.getCameraTreeNode();
        });
        st_people.setOnClickListener((v) -> {
            mSelectIndex = 2;
            st_monitor.setSelected(false);
            st_people.setSelected(true);
            mPresenter.requestSchoolTeacherData();
        });
    }

    @Override
    protected void initData() {
        st_monitor.setSelected(true);
        st_people.setSelected(false);
        mPresenter.getCameraTreeNode();
    }


    @Override
    public void updateMonitorView() {
        // Only one list is visible at a time: this hides the teacher list, and an empty camera
        // list shows the empty view instead of rvMonitor.
        if (mPresenter.getMonitorData().size() > 0) {
            monitorAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            rvMonitor.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            rvMonitor.setVisibility(View.GONE);
        }
        rvTeacher.setVisibility(View.GONE);
    }

    @Override
    public void updateTeacherView() {
        // Mirrors updateMonitorView: the camera list is always hidden, and an empty teacher list
        // shows the empty view.
        if (mPresenter.getSchoolTeacherData().size() > 0) {
            selectTeacherAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            rvTeacher.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            rvTeacher.setVisibility(View.GONE);
        }
        rvMonitor.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_sure)
    public void onSure() {
        String Uuid = "";
        String cameraUrl = "";
        if (mSelectIndex == 1) {
            // The break leaves only the inner loop, so the search goes on through the other
            // monitors. If monitors A and B each have a checked camera, B's camera is returned.
            for (Monitor monitor : mPresenter.getMonitorData()) {
                for (Cameras cameras : monitor.getCameras()) {
                    if (cameras.isChecked()) {
                        Uuid = cameras.getCamera_id();
                        cameraUrl = cameras.getCamera_url();
                        break;
                    }
                }
            }
        } else {
            for (SelectTeacher teacher : mPresenter.getSchoolTeacherData()) {
                if (teacher.isSelect()) {
                    Uuid = teacher.getUuid();
                    // In teacher mode the second value holds the teacher's name rather than a URL.
                    cameraUrl = teacher.getName();
                    break;
                }
            }
        }

        if (mSelectIndex == 1) {
            // If no camera is checked, the screen closes without setResult, so the caller gets the
            // default canceled result.
            if (!TextUtils.isEmpty(Uuid)) {
                Intent intent = new Intent();
                intent.putExtra("String1", Uuid);
                intent.putExtra("String2", cameraUrl);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            // If no teacher is selected, nothing happens and the screen stays open.
            if (!TextUtils.isEmpty(Uuid)) {
                Map<String, String> mMap = new HashMap<>();
                mMap.put("action", "KEY_START");
                mMap.put("content", "开始打开摄像头");
                // The message body is a JSON object with an "action" of KEY_START and a "content"
                // text, serialized with fastjson.
                String customStr = JSONObject.toJSONString(mMap);
                CustomMsgUtils.sendIMMsg(Uuid, customStr, code -> {
                    // Code 200 is treated as delivered: the timer starts and a waiting dialog is
                    // shown, and the answer arrives later as an EventLivePull. Any other code
                    // shows an offline toast and lets the user choose again.
                    if (code == 200) {
                        mPresenter.startTimer();
                        showDialog("正在获取远程摄像头数据,请稍候！");
                    } else {
                        toast("当前老师不在线，请重新选择!");
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        finishActivity();
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread in queued order. The screen finishes on
     * every event, but only an event with a non-empty pull URL sets RESULT_OK with the sender and
     * that URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EventLivePull eventLivePull) {
        if (eventLivePull != null) {
            if (!TextUtils.isEmpty(eventLivePull.getPullUrl())) {
                Intent intent = new Intent();
                intent.putExtra("String1", eventLivePull.getFromAccount());
                intent.putExtra("String2", eventLivePull.getPullUrl());
                setResult(Activity.RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is closed before unregistering, so neither can act on the screen after it is
        // destroyed.
        mPresenter.closeWNTimer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_select_monitor;
    }
}
