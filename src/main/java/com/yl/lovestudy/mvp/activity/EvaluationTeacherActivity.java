/*
 * Lets a parent rate a teacher on a list of evaluation items and submit the ratings with a
 * free-text comment. initView takes the first child of the logged-in user, shows its class and
 * asks the presenter for that student's teachers and for the items. showTeacherInfo preselects the
 * first teacher, and showEvaluationItems builds the adapter, whose listener records every score
 * chosen in optionScores. Picking another teacher goes through TeacherListActivity and comes back
 * in onActivityResult. Submit copies optionScores into selectedOptions and sends them as JSON only
 * when a teacher is set and there is one entry per item.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ParentsEvaluateRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.TeacherEvaluationItem;
import com.yl.lovestudy.bean.TeacherPic;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.yl.lovestudy.mvp.contract.EvaluationPresenter;
import com.yl.lovestudy.mvp.contract.EvaluationView;

import com.yl.lovestudy.mvp.presenter.EvaluationPresenterImpl;

public class EvaluationTeacherActivity extends BaseActivity<EvaluationPresenter> implements EvaluationView {
    /**
     * Request code for the teacher picker; onActivityResult compares against it to recognise the
     * picker's result.
     */
    public static int selectTeacherRequestCode = 100;
    @BindView(R.id.iv_head)
    public ImageView mImgUserFace;
    @BindView(R.id.tv_teacher_name)
    public TextView mTvTeacherName;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.contents)
    public EditText contents;
    /**
     * The layout manager, the selected teacher, the loaded items, the recorded scores and the
     * submit list are shared state: the presenter callbacks, the adapter listener and the click
     * handlers all read or write them.
     */
    public LinearLayoutManager layoutManager;
    public List<TeacherEvaluationItem> evaluationItems;
    public TeacherPic selectedTeacher;
    /**
     * Keyed by the id the adapter reports, so choosing again for the same key replaces the earlier
     * score instead of adding one.
     */
    public HashMap<String, HashMap<String, String>> optionScores = new HashMap<String, HashMap<String, String>>();
    public ArrayList selectedOptions = new ArrayList();
    public String className = "";

    /**
     * Each record holds the score and the option id as strings; these two keys become the member
     * names in the submitted JSON.
     */
    private void putOptionScore(String optionId, String score) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("score", score);
        hashMap.put("option", optionId);
        optionScores.put(optionId, hashMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_teacher;
    }

    @Override
    public void initData() {
    }

    @Override
    public void createPresenter() {
        mPresenter = new EvaluationPresenterImpl(this);
    }

    @Override
    public void showEvaluationItems(List<TeacherEvaluationItem> items) {
        // A null or empty item list means nothing can be rated, so the page shows a notice and
        // closes instead of showing an empty form.
        if (items == null || items.size() == 0) {
            showToast("当前班级老师还未上传评价项目，暂不支持评价");
            closePage();
            return;
        }
        // Kept so submit can compare the number of recorded scores with the number of items.
        evaluationItems = items;
        ParentsEvaluateRvAdapter mRvAdapter = new ParentsEvaluateRvAdapter(mContext, items);
        // Every choice made in a row is reported through putOptionScore and stored in
        // optionScores.
        mRvAdapter.setListener(this::putOptionScore);
        mRecyclerView.setAdapter(mRvAdapter);
    }

    // Rebuilds the submitted list from the score chosen for each option
    public final void collectSelectedOptions() {
        // Cleared first so that a repeated submit does not add entries twice.
        selectedOptions.clear();
        for (String key : optionScores.keySet()) {
            HashMap<String, String> hashMap = optionScores.get(key);
            selectedOptions.add(hashMap);
        }
    }

    @Override
    public void initView() {
        setTitle("评价老师");
        // Only the first child of the logged-in user is used; its student id selects the teachers,
        // and its class name fills the class label.
        List<Child> childList = Config.getInstance().getUserInfo().getChildren();
        Child child = childList.get(0);
        String studentUuid = child.getStudentUuid();
        tvClass.setText(child.getClassName());
        mPresenter.loadTeachers(studentUuid);
        mPresenter.loadEvaluationItems();

        // With nested scrolling disabled and up to 500 off-screen rows cached, the list scrolls
        // inside its parent without rebinding rows it has already shown.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setItemViewCacheSize(500);
        mRecyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.tv_selectTeacher)
    public void onSelectTeacherClicked() {
        // The chosen teacher comes back in onActivityResult under this request code.
        startActivityForResult(new Intent(mContext, TeacherListActivity.class), selectTeacherRequestCode);
    }

    @OnClick(R.id.submit)
    public void onSubmitEvaluationDataClicked() {
        // Rebuilds selectedOptions from optionScores before the check below counts it.
        collectSelectedOptions();
        // For example, with 3 items and scores recorded for only 2 keys, the sizes differ and the
        // toast is shown instead of submitting.
        if (evaluationItems != null && selectedTeacher != null && selectedOptions.size() == evaluationItems.size()) {
            Gson jsonParser = new Gson();
            // Gson turns each record into an object with score and option members; the list
            // follows HashMap key order, which is unspecified.
            String json = jsonParser.toJson(selectedOptions);
            mPresenter.submitEvaluation(selectedTeacher.getUuid(), json, contents.getText().toString().trim());
        } else
            showToast("尚有选项未完成");
    }

    @Override
    public void showTeacherInfo(List<TeacherPic> teacherPics) {
        // The first teacher returned becomes the default choice. A null or empty list throws
        // inside the try, is only printed, and leaves the current selection unchanged.
        try {
            selectedTeacher = teacherPics.get(0);
            if (!TextUtils.isEmpty(selectedTeacher.getPicUrl())) {
                ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + selectedTeacher.getPicUrl(), R.drawable.user_default, mImgUserFace);
            }
            mTvTeacherName.setText(selectedTeacher.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data is used; a cancelled picker leaves the
        // current teacher in place.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == selectTeacherRequestCode) {
                selectedTeacher = (TeacherPic) data.getSerializableExtra("bean");
                className = data.getStringExtra("String1");
                // The name and class labels change only when the returned values are non-empty,
                // while the picture is reloaded every time with the base URL prefix.
                if (!TextUtils.isEmpty(selectedTeacher.getName())) {
                    mTvTeacherName.setText(selectedTeacher.getName());
                }
                if (!TextUtils.isEmpty(className)) {
                    tvClass.setText(className);
                }
                ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + selectedTeacher.getPicUrl(), R.drawable.user_default, mImgUserFace);
            }
        }
    }
}
