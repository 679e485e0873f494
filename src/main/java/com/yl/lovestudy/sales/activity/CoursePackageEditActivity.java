/*
 * Form for creating or editing a course package. In initView, a "bean" extra switches to edit mode
 * and prefills name, course titles and description. Without it the form opens blank in add mode.
 * Course choice goes through SelectCourseActivity for a result: titles are shown as the row's text
 * and the ids are kept in that row's view tag. Submit checks the three inputs and then asks the
 * presenter to update the existing package or create a new one.
 */
package com.yl.lovestudy.sales.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yl.lovestudy.sales.contract.CoursePackageEditPresenter;
import com.yl.lovestudy.sales.contract.CoursePackageEditView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.sales.presenter.CoursePackageEditPresenterImpl;

import java.io.Serializable;

public class CoursePackageEditActivity extends BaseActivity<CoursePackageEditPresenter> implements CoursePackageEditView {


    @BindView(R.id.tvgName)
    public YLEditTextGroup tvgName;
    @BindView(R.id.tvgSelectCourseList)
    public YLTextViewGroup tvgSelectCourseList;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Must equal the request code checked in onActivityResult, or the selected courses are never
     * applied.
     */
    public int requestCodeSelectCourse = 200;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package_edit;
    }

    @Override
    public void initPresenter() {
        presenter = new CoursePackageEditPresenterImpl(this);
    }

    /**
     * Non-null only in edit mode; submit uses it to choose between update and create.
     */
    public CoursePackage coursePackage;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (null != serializable) {
            setTitle("课程包编辑");
            coursePackage = (CoursePackage) serializable;
            tvgSelectCourseList.setTextRight(coursePackage.getCourseTitles());
            // The view tag is the only place the selected course ids live; submit reads them back
            // from it.
            tvgSelectCourseList.setTag(coursePackage.getCourseIds());
            tvgName.setTextRight(coursePackage.getTitle());
            etContent.setText(coursePackage.getDescs());
        } else {
            setTitle("课程包新增");
        }

        tvgSelectCourseList.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectCourseActivity.class);
            intent.putExtra("boolean1", false);
            startActivityForResult(intent, requestCodeSelectCourse);
        });

        btnSubmit.setOnClickListener(this::submit);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or missing data leave the previous selection untouched.
        if (requestCode == requestCodeSelectCourse && resultCode == Activity.RESULT_OK && null != data) {

            String courseIds = data.getStringExtra("String1");
            String courseTitles = data.getStringExtra("String2");
            tvgSelectCourseList.setTextRight(courseTitles);
            tvgSelectCourseList.setTag(courseIds);
        }
    }

    private void submit(View view) {
        String name = tvgName.getTextRight();
        String desc = etContent.getText().toString();
        // The tag is set only to strings from the bean or the selection result; if no course was
        // ever chosen it is null, which isEmpty treats as empty.
        String courseIds = (String) tvgSelectCourseList.getTag();

        // Checks name, then description, then courses; the first failure shows its toast and
        // returns before any dialog or request.
        if (TextUtils.isEmpty(name)) {
            showToast("课程包名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            showToast("课程包描述不能为空！");
            return;
        }

        if (TextUtils.isEmpty(courseIds)) {
            showToast("课程不能为空！");
            return;
        }

        showDialog("提交数据中......");

        // Update sends the existing package id with the new values; create sends only the values.
        if (null != coursePackage) {
            presenter.updateCoursePackage(coursePackage.getId(), name, desc, courseIds);
        } else {
            presenter.createCoursePackage(name, desc, courseIds);
        }


    }


}
