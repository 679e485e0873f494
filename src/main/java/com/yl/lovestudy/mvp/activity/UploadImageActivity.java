/*
 * Runs a compose screen where the user writes text, adds emoji and picks images (the adapter and
 * picker are given a limit of nine), and teachers can also tag students; the post goes out through
 * the presenter. The release button turns on only when there are images or non-blank text and the
 * type list has loaded through presenter.getTypes and showTypes. A non-empty "uuid" extra switches
 * the screen to report mode: the public/private radio group shows, the type list and student
 * picker are hidden, and release calls uploadReport instead of submit. Results from the student
 * selector and the image picker come back through onActivityResult, matched by request codes 101
 * and 188.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.adapter.ReportAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent.ChildrenBean;
import com.yl.lovestudy.widget.emoji.MyEmojiView;
import com.yl.lovestudy.widget.emoji.OnEmojiClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.UploadImageContract;
import com.yl.lovestudy.mvp.presenter.UploadImagePresenter;
import com.yl.lovestudy.widget.emoji.EmojiHelper;

import sj.keyboard.widget.EmoticonsEditText;

import com.yl.lovestudy.widget.emoji.EmoticonEntity;

public class UploadImageActivity extends BaseActivity<UploadImageContract.Presenter> implements UploadImageContract.View, TextWatcher, OnEmojiClickListener,
        MultiItemTypeAdapter.OnItemClickListener,View.OnTouchListener {
    @BindView(R.id.et_comment)
    public EmoticonsEditText mEtContent;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.emoji_view)
    public MyEmojiView mEmojiView;
    @BindView(R.id.tv_release)
    public TextView mTvRelease;
    @BindView(R.id.et_stu_name)
    public EditText mEtStuName;
    @BindView(R.id.rv_release_type)
    public RecyclerView mRvReleaseType;
    @BindView(R.id.rg_radio)
    public RadioGroup openRadio;
    @BindView(R.id.rb_open)
    public RadioButton openBtn;
    @BindView(R.id.close_btn)
    public RadioButton closeBtn;
    public ImageAdapter imageAdapter;
    public ReportAdapter releaseTypeAdapter;
    public boolean resultPending = false;
    public ImageView selectStudentView;

    public List<LocalMedia> selectedMedia = new ArrayList<>();
    //选中的学生们
    public ArrayList<ChildrenBean> selectedStudents = new ArrayList<>();
    public String selectedStudentIds = null;

    public String releaseType = "app";
    public String reportUuid = "";
    public String teacherName = "";
    public String sourceFlag = "";

    /**
     * Passes the current selection and the id string read in initData, so the selector starts from
     * what is already chosen; its reply arrives in onActivityResult under request code 101.
     */
    private void openStudentSelector(View view) {
        Intent intent = new Intent(this, SelectStudentActivity2.class);
        intent.putExtra("bean", selectedStudents);
        intent.putExtra("String1", selectedStudentIds);
        this.startActivityForResult(intent, 101);
    }

    /**
     * The presenter calls this after getTypes. Until then releaseTypeAdapter is null, and
     * updateReleaseState keeps the release button disabled.
     */
    @Override
    public void showTypes(List<com.yl.lovestudy.bean.Category> list) {
        releaseTypeAdapter = new ReportAdapter(this, R.layout.item_report_type, list);
        releaseTypeAdapter.setFirstChecked(true);
        mRvReleaseType.setAdapter(releaseTypeAdapter);
    }

    @Override
    public void createPresenter() {
        presenter = new UploadImagePresenter(this);
    }

    /**
     * The adapter is built on selectedMedia itself, so onActivityResult refills that list in place
     * and only needs notifyDataSetChanged.
     */
    public void initRecyclerView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, selectedMedia);
        imageAdapter.setMaxCount(9);
        imageAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(imageAdapter);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit, so the release button follows whether the text is blank.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateReleaseState();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /*
     * 传递学生集合，到展示文字框
     */
    public final void updateStudentNames(ArrayList<ChildrenBean> selectedStudentList) {
        // The list is cleared first, so a null or empty result wipes the earlier selection as well
        // as the field.
        selectedStudents.clear();
        if (selectedStudentList == null || selectedStudentList.size() == 0) {
            mEtStuName.setText("");
            return;
        }
        selectedStudents.addAll(selectedStudentList);
        StringBuffer sb = new StringBuffer();
        sb.append("@ ");
        for (ChildrenBean bean : selectedStudents) {
            sb.append(bean.getText());
            sb.append(", ");
        }
        // For students A and B the buffer holds "@ A, B, ", and cutting two characters gives "@ A,
        // B"; the empty case returned earlier, so the trailing separator is always there to cut.
        mEtStuName.setText(sb.substring(0, sb.length() - 2));
    }

    /**
     * The button is enabled by at least one image or non-blank text, but only once the type list
     * has loaded. Two images and blank text with types loaded gives enabled; "hi" before showTypes
     * has run gives disabled.
     */
    public void updateReleaseState() {
        boolean enable = selectedMedia.size() != 0;
        enable = enable || mEtContent.getText().toString().trim().length() != 0;
        enable = enable && releaseTypeAdapter != null;
        if (enable) {
            mTvRelease.setBackgroundResource(R.drawable.shape_rectangle_circle_bg_blue);
            mTvRelease.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            mTvRelease.setBackgroundResource(R.drawable.shape_rectangle_unenable_bg);
            mTvRelease.setTextColor(getResources().getColor(R.color.c6f));
        }
        // onTvReleaseClicked checks this flag, so a disabled button also blocks submission.
        mTvRelease.setEnabled(enable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        initRecyclerView();
        mRvReleaseType.setLayoutManager(new GridLayoutManager(this, 3));
        mEmojiView.setEditText(mEtContent);
        mEmojiView.setAdapter(EmojiHelper.getEmojiAdapter(this));
        View extraButton = LayoutInflater.from(this).inflate(R.layout.response, null);
        mEmojiView.addFuncView(extraButton);
        selectStudentView = $(extraButton, R.id.iv_stu);
        // releaseType stays "app" when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            releaseType = getIntent().getStringExtra("type");
        }
        sourceFlag = getIntent().getStringExtra("f");
        reportUuid = getIntent().getStringExtra("uuid");
        teacherName = getIntent().getStringExtra("tname");
        // These visibility changes match the report-mode branch in onTvReleaseClicked.
        if (!TextUtils.isEmpty(reportUuid)) {
            openRadio.setVisibility(View.VISIBLE);
            mRvReleaseType.setVisibility(View.GONE);
            selectStudentView.setVisibility(View.GONE);
        }

        this.mEtContent.setOnTouchListener(this);
        // add listener
        mEtContent.addTextChangedListener(this);
        mEtContent.requestFocus();// 默认焦点在编辑框
        // The button stays off until afterTextChanged or a picker result calls updateReleaseState.
        mTvRelease.setEnabled(false);// 默认不能点击发布
    }

    /* deal with user data */
    @Override
    public void initData() {
        // Parents get no picker listener, so selectedStudents can only change through a result
        // with request code 101, which this screen never starts for them.
        if (Config.getInstance().isParent()) {
            selectStudentView.setVisibility(View.GONE);
            mEtStuName.setVisibility(View.GONE);
        } else {
            selectStudentView.setOnClickListener(view -> openStudentSelector(view));
        }
        presenter.getTypes();
        Intent intent = getIntent();
        if (intent != null) {
            // This value is read after initView and is sent to the selector as "String1".
            selectedStudentIds = intent.getStringExtra("String2");
        }
    }

    @SuppressLint("CheckResult")
    public final void openImagePicker() {
        // Request code 188 matches the image branch in onActivityResult, and the limit of 9
        // matches the adapter's maximum count.
        ImagePicker.open(mContext, selectedMedia, 9, 188);
    }

    @Override
    public void onEmojiClick(Object emoticon, int position, boolean isDelBtn) {
        // Deletion goes to the helper. Otherwise only an EmoticonEntity with non-empty content is
        // inserted, at the cursor, and the insert fires afterTextChanged.
        if (isDelBtn) {
            // delete
            EmojiHelper.deleteEmoji(mEtContent);
        } else if (emoticon instanceof EmoticonEntity) {
            EmoticonEntity emoji = (EmoticonEntity) emoticon;
            String emojiText = emoji.content;
            if (TextUtils.isEmpty(emojiText)) {
                return;
            }
            int index = mEtContent.getSelectionStart();
            Editable text = mEtContent.getText();
            text.insert(index, emojiText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK is ignored for every request code, so cancelling the picker
        // keeps the previous images and students.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 用于接收指定学生返回的数据
        if (requestCode == 101) {
            if (data != null) {
                // With null data the call clears both the selection and the name field.
                updateStudentNames((ArrayList<ChildrenBean>) data.getSerializableExtra("bean"));
            } else {
                updateStudentNames(null);
            }
            // 图片选择
        } else if (requestCode == 188) {
            if (data != null) {
                // The list is replaced wholly by the returned selection rather than added to.
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
                imageAdapter.notifyDataSetChanged();
                updateReleaseState();
            }
        } else if (requestCode == 2) {
            // The first entry of "results" is appended to the trimmed text, so "Hello " plus
            // ["world"] becomes "Helloworld"; setText then fires afterTextChanged.
            resultPending = false;
            String results = "";
            ArrayList<String> list = data.getStringArrayListExtra("results");
            if (list != null && list.size() > 0) {
                results = results + list.get(0);
            }
            if (!TextUtils.isEmpty(results)) {
                mEtContent.setText(String.format("%s%s", mEtContent.getText().toString().trim(), results));
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.onStop();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        finish();
    }

    @OnClick(R.id.tv_release)
    public void onTvReleaseClicked() {
        if (!mTvRelease.isEnabled()) {
            return;
        }
        // In report mode the checked state of openBtn is sent as "1" or "0". Otherwise submit
        // receives the tagged students.
        if (!TextUtils.isEmpty(reportUuid)) {
            String isPublic = openBtn.isChecked() ? "1" : "0";
            presenter.uploadReport(teacherName, reportUuid, "", releaseType, mEtContent.getText().toString().trim(), isPublic, selectedMedia);
        } else {
            presenter.submit(mEtContent.getText().toString().trim(), selectedMedia, selectedStudents);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The handler dispatches on the id of the clicked child view. A delete re-evaluates the
        // release state, since removing the last image can disable the button.
        switch (view.getId()) {
            case R.id.iv_del:
                updateReleaseState();
                break;
            case R.id.iv_picture:
                openImagePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view is made focusable, and returning false lets normal touch handling such
        // as cursor placement continue.
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    @Override
    public void onPause() {
        // The emoji view is reset whenever the screen pauses.
        super.onPause();
        mEmojiView.reset();
    }
}
