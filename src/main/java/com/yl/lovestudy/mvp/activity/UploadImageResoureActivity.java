/*
 * Publishes a resource: the user types a title and body text (with emoji), picks a category from
 * up to three cascading lists, and attaches images, one video and one document. The presenter
 * loads each category level and answers through onFirstLevelLoaded, onSecondLevelLoaded and
 * onThirdLevelLoaded, which only refresh the matching adapter. Text edits, attachment changes and
 * picker visibility changes call updateReleaseState, which enables the release button only when a
 * category, a title and at least one attachment exist. A release with a video runs in two steps:
 * the video is uploaded first, then onVideoUploaded sends the release with the returned path,
 * while showLoading, updateProgress and hideLoading drive a progress dialog.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.adapter.ResourceBankAdapter;
import com.yl.lovestudy.adapter.ResourceBankDateListAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ChildrenBean;
import com.yl.lovestudy.bean.ResourceBank;
import com.yl.lovestudy.widget.RatioImageView;
import com.yl.lovestudy.widget.emoji.MyEmojiView;
import com.yl.lovestudy.widget.emoji.OnEmojiClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.UploadResourceContract;

import com.yl.lovestudy.widget.emoji.EmojiHelper;

import com.yl.lovestudy.widget.emoji.EmoticonEntity;

import com.yl.lovestudy.mvp.presenter.UploadResourcePresenter;

import sj.keyboard.widget.EmoticonsEditText;

import com.yl.lovestudy.widget.progress.CircleProgressDialog;

/**
 * 发布资源界面
 */
public class UploadImageResoureActivity extends BaseActivity<UploadResourceContract.Presenter> implements TextWatcher, View.OnTouchListener, OnEmojiClickListener, MultiItemTypeAdapter.OnItemClickListener, UploadResourceContract.View {

    @BindView(R.id.et_content)
    public EmoticonsEditText mEtContent;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.emoji_view)
    public MyEmojiView mEmojiView;
    @BindView(R.id.tv_release)
    public TextView mTvRelease;
    @BindView(R.id.tv_campus_cancel)
    public TextView tvCancel;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.btn_type)
    public TextView btnType;
    @BindView(R.id.rv_type1)
    public RecyclerView rvType1;
    @BindView(R.id.rv_type2)
    public RecyclerView rvType2;
    @BindView(R.id.rv_type3)
    public RecyclerView rvType3;
    @BindView(R.id.rv_s_layout)
    public LinearLayout rvsLayout;
    @BindView(R.id.empty_layout)
    public TextView emptyLayout;
    @BindView(R.id.iv_monitor_pic)
    public TextView ivIcon;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.add_video)
    public RatioImageView addVideo;
    @BindView(R.id.iv_del_video)
    public ImageView ivDeleteVideo;
    @BindView(R.id.add_file)
    public RatioImageView addFile;
    @BindView(R.id.iv_del_file)
    public ImageView ivDeleteFile;
    @BindView(R.id.txt_file)
    public TextView txtFile;
    public ImageAdapter imageAdapter;
    /**
     * Picked images, handed to imageAdapter and to the picker as the current selection;
     * onActivityResult clears and refills this same list instead of replacing it, so the adapter
     * keeps seeing the new items.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Found inside the function panel inflated in initView, so it stays null until initView has
     * run; initData dereferences it.
     */
    public ImageView emptyIcon;
    public ResourceBankAdapter typeAdapter;
    public ResourceBankDateListAdapter dateAdapter1;
    public ResourceBankDateListAdapter dateAdapter2;
    public ArrayList<ChildrenBean> childrenBeans = new ArrayList<>();
    /**
     * The category the resource is filed under, taken from whichever level has no children; its id
     * is sent with the release.
     */
    public ResourceBank selectedBank;
    public CircleProgressDialog loadingDialog;
    /**
     * An empty string means no attachment; the delete handlers reset to "", and the release checks
     * test emptiness rather than null.
     */
    public String videoPath = "";
    public String filePath = "";

    @Override
    public void initData() {
        // The presenter answers through onFirstLevelLoaded, which refreshes typeAdapter.
        mPresenter.loadFirstLevel();
        emptyIcon.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        mEmojiView.setEditText(mEtContent);
        mEmojiView.setAdapter(EmojiHelper.getEmojiAdapter(this));
        // Inflated with no parent because the emoji panel adds it as an extra function view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_resource_func, null);
        mEmojiView.addFuncView(view);
        emptyIcon = $(view, R.id.iv_blank);
        emptyIcon.setVisibility(View.GONE);
        // The touch listener restores focusability on the text field; the text watcher is shared
        // with the title field.
        mEtContent.setOnTouchListener(this);
        mEtContent.addTextChangedListener(this);
        etTitle.addTextChangedListener(this);
        mEtContent.requestFocus();
        // Starts disabled; only updateReleaseState turns it on.
        mTvRelease.setEnabled(false);
        initImageList();

        rvType1.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is built over the list the presenter returns, and the load callbacks only
        // call notifyDataSetChanged, so new items reach the screen only through these lists.
        typeAdapter = new ResourceBankAdapter(mContext, mPresenter.getFirstLevelList());
        rvType1.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectTypeOne(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // One vertical column per level; the second and third levels sit side by side in
        // rvsLayout.
        rvType2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        dateAdapter1 = new ResourceBankDateListAdapter(mContext, mPresenter.getSecondLevelList());
        rvType2.setAdapter(dateAdapter1);
        dateAdapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectTypeTwo(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvType3.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        dateAdapter2 = new ResourceBankDateListAdapter(mContext, mPresenter.getThirdLevelList());
        rvType3.setAdapter(dateAdapter2);
        dateAdapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The third level is the deepest, so a tap here always picks a leaf; the picker
                // stays open until the user closes it.
                selectedBank = mPresenter.getThirdLevelItem(position);
                btnType.setText(selectedBank.getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
    }

    /**
     * 点击一级
     */
    public final void selectTypeOne(int position) {
        // Both lower levels are emptied and unselected first so children of a previously chosen
        // branch do not linger on screen.
        dateAdapter1.setSelectedPosition(-1);
        dateAdapter1.getDatas().clear();
        dateAdapter1.notifyDataSetChanged();
        dateAdapter2.setSelectedPosition(-1);
        dateAdapter2.getDatas().clear();
        dateAdapter2.notifyDataSetChanged();
        ResourceBank classifyBean = mPresenter.getFirstLevelList().get(position);
        // A node with children loads the next level; a childless node is itself the category, so
        // it is stored, shown on btnType, and the picker closes, which also rechecks the release
        // button.
        if (classifyBean.getList() != null && classifyBean.getList().size() > 0) {
            mPresenter.loadSecondLevel(classifyBean);
        } else {
            selectedBank = classifyBean;
            btnType.setText(selectedBank.getName());
            setTypeListVisibility(View.GONE);
        }
    }

    /**
     * 点击二级
     */
    public final void selectTypeTwo(int position) {
        // Only the third level is cleared here; the first two keep their selection.
        dateAdapter2.setSelectedPosition(-1);
        dateAdapter2.getDatas().clear();
        dateAdapter2.notifyDataSetChanged();
        ResourceBank classifyBean = mPresenter.getSecondLevelList().get(position);
        // Same rule as the first level: children mean load the third level, none means this node
        // is the final category.
        if (classifyBean.getList() != null && classifyBean.getList().size() > 0) {
            mPresenter.loadThirdLevel(classifyBean);
        } else {
            selectedBank = classifyBean;
            btnType.setText(selectedBank.getName());
            setTypeListVisibility(View.GONE);
        }
    }

    /**
     * 多媒体选择
     */
    @SuppressLint("CheckResult")
    public final void pickMedia() {
        // Passes the current selection so earlier picks stay ticked; the limit of 9 matches
        // imageAdapter's maximum, and request code 188 is matched in onActivityResult.
        ImagePicker.pickImages(mContext, selectedMedia, 9, 188);
    }

    @OnClick(R.id.iv_del_video)
    public void onDeleteVideoClicked(View view) {
        // Reverts to the placeholder and rechecks, since the video may have been the only
        // attachment.
        videoPath = "";
        ivDeleteVideo.setVisibility(View.GONE);
        addVideo.setImageResource(R.mipmap.add_image);
        updateReleaseState();
    }

    /**
     * 删除文件
     */
    @OnClick(R.id.iv_del_file)
    public void onDeleteFileClicked(View view) {
        // Also clears the file name label, then rechecks in case the file was the only attachment.
        filePath = "";
        ivDeleteFile.setVisibility(View.GONE);
        addFile.setImageResource(R.mipmap.add_image);
        txtFile.setText("");
        updateReleaseState();
    }

    /**
     * 初始化图片列表
     */
    public void initImageList() {
        int clumn = 4;

        // Four-column grid of picked images plus the add slot handled by ImageAdapter.
        mRvImage.setLayoutManager(new GridLayoutManager(this, clumn));
        imageAdapter = new ImageAdapter(this, selectedMedia);
        imageAdapter.setMaxCount(9);
        imageAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(imageAdapter);
    }

    /**
     * 发布资源；有视频时先上传视频，上传完成后在 onVideoUploaded 中提交
     */
    @OnClick({R.id.tv_release})
    public void onTvReleaseClicked() {
        // Returns early unless updateReleaseState last enabled the button.
        if (!mTvRelease.isEnabled()) {
            return;
        }
        // With a video, release waits for the upload; onVideoUploaded then sends it. Without one,
        // release goes out at once with an empty video argument.
        if (!TextUtils.isEmpty(videoPath)) {
            mPresenter.uploadVideo(videoPath);
        } else {
            mPresenter.release(etTitle.getText().toString().trim(), selectedBank.getId(), mEtContent.getText().toString().trim(), selectedMedia, "", filePath);
        }
    }

    /**
     * 选择视频
     */
    @OnClick({R.id.add_video})
    public void onVideoClicked() {
        // Request code 102 is matched in onActivityResult, which reads the chosen path from the
        // result extras.
        startActivityForResult(new Intent(mContext, SelectVideoResourceActivity.class), 102);
    }

    /**
     * 选择文件
     */
    @OnClick({R.id.add_file})
    public void onFileClicked() {
        // Single-selection mode, so the 103 result carries one path.
        new LFilePicker().withActivity(this).withRequestCode(103).withMutilyMode(false).start();
    }

    @Override
    public void onVideoUploaded(String videoPath) {
        // Same arguments as the direct release except the uploaded path replaces the empty video
        // value; title, text and selection are read now, when the upload ends.
        mPresenter.release(etTitle.getText().toString().trim(), selectedBank.getId(), mEtContent.getText().toString().trim(), selectedMedia, videoPath, filePath);
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading has ever created the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void createPresenter() {
        mPresenter = new UploadResourcePresenter(this);
    }

    @Override
    public void onSecondLevelLoaded() {
        // Highlights the first entry of the freshly loaded second level.
        dateAdapter1.setSelectedPosition(0);
        dateAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onFirstLevelLoaded() {
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThirdLevelLoaded() {
        dateAdapter2.notifyDataSetChanged();
    }

    public void updateReleaseState() {
        // For example, category shown, title "Math", no images, empty videoPath, filePath set:
        // both first checks pass, the attachment check passes on the file, so the button is
        // enabled; deleting the file makes it disabled again.
        boolean canRelease = btnType.getText().toString().trim().length() != 0 &&
                etTitle.getText().toString().trim().length() != 0;
        if (canRelease)
            canRelease = selectedMedia.size() > 0 || !TextUtils.isEmpty(videoPath) || !TextUtils.isEmpty(filePath);
        mTvRelease.setEnabled(canRelease);
        // Colour follows the enabled state so the user can see when release is possible.
        mTvRelease.setTextColor(ContextCompat.getColor(this, canRelease ? R.color.release_enabled : R.color.release_disabled));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * In the image grid, a tap on the delete icon rechecks the release state, and a tap on the
     * picture slot opens the picker.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_del) {
            updateReleaseState();
        } else if (viewId == R.id.iv_picture) {
            pickMedia();
        }
    }


    @Override
    public void onEmojiClick(Object emoticon, int position, boolean isDelBtn) {
        // The delete key is handed to EmojiHelper; other keys insert the entity's content text,
        // and entries with empty content are skipped.
        if (isDelBtn) {

            EmojiHelper.deleteEmoji(mEtContent);
        } else {
            if (emoticon instanceof EmoticonEntity) {
                String facePath = ((EmoticonEntity) emoticon).content;
                if (TextUtils.isEmpty(facePath)) {
                    return;
                }
                // Inserts at the cursor start, so a selection is not replaced.
                int index = mEtContent.getSelectionStart();
                Editable editable = mEtContent.getText();
                editable.insert(index, facePath);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Shared by the title and content fields, so typing in either rechecks the release button.
        updateReleaseState();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Makes the field focusable again when touched; returning false lets the normal touch
        // handling still run.
        if (!view.isFocused()) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
        return false;
    }

    @OnClick({R.id.tv_campus_cancel})
    public void onTvCancelClicked() {
        finish();
    }

    @OnClick({R.id.btn_type})
    public void onTypeClicked() {

        // btnType toggles the category picker open or closed.
        if (rvsLayout.getVisibility() == View.VISIBLE) {
            setTypeListVisibility(View.GONE);
        } else {
            setTypeListVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTypeListVisibility(int visibility) {
        // Every open or close rechecks, since closing after a leaf pick is when btnType first has
        // text.
        rvsLayout.setVisibility(visibility);
        updateReleaseState();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open category picker first and only leaves the screen when it is already
        // closed.
        if (rvsLayout.getVisibility() == View.VISIBLE) {
            setTypeListVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_image_resource;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                if (data != null) {
                    // The picker returns the whole selection, so the list is replaced rather than
                    // appended to.
                    selectedMedia.clear();
                    selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
                    imageAdapter.notifyDataSetChanged();
                    updateReleaseState();
                }
                break;
        }
        if (requestCode == 102) {
            // An empty path leaves the placeholder image but still rechecks the release state.
            videoPath = data.getStringExtra("String1");
            if (!TextUtils.isEmpty(videoPath)) {
                ImageLoaderUtils.getInstance().load(mContext, videoPath, addVideo);
                ivDeleteVideo.setVisibility(View.VISIBLE);
            }
            updateReleaseState();
        }
        if (requestCode == 103) {
            // Single-selection mode, so only the first path is used.
            filePath = data.getStringArrayListExtra("paths").get(0);
            // The displayed name is the part after the last '/': "/sdcard/docs/plan.docx" shows
            // "plan.docx" and gets the doc icon.
            String[] suffix = filePath.split("/");
            txtFile.setText(suffix[suffix.length - 1]);
            if (filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
                addFile.setImageResource(R.mipmap.icon_file_doc);
            } else if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx")) {
                addFile.setImageResource(R.mipmap.icon_file_ppt);
            } else if (filePath.endsWith(".xls") || filePath.endsWith(".xlsx")) {
                addFile.setImageResource(R.mipmap.icon_file_xls);
            }
            ivDeleteFile.setVisibility(View.VISIBLE);

            updateReleaseState();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the emoji panel whenever the screen is paused.
        mEmojiView.reset();
    }

    @Override
    public void showLoading() {
        // Created once and reused; progress restarts at 0 each time the dialog is shown.
        if (loadingDialog == null)
            loadingDialog = new CircleProgressDialog(mContext);
        if (!loadingDialog.isShowing()) {

            loadingDialog.setProgress(0.0F);
            loadingDialog.show();
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (loadingDialog != null) {
            // Ignored until showLoading has created the dialog.
            loadingDialog.setProgress(progress);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also cancels the presenter's request.
        mPresenter.cancelRequest();
    }

}
