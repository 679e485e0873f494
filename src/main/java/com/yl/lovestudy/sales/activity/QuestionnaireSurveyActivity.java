/*
 * Hosts a questionnaire form for the current child. initView builds two fixed choice grids, seven
 * weekdays in three columns and two lesson rhythms in two columns, and wires the course picker and
 * the submit button. initData asks the presenter to load courses and pre-fills the child's name.
 * The presenter holds the course list and the chosen course ids and names; the popup reports a
 * choice through a listener that copies the presenter's names into the course field. Submitting
 * reads every field, stops at the first empty one with a toast, and otherwise passes the values to
 * the presenter.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.sales.contract.QuestionnaireSurveyPresenter;
import com.yl.lovestudy.sales.contract.QuestionnaireSurveyView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.sales.adapter.SurveyDayAdapter;
import com.yl.lovestudy.sales.bean.SurveyDay;
import com.yl.lovestudy.sales.popup.IntendedCoursePopup;

import com.yl.lovestudy.sales.presenter.QuestionnaireSurveyPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class QuestionnaireSurveyActivity extends BaseActivity<QuestionnaireSurveyPresenter> implements QuestionnaireSurveyView {
    @BindView(R.id.rv_day)
    public RecyclerView rvDay;
    @BindView(R.id.rv_rhythm)
    public RecyclerView rvRhythm;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.etUserName)
    public EditText etUserName;
    @BindView(R.id.etMonthNum)
    public EditText etMonthNum;
    @BindView(R.id.et_course_time)
    public EditText etCourseTime;
    @BindView(R.id.et_intended_course)
    public EditText etIntendedCourse;
    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.rl_intended_course)
    public RelativeLayout rlIntendedCourse;

    /**
     * Weekday grid adapter, built with false unlike the rhythm adapter; its getSelectedNames
     * result becomes the day value sent on submit.
     */
    public SurveyDayAdapter dayAdapter;
    /**
     * Rhythm grid adapter, built with true; its selected names become the rhythm value sent on
     * submit.
     */
    public SurveyDayAdapter rhythmAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    public void createPresenter() {
        mPresenter = new QuestionnaireSurveyPresenterImpl(this);
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // 加载数据
        mPresenter.loadCourseList();

        // The child's id is stored as the name field's tag so submitSurvey can send it alongside
        // the shown name; with no child, both the text and the tag stay unset.
        Child child = Config.getInstance().getUser().getChild();  // 获取用户数据
        if (child != null) {
            etUserName.setText(child.getName());
            etUserName.setTag(child.getId());
        }
    }

    @Override
    public void initView() {
        // 日期选择
        List<SurveyDay> days = new ArrayList<>();
        days.add(new SurveyDay("周一"));
        days.add(new SurveyDay("周二"));
        days.add(new SurveyDay("周三"));
        days.add(new SurveyDay("周四"));
        days.add(new SurveyDay("周五"));
        days.add(new SurveyDay("周六"));
        days.add(new SurveyDay("周日"));
        // Three spans, so the seven day options fill rows of three, three and one.
        rvDay.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dayAdapter = new SurveyDayAdapter(false);
        rvDay.setAdapter(dayAdapter);
        dayAdapter.setList(days);

        // 节奏选择
        List<SurveyDay> rhythm = new ArrayList<>();
        rhythm.add(new SurveyDay("一节"));
        rhythm.add(new SurveyDay("连上两节"));
        // Two spans place the two rhythm options side by side.
        rvRhythm.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rhythmAdapter = new SurveyDayAdapter(true);
        rvRhythm.setAdapter(rhythmAdapter);
        rhythmAdapter.setList(rhythm);

        // 意向课程
        rlIntendedCourse.setOnClickListener(view -> showIntendedCoursePopup());

        // Taps on the text field itself open the same popup as taps on its surrounding row.
        etIntendedCourse.setOnClickListener(this::onIntendedCourseClicked);

        // 提交问卷调查
        btnSubmit.setOnClickListener(this::submitSurvey);
    }

    // 显示意向课程
    public final void showIntendedCoursePopup() {
        // The popup gets the presenter's course list, so it shows whatever loadCourseList has
        // filled by the time it opens; its listener refreshes the field from the presenter's
        // selected names.
        IntendedCoursePopup popup = new IntendedCoursePopup(mContext, mPresenter.getCourseList());
        popup.setListener(() -> setIntendedCourseText());
        // Back presses and outside taps do not close it, and it is destroyed on dismiss, so each
        // open builds a new popup from the current list.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .enableDrag(true)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    @OnClick(R.id.tv_survey_list)
    public void onMySurveyClicked() {
        startActivity(new Intent(mContext, MySurveyActivity.class));
    }

    /**
     * Back closes the form.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void onIntendedCourseClicked(View v) {
        showIntendedCoursePopup();
    }

    /**
     * All values are read first and then checked in form order, and only the first empty one is
     * reported. Example: a filled name with an empty month age shows the month-age toast and sends
     * nothing, even if later fields are empty too.
     */
    private void submitSurvey(View v) {
        String userName = etUserName.getText().toString();
        // The id comes from the tag set in initData, not from the typed text.
        String userId = (String) etUserName.getTag();
        String monthNum = etMonthNum.getText().toString();
        // The course value is the presenter's id string, not the names shown in etIntendedCourse,
        // so text typed into that field is never sent.
        String intendedCourse = mPresenter.getIntendedCourseIds();
        // Each joined selection string is tested with TextUtils.isEmpty below, so a null result
        // and an empty one both count as missing.
        String day = dayAdapter.getSelectedNames();
        String time = etCourseTime.getText().toString();
        String rhythm = rhythmAdapter.getSelectedNames();
        String desc = etDesc.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            showToast("宝贝姓名不能为空!");
            return;
        }

        if (TextUtils.isEmpty(monthNum)) {
            showToast("宝贝月龄不能为空!");
            return;
        }

        if (TextUtils.isEmpty(intendedCourse)) {
            showToast("意向课程不能为空!");
            return;
        }

        if (TextUtils.isEmpty(day)) {
            showToast("日期不能为空!");
            return;
        }

        if (TextUtils.isEmpty(time)) {
            showToast("上课时间不能为空!");
            return;
        }

        if (TextUtils.isEmpty(rhythm)) {
            showToast("上课节奏不能为空!");
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            showToast("补充说明不能为空!");
            return;
        }

        // The child id is passed without a check of its own; the checks above cover only the
        // values shown in the form.
        mPresenter.submitSurvey(userId, monthNum, intendedCourse, day, time, rhythm, desc);
    }


    /**
     * Runs from the popup's listener and mirrors the presenter's selected course names into the
     * course field.
     */
    private void setIntendedCourseText() {
        etIntendedCourse.setText(mPresenter.getIntendedCourseNames());
    }
}
