/*
 * Shows a video chosen for publishing and lets the user add a description, tag students, and pick
 * either a release category or public/private visibility, then hands the post to the presenter.
 * initData reads the video URL and other values from the launching intent, closes the screen when
 * the URL is missing, and decides which controls are visible. Pressing release calls
 * presenter.submit directly when both targetId and uuid are empty; otherwise it uploads the video
 * first, and submitRelease is the view callback that sends the uploaded URL with the teacher name,
 * uuid, type and visibility. Student tagging round-trips through SelectStudentActivity2 under
 * request code 102, and upload progress is shown in a single reused CircleProgressDialog.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ReportAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent.ChildrenBean;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.UploadVideoContract;
import com.yl.lovestudy.mvp.presenter.UploadVideoPresenter;

import com.yl.lovestudy.widget.progress.CircleProgressDialog;

public class UploadVideoActivity extends BaseActivity<UploadVideoContract.Presenter> implements UploadVideoContract.View {

    @BindView(R.id.iv_thumbnail)
    public ImageView mIvThumbnail;

    @BindView(R.id.et_desc)
    public EditText mEtDesc;

    @BindView(R.id.iv_at)
    public ImageView mIvAt;

    @BindView(R.id.et_stu_name)
    public EditText mEtStuName;

    @BindView(R.id.ll_at)
    public LinearLayout mLlAt;

    @BindView(R.id.rv_release_type)
    public RecyclerView mRvReleaseType;

    @BindView(R.id.btn_release)
    public Button mBtnRelease;

    @BindView(R.id.open_radio)
    public RadioGroup openRadio;

    @BindView(R.id.open_btn)
    public RadioButton openBtn;


    @BindView(R.id.close_btn)
    public RadioButton closeBtn;

    /**
     * The tagged students. onActivityResult replaces this list, the selector receives it when
     * opened, and submit sends it.
     */
    public ArrayList<ChildrenBean> selectedStudents = new ArrayList<>();

    public String targetId = "";
    public String fileName = "";
    /**
     * Taken from the "uuid" extra. A non-empty value shows the visibility radio in place of the
     * category grid and sends release through uploadVideo instead of submit.
     */
    public String uuid = "";

    /**
     * Taken from the "tname" extra and passed only to submitVideo.
     */
    public String teacherName = "";

    /**
     * Taken from the "String3" extra. An empty value closes the screen in initData, so the other
     * methods can rely on it being set.
     */
    public  String videoUrl;

    /**
     * Taken from the "String1" extra. "live" hides the tag row and skips category loading.
     */
    public  String sourceType;

    /**
     * Taken from the "String2" extra and forwarded to both the student selector and submit.
     */
    public  String secondaryId;

    /**
     * Stays "app" unless the intent carries a non-empty "type" extra.
     */
    public String uploadType = "app";

    /**
     * Created lazily by the first showDialog call and reused after that.
     */
    public CircleProgressDialog loadingDialog;
    public ReportAdapter releaseTypeAdapter;


    @Override
    public void createPresenter() {
        presenter = new UploadVideoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Keeps the screen on while this window is visible, so the device does not sleep partway
        // through an upload.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_upload_video;
    }

    @Override
    public void initView() {
        setTitle("发布");


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        // Only a non-empty "type" overrides the default, so a missing or blank extra keeps "app".
        if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            uploadType = getIntent().getStringExtra("type");
        }
        videoUrl = intent.getStringExtra("String3");
        uuid =  getIntent().getStringExtra("uuid");
        fileName = intent.getStringExtra("f");
        teacherName = getIntent().getStringExtra("tname");
        // With no video URL there is nothing to preview or publish, so the screen closes before
        // any view is set up.
        if(TextUtils.isEmpty(videoUrl)){
            finish();
            return;
        }
        ImageLoaderUtils.getInstance().display(this,videoUrl,mIvThumbnail);
        sourceType = intent.getStringExtra("String1");
        secondaryId = intent.getStringExtra("String2");
       // Parents never see the student-tag row.
       if(Config.getInstance().isParent()){
           mLlAt.setVisibility(View.GONE);
        }
        // This return runs before the release button is disabled and before categories are
        // requested. For live sources the button therefore keeps its layout state, and the
        // category grid gets no layout manager or adapter.
        if("live".equals(sourceType)){
            mLlAt.setVisibility(View.GONE);
            return;
        }
        //默认禁止点击
        mBtnRelease.setEnabled(false);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_gray_bg));
        mRvReleaseType.setLayoutManager(new GridLayoutManager(this, 3));
        // showTypes is the callback that fills this grid and re-enables the button. Until it runs,
        // release stays disabled.
        presenter.getTypes();
        // The category request above is still made when uuid is present; only the grid and tag
        // icon are hidden here.
        if(!TextUtils.isEmpty(uuid)){
            openRadio.setVisibility(View.VISIBLE);
            mRvReleaseType.setVisibility(View.GONE);
            mIvAt.setVisibility(View.GONE);
        }
    }

    /**
     * The first category is pre-checked so there is always a selection. Release becomes enabled
     * only here, with its normal background.
     */
    @Override
    public void showTypes(List<Category> childrenList) {
        releaseTypeAdapter = new ReportAdapter(UploadVideoActivity.this, R.layout.checkedtextview, childrenList);
        releaseTypeAdapter.setFirstChecked(true);
        mRvReleaseType.setAdapter(releaseTypeAdapter);
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the student selector (request 102) are handled. Other codes and
        // cancellations leave the current selection unchanged.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (102 != requestCode) {
            return;
        }
        if (null == data) {
            // An OK result with no data clears the tagged students.
            showSelectedStudents(null);
        } else {
            ArrayList<ChildrenBean> list = (ArrayList<ChildrenBean>) data.getSerializableExtra("bean");
            showSelectedStudents(list);
        }
    }

    /**
     * Replaces the current selection instead of appending to it. A null or empty list clears both
     * the list and the name field.
     */
    public final void showSelectedStudents(ArrayList<ChildrenBean> list) {
        selectedStudents.clear();
        if (null == list || 0 == list.size()) {
            mEtStuName.setText("");
            return;
        }
        selectedStudents.addAll(list);
        StringBuffer sb = new StringBuffer();
        for (ChildrenBean bean : selectedStudents) {
            sb.append(bean.getText());
            sb.append(", ");
        }
        // Cuts the trailing ", " after the last name. For example, names A and B build "A, B, ",
        // and removing 2 chars gives "A, B". The non-empty check above guarantees at least those 2
        // chars exist.
        mEtStuName.setText(sb.substring(0, sb.length() - 2));
    }

    @OnClick(R.id.btn_release)
    public void onBtnReleaseClicked() {
        // Because the condition uses &&, a non-empty value in either targetId or uuid sends the
        // post through uploadVideo.
        if (TextUtils.isEmpty(targetId)&&TextUtils.isEmpty(uuid)) {
            presenter.submit(mEtDesc.getText().toString().trim(), videoUrl, selectedStudents,sourceType,secondaryId);
        } else {
            presenter.uploadVideo(videoUrl);
        }
    }


    @OnClick(R.id.iv_at)
    public void onIvAtClicked() {//打开学生选择列表
        // Passes the current selection and secondaryId. The chosen students come back under
        // request 102 to onActivityResult.
        Intent intent = new Intent(this, SelectStudentActivity2.class);
        intent.putExtra("bean", selectedStudents);
        intent.putExtra("String1",secondaryId);
        startActivityForResult(intent, 102);
    }

    @Override
    public void showDialog(String msg) {

        if (loadingDialog == null) {
            loadingDialog = new CircleProgressDialog(mContext);
        }

        // Progress is reset to 0 only when the dialog is not already visible, so repeated calls
        // during one upload do not restart it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setProgress(0.0F);
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setUploadProgress(int progress) {
        // Progress reports that arrive before showDialog has created the dialog are dropped.
        if (loadingDialog != null) {
            loadingDialog.setProgress(progress);
        }
    }

    @Override
    public void submitRelease(String videoUrl) {
        // Visibility is sent as a string: "1" when the open button is checked and "0" otherwise,
        // including when neither radio button is checked.
        String isPublic = "0";
        if(openBtn.isChecked()){
            isPublic = "1";
        }
        presenter.submitVideo(teacherName,uuid,videoUrl,uploadType,mEtDesc.getText().toString().trim(),isPublic,null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog asks the presenter to stop the submission in progress.
        presenter.submitCancel();
    }

    @OnClick(R.id.iv_play)
    public void onIvPlayClicked() {
        // Opens the preview screen with the same URL under the "String1" key.
        if(TextUtils.isEmpty(videoUrl))
            return;
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        intent.putExtra("String1", videoUrl);
        startActivity(intent);
    }

}
