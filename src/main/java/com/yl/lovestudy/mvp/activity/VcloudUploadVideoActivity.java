/*
 * Screen for publishing a video, titled 发布视频 with a 取消 text at the right. The presenter is built
 * from the launching intent, and initView asks it whether the student row applies. When the row is
 * shown, tapping it opens SelectStudentActivity2 for a result, and onActivityResult keeps the
 * first returned student in mSelectStudent and shows its text. Views and the row's click handler
 * come from VcloudUploadVideoActivity_ViewBinding.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.VcloudUploadVideoContract;
import com.yl.lovestudy.mvp.presenter.VcloudUploadVideoPresenter;

import java.io.File;

/**
 * 上传视频
 */
public class VcloudUploadVideoActivity extends
        BaseActivity<VcloudUploadVideoContract.Presenter> implements
        VcloudUploadVideoContract.View {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.ll_select_student)
    LinearLayout mLlSelectStudent;

    /**
     * Null until a student is picked. It is set from the first of the "bean" extra that
     * SelectStudentActivity2 returns.
     */
    private ClassStudent.ChildrenBean mSelectStudent;

    private OptionsPickerView mTemplatePickerView;
    private OptionsPickerView mTypePickerView;

    /**
     * Marks SelectStudentActivity2's result in onActivityResult; it must differ from other request
     * codes this screen uses.
     */
    private static final int REQUEST_CODE_STUDENT = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vcloud_upload_video;
    }


    @Override
    protected void initMVP() {
        // Created in initMVP with the launching intent, because initView already needs the
        // presenter's isSrcClass answer.
        mPresenter = new VcloudUploadVideoPresenter(this,getIntent());

    }

    @Override
    protected void initView() {
        setImageViewWidthAndHeight();
        setTitle("发布视频");
        setTextRight("取消");

        hideMenu();

        //非家长账号且 isSrcClass 为真时，显示学生选择栏
        if (App.getInstance().getConfig().isParent()||
                !mPresenter.isSrcClass()) {
            // A parent account hides the row whatever isSrcClass returns, so mSelectStudent then
            // stays null.
            mLlSelectStudent.setVisibility(View.GONE);
        } else {
            mLlSelectStudent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_select_student)
    public void onMLlSelectStudentClicked() {
        // No extras are added, so SelectStudentActivity2 reads "boolean1" as false and allows
        // several students, of which only the first is kept here.
        Intent intent = new Intent(this, SelectStudentActivity2.class);
        startActivityForResult(intent, REQUEST_CODE_STUDENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker closed with nothing selected returns RESULT_CANCELED without data, so an
        // earlier choice is kept.
        if (data == null || resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_STUDENT:
                // The "bean" extra holds the students picked; the first one's text becomes the
                // student label.
                java.util.List<ClassStudent.ChildrenBean> students = (java.util.List<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean");
                // An empty list also returns early, leaving mSelectStudent and the label
                // unchanged.
                if (null == students || students.isEmpty()) return;
                mSelectStudent = students.get(0);
                mTvStudentName.setText(mSelectStudent.getText());
                break;
        }
    }

    @Override
    public void onTextViewRightClicked() {
    }

    private void setImageViewWidthAndHeight() {
    }


    @Override
    public void uploadBefore(File mFileCover) {
    }

    @Override
    public void setUploadProgress(int i) {
    }

    @Override
    public void uploadFail() {
    }
}
