/*
 * Shows one student's advanced evaluation as tabbed pages and lets the user switch students and
 * record voice input. initView takes the student from the launching Intent. initData then copies
 * its uuid and class id and asks the presenter to load the student list. setFragments and
 * updateTitle are the view callbacks that install the pages and the header, and getStudentUuid and
 * getClassId expose the current ids. The EventBus registration made in initPresenter is undone in
 * onDestroy. While registered, NameEvent messages are handed to the current page as an activity
 * result, and ActionEvent START, MOVE and STOP drive the record dialog and the shared Recorder.
 */
package com.yl.lovestudy.evaluation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationMainPresenter;
import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationMainView;

import com.yl.lovestudy.evaluation.utils.DataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;
import com.yl.lovestudy.permissions.PermissionResult;

import com.yl.lovestudy.widget.StudentPopup;

import com.yl.lovestudy.evaluation.presenter.AddLevelEvaluationMainPresenterImpl;

import com.yl.lovestudy.evaluation.voice.RecordDialog;
import com.yl.lovestudy.evaluation.voice.Recorder;

import com.yl.lovestudy.utils.PermissionCodes;

import com.yl.lovestudy.evaluation.event.ActionEvent;
import com.yl.lovestudy.evaluation.event.ActionType;
import com.yl.lovestudy.evaluation.event.NameEvent;

/**
 * <pre>
 *     desc   : 进阶评价主页面
 * </pre>
 */
public class AddLevelEvaluationMainActivity extends BaseViewPagerActivity<AddLevelEvaluationMainPresenter> implements AddLevelEvaluationMainView {

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.btn_change)
    public ImageView btnChange;

    @BindView(R.id.tv_layout)
    public LinearLayout tvLayout;

    /**
     * Built on the first click that finds more than one student and reused afterwards, so its
     * selected uuid is set from studentUuid only at that first click.
     */
    public StudentPopup<ObserveEvaluationMain> popupMenu;
    public ObserveEvaluationMain student;
    public FragmentWithTitleAdapter mAdapter;

    public String studentUuid;//当前学生id
    public String studentClassId;//当前课程id


    /**
     * Replaced by a new RecordDialog on every showProgress call; MOVE and STOP act on the most
     * recent one.
     */
    public RecordDialog progressDialog;
    /**
     * Created on the first recording start, reused for later recordings and released in onDestroy.
     */
    public Recorder loadingHelper;

    /**
     * Result of the last MOVE hit test: true while the finger is inside the dialog's touch area,
     * which shows the cancel state. STOP passes this value to dismissLoading.
     */
    public boolean isContained;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_level_evaluation_main;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initPresenter() {
        // This registration is paired with the unregister in onDestroy; without it onMessageEvent
        // receives nothing.
        EventBus.getDefault().register(this);
        mPresenter = new AddLevelEvaluationMainPresenterImpl(this);
    }

    @Override
    public Fragment[] getFragments() {
        // Returns null, as getTitles does too; the pages are installed through setFragments
        // instead.
        return null;
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public void updateTitle() {
        // The switch icon and the prefixed label appear only when there are two or more students.
        // With 0 or 1 students, or a null list, only the plain name is shown. The name comes from
        // the student field set from the Intent, which switchStudent does not change.
        List classList = mPresenter.getStudentList();
        if (classList != null && classList.size() > 1) {
            btnChange.setVisibility(View.VISIBLE);
            tvName.setText("当前评价的学生：" + student.getName());
        } else {
            btnChange.setVisibility(View.GONE);
            tvName.setText(student.getName());
        }
    }

    @Override
    public void initView() {
        // The launching Intent must carry an ObserveEvaluationMain under "bean". initData and updateTitle
        // dereference it without a null check.
        student = (ObserveEvaluationMain) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initData() {
        // The class id is read once here, and picking another student in switchStudent does not
        // change it.
        studentUuid = student.getUuid();
        studentClassId = student.getClassId();
        mPresenter.loadStudents();
    }


    @Override
    public void setFragments(List<String> titles, List<Fragment> fragments) {
        // Ignores the call unless both lists are non-null, non-empty and the same size; for
        // example, 3 titles with 2 fragments leaves the pager as it was. Each accepted call builds
        // a fresh adapter.
        if (titles == null || fragments == null) return;
        int fragSize = fragments.size();
        int titleSize = titles.size();
        if (titleSize == 0 || fragSize != titleSize) {
            return;
        }

        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        mAdapter = new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments);

        mViewPager.setAdapter(mAdapter);
        //只缓存当前界面两侧各1个界面
        mViewPager.setOffscreenPageLimit(1);

        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @OnClick(R.id.tv_layout)
    public void onViewClicked() {
        // Tapping does nothing unless there are at least two students to choose from.
        List classDatas = mPresenter.getStudentList();
        if (classDatas == null || classDatas.size() <= 1) {
            return;
        }
        if (popupMenu == null) {
            popupMenu = new StudentPopup<>(this, classDatas);
            popupMenu.setSelectedUuid(studentUuid);
        }
        popupMenu.showAsDropDown(tvLayout);
        // The icon follows the popup's showing state read right after showAsDropDown: the open
        // icon if it is showing, the closed icon otherwise.
        if (popupMenu.getPopup().getPopupWindow().isShowing()) {
            btnChange.setBackgroundResource(R.mipmap.ic_class_switch_open);
        } else {
            btnChange.setBackgroundResource(R.mipmap.ic_class_switch_close);
        }

        // Both listeners are set again on every click. Picking a student goes to switchStudent,
        // and dismissing the popup restores the closed icon.
        popupMenu.setOnItemSelectedListener(classStudent -> switchStudent(classStudent));
        popupMenu.getPopup().getPopupWindow().setOnDismissListener(() -> resetChangeIcon());
    }

    @OnClick(R.id.iv_back)
    public void onBackItemClicked() {
        // Opens AddEvaluationActivity through gotoActivity instead of just finishing this screen.
        gotoActivity(new Intent(mContext, AddEvaluationActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result goes only to the page currently shown, and only when data is non-null; a result
        // with no Intent stops here.
        Fragment currentFragment = mAdapter != null ? mAdapter.getCurrentFragment() : null;
        if (currentFragment != null && data != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object data) {
        if (data instanceof NameEvent) {
            NameEvent event = (NameEvent) data;
            // After the instanceof check event cannot be null; a null or empty name is dropped.
            if (event != null && !TextUtils.isEmpty(event.getName())) {
                Fragment currentFragment = mAdapter != null ? mAdapter.getCurrentFragment() : null;
                if (currentFragment != null) {
                    android.content.Intent result = new android.content.Intent();
                    result.putExtra("String1", event.getName());
                    // The name reaches the page as if an activity had returned it, with request
                    // code 113, RESULT_OK and the extra "String1".
                    currentFragment.onActivityResult(113, RESULT_OK, result);
                }
            }

        } else if (data instanceof ActionEvent) {
            ActionEvent event = (ActionEvent) data;
            if (event.getType() == ActionType.START) {
                // START asks for the recording permissions and opens the dialog and starts the
                // recorder once they are held.
                requestPermissionAndShow();
            } else if (event.getType() == ActionType.MOVE) {
                if (progressDialog != null) {
                    // A touch point inside the dialog's touch area shows the cancel state; any
                    // other point shows the recording state.
                    isContained = progressDialog.getTouchArea().contains(event.getX(), event.getY());
                    if (isContained) {
                        progressDialog.showCancel();
                    } else {
                        progressDialog.showRecording();
                    }
                }

            } else if (event.getType() == ActionType.STOP) {
                if (progressDialog != null) {
                    // STOP closes the dialog and stops the recorder, passing along the last
                    // hit-test result.
                    dismissLoading(isContained);
                }

            }

        }

    }

    @Override
    public void onDestroy() {
        // The recorder is released and DataManager's shared data is cleared when this
        // screen ends.
        if (loadingHelper != null) {
            loadingHelper.release();
        }
        DataManager.getInstance().clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    public void dismissLoading(boolean isPlaying) {
        // Dismisses the dialog only if it is still showing, then stops the recorder if one exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (loadingHelper != null) {
            loadingHelper.stop();
        }

    }

    public void showProgress() {
        if (loadingHelper == null) {
            // The Recorder is kept across recordings, while the dialog created below is new on
            // each call.
            loadingHelper = new Recorder(mContext);
        }
        progressDialog = new RecordDialog(mContext);
        if (!progressDialog.isShowing()) {
            progressDialog.setDuration(1200);
            progressDialog.showRecording();
        }
        if (loadingHelper != null) {
            // The recorder is started only after the dialog has been set up.
            loadingHelper.start();
        }

    }

    /**
     * If the permissions are already held, recording starts at once. Otherwise the request result
     * decides: granted starts recording, a refusal with no rationale opens the settings dialog,
     * any other refusal shows a toast, and an error shows a different toast.
     */
    @SuppressLint("CheckResult")

    public void requestPermissionAndShow() {
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        if (permissionHelper.hasPermissions(mContext, PermissionCodes.PERMISSIONS)) {
            showProgress();
        } else {
            PermissionRequest request = new PermissionRequest(mContext, PermissionCodes.TIP);
            request.request(PermissionCodes.PERMISSIONS)
                    .subscribe(result -> handlePermissionResult(result), throwable -> handlePermissionError(throwable));
        }
    }

    private void handlePermissionResult(PermissionResult result) throws Exception {
        if (result.granted) {
            showProgress();
        } else if (!result.shouldShowRationale) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.showSettingsDialog(mContext, PermissionCodes.TIP);
        } else {
            showToast(R.string.tip_record_permission_refused);
        }
    }

    private void handlePermissionError(Throwable throwable) throws Exception {
        showToast(R.string.tip_record_permission_error);
    }


    /**
     * 切换学生
     * @param classStudent
     */
    private void switchStudent(ObserveEvaluationMain classStudent) {

        // Selecting the student already shown does nothing. Otherwise the label and studentUuid
        // change, a loading dialog appears, DataManager loads the new student's data, and then the
        // presenter reloads. studentClassId keeps its original value.
        if (!studentUuid.equals(classStudent.getUuid())) {
            tvName.setText("当前评价的学生：" + classStudent.getName());
            studentUuid = classStudent.getUuid();
            showDialog("数据加载中....");
            DataManager.getInstance().load(studentUuid);
            mPresenter.loadData();
        }

    }

    /**
     * 重置图标
     */
    private void resetChangeIcon() {
        btnChange.setBackgroundResource(R.mipmap.ic_class_switch_close);
    }

    @Override
    public String getStudentUuid() {
        return studentUuid;
    }

    @Override
    public String getClassId() {
        return studentClassId;
    }
}
