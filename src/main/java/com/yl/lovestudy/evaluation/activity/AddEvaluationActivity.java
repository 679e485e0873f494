/*
 * Collects the inputs for a new observation record (date, observer label, evaluation dimensions,
 * children, teaching mode and a chosen video) and hands submission to the presenter, which reads
 * those values back through the contract getters below. Dimension and student choices come from
 * popups built on presenter data; while that data is empty, a tap only asks the presenter to load
 * it. The show methods are contract methods too, so they can be called from outside once data is
 * present. Remote submission first goes through SelectMonitorActivity and submits only when a
 * non-empty stream URL comes back; local submission submits directly.
 */
package com.yl.lovestudy.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.adapter.MyAddVideoAdapter;
import com.yl.lovestudy.evaluation.contract.AddEvaluationContract;
import com.yl.lovestudy.evaluation.popup.SelectDimensionPopup;
import com.yl.lovestudy.evaluation.popup.SelectStudentsPopup;
import com.yl.lovestudy.evaluation.presenter.AddEvaluationPresenter;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.widget.EmptyView;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加观测
 */

public class AddEvaluationActivity extends BaseActivity<AddEvaluationContract.Presenter> implements AddEvaluationContract.View {
    @BindView(R.id.tv_gcDate)
    protected TextView tv_gcDate;
    @BindView(R.id.tv_gcPeople)
    protected TextView tv_gcPeople;
    @BindView(R.id.tv_gcDimension)
    protected TextView tv_gcDimension;
    @BindView(R.id.tv_gcStudents)
    protected TextView tv_gcStudents;
    @BindView(R.id.rv_video)
    protected RecyclerView rv_video;
    @BindView(R.id.radio_form)
    protected RadioGroup radio_form;
    @BindView(R.id.emptyView)
    protected EmptyView emptyView;
    @BindView(R.id.rb_one)
    protected RadioButton rbOne;
    private MyAddVideoAdapter myAddVideoAdapter;
    /**
     * Matched in onActivityResult to tell the monitor-pick result apart from any other result.
     */
    private int select_monitor_request_code = 1000;
    private String monitorUrl;//接收远程评价的视频
    /**
     * Returned together with monitorUrl from the monitor picker; both are reset to "" at each
     * remote attempt.
     */
    private String userUUid;
    /**
     * When true, the child is fixed by the launching Intent and the student picker stays closed.
     */
    private boolean isAddSinglePeople;//是否单个评议
    /**
     * Set by the student popup or the Intent; it is null until one is chosen, and
     * TextUtils.isEmpty treats that as missing in onMonitorClicked.
     */
    private String resultStudentIds;
    private String resultDimensionIds;

    @Override
    protected void initMVP() {
        mPresenter = new AddEvaluationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_add;
    }

    @Override
    protected void initView() {
        // Pre-checking the first option means getTeachMode normally returns a button label rather
        // than its fallback.
        rbOne.setChecked(true);
        emptyView.setText("暂无资料数据");

        String str_currentDay = DateUtil.date2Str(new Date(), "yyyy-MM-dd");
        tv_gcDate.setText(str_currentDay);

        // The checks run in the order director, teacher, parent; a user who matches none leaves
        // the observer label as laid out.
        if (Config.getInstance().isDirector()) {
            tv_gcPeople.setText("园长：" + Config.getInstance().getUser().getName());
        } else if (Config.getInstance().isTeacher()) {
            tv_gcPeople.setText("老师：" + Config.getInstance().getUser().getName());
        } else if (Config.getInstance().isParent()) {
            tv_gcPeople.setText("家长：" + Config.getInstance().getUser().getName());
        }

        // In single-child mode, "String1" carries the child's id and "String2" carries the name
        // that is shown.
        isAddSinglePeople = getIntent().getBooleanExtra("boolean1", false);
        if (isAddSinglePeople) {
            String id = getIntent().getStringExtra("String1");
            String name = getIntent().getStringExtra("String2");
            resultStudentIds = id;
            tv_gcStudents.setText(name);
        }

        // The adapter is built over the list returned by the presenter; updateVideoRvView later
        // only calls notifyDataSetChanged instead of passing new data.
        myAddVideoAdapter = new MyAddVideoAdapter(mContext, mPresenter.getVideoList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_video.setLayoutManager(linearLayoutManager);
        rv_video.setAdapter(myAddVideoAdapter);
    }


    @Override
    protected void initData() {
        mPresenter.getMyVideoData();
    }

    @OnClick(R.id.iv1)
    public void onDateClicked(){
        showDateDialog();
    }

    private void showDateDialog(){
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today and allows only the previous, current and next year: if the
        // current year is Y, the range is Y-1 to Y+1. Only confirming writes the date label;
        // onTimeChanged ignores scrolling.
        TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                .setDefaultDate(calendar)
                .setYearRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        tv_gcDate.setText(DateUtil.date2Str(date,"yyyy-MM-dd"));
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }
                });

        new XPopup.Builder(this).asCustom(timePickerPopup).show();
    }

    @Override
    public String getDimensionIds() {
        return resultDimensionIds;
    }

    @Override
    public String getStudIds() {
        return resultStudentIds;
    }

    @Override
    public String getTeachMode() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById(-1) then gives
        // null, and the fallback label is used.
        RadioButton radioButton = findViewById(radio_form.getCheckedRadioButtonId());
        if (radioButton != null) {
            return radioButton.getText().toString();
        } else {
            return "集体教学";
        }
    }

    @Override
    public String getDate() {
        return tv_gcDate.getText().toString();
    }

    @Override
    public String getObserverId() {
        return Config.getInstance().getUser().getUuid();
    }

    @OnClick(R.id.ll_gcDimension)
    public void onDimensionClicked(){
        // This is a lazy load: an empty dimension list makes the tap start a fetch instead of
        // opening an empty popup.
        if (mPresenter.getDimensionData().size() > 0) {
            showDimensionDialog();
        } else {
            mPresenter.getDimensionTreeNode();
        }
    }

    @Override
    public void showDimensionDialog() {
        SelectDimensionPopup selectDimensionPopup = new SelectDimensionPopup(this, mPresenter.getDimensionData());
        // The callback overwrites both the id string and the visible names, so submission uses the
        // latest pick.
        selectDimensionPopup.setSelectCall((ids, names) -> {
            resultDimensionIds = ids;
            tv_gcDimension.setText(names);
        });

        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(selectDimensionPopup)
                .show();
    }

    @OnClick(R.id.ll_gcStudents)
    public void onStudentClicked(){
        // With a child preset from the Intent, the tap is ignored so the preset can't be replaced.
        if (isAddSinglePeople) {
            return;
        }
        if (mPresenter.getStudentData().size() > 0) {
            showStudentDialog();
        } else {
            mPresenter.getStudentTreeNode();
        }
    }

    @Override
    public void showStudentDialog() {
        SelectStudentsPopup selectDimensionPopup = new SelectStudentsPopup(this, mPresenter.getStudentData());
        selectDimensionPopup.setSelectCall((ids, names) -> {
            resultStudentIds = ids;
            tv_gcStudents.setText(names);
        });
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(selectDimensionPopup)
                .show();
    }

    @OnClick(R.id.ll_remoteForm)
    public void onMonitorClicked(){
        String ids = getDimensionIds();
        String idsStu = getStudIds();
        String teachMode = getTeachMode();
        // Validation runs in the order children, dimensions, mode; the first missing value gets a
        // toast and nothing is launched.
        if (TextUtils.isEmpty(idsStu)) {
            toast("请选择评价的幼儿!");
        } else if (TextUtils.isEmpty(ids)) {
            toast("请选择评价维度!");
        } else if (TextUtils.isEmpty(teachMode)) {
            toast("请选择活动模式!");
        } else {
            // These are cleared before launching, so a cancelled or empty pick can't reuse an
            // earlier stream.
            monitorUrl = "";
            userUUid = "";
            //选择远程监控画面
            Intent intent = new Intent(mContext, SelectMonitorActivity.class);
            startActivityForResult(intent, select_monitor_request_code);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancels are ignored; a null data Intent with RESULT_OK also does
        // nothing.
        if (resultCode  == Activity.RESULT_OK && requestCode == select_monitor_request_code) {
            if (data != null) {
                String url = data.getStringExtra("String2");
                String uuid = data.getStringExtra("String1");
                // Only a non-empty URL leads to a remote submit (true); the uuid is stored as
                // given, even if empty.
                if (!TextUtils.isEmpty(url)) {
                    this.monitorUrl = url;
                    this.userUUid = uuid;
                    mPresenter.submitData(true);
                } else {
                    toast("请选择远程评价要查看的画面！");
                }
            }
        }
    }

    @Override
    public void updateVideoRvView() {
        // Switches between the list and the empty placeholder; on an empty list the adapter is not
        // notified.
        if (mPresenter.getVideoList().size() > 0) {
            myAddVideoAdapter.notifyDataSetChanged();
            rv_video.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            rv_video.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getSelectVideoVid() {
        // The guard covers calls made before initView creates the adapter; in that case no video
        // counts as selected and "" is returned.
        if (myAddVideoAdapter != null) {
            return myAddVideoAdapter.getSelectVideoInfo();
        } else {
            return "";
        }
    }

    @Override
    public String getMonitorUrl() {
        return monitorUrl;
    }

    @Override
    public String getUserUUid() {
        return userUUid;
    }

    @OnClick(R.id.ll_localForm)
    public void onLocalFormClicked(){
        // The local form submits at once, with no checks here, and with whatever monitorUrl a
        // previous remote attempt left behind.
        mPresenter.submitData(false);
    }

}
