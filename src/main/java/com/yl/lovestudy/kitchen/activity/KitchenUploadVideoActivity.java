/*
 * Lets the user write text and pick a single local video, then uploads it through a presenter
 * built from the launching intent. Submitting checks that the text is not empty and that a video
 * is chosen. It then resolves a file path and calls presenter.upload. The presenter drives the
 * progress screen through startProgressActivity, updateProgress and notifyUploadFinished, and the
 * last two post StatusEvents on the default EventBus. A cancelled dialog calls presenter.cancel.
 */
package com.yl.lovestudy.kitchen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.LocalVideoAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.kitchen.contract.KitchenUploadVideoPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenUploadVideoView;

import com.yl.lovestudy.kitchen.presenter.KitchenUploadVideoPresenterImpl;

import com.yl.lovestudy.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

public class KitchenUploadVideoActivity extends BaseActivity<KitchenUploadVideoPresenter> implements KitchenUploadVideoView {

    public LocalVideoAdapter videoAdapter;
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.et_content)
    public EditText et_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    public void initPresenter() {
        presenter = new KitchenUploadVideoPresenterImpl(this, this.getIntent());
    }

    /**
     * Empty on purpose; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("上传视频信息");
        setMenuText("提交");
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new LocalVideoAdapter(this, selectedMedia);
        // Only one video is allowed, matching the limit of 1 passed to selectVideos.
        videoAdapter.setMaxCount(1);
        mRvImage.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (R.id.iv_picture == view.getId()) {
                    onAddVideoClicked(KitchenUploadVideoActivity.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public static void onAddVideoClicked(KitchenUploadVideoActivity self) {
        self.openVideoPicker();
    }

    @SuppressLint("CheckResult")
    public final void openVideoPicker() {
        // Request code 188 is what onActivityResult checks before it takes the picked list.
        ImagePicker.selectVideos(
                mContext,
                1,
                188);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 188 && data != null) {
            // A new pick replaces the earlier video instead of adding to it.
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMenuClicked() {
        // The text is checked first, so empty text with a chosen video still shows the
        // empty-content toast and uploads nothing.
        if(TextUtils.isEmpty(getContent())){
            showToast("内容不能为空！");
            return ;
        }
        if(selectedMedia.size()>0){
            LocalMedia media = selectedMedia.get(0);
            String path;
            if (!TextUtils.isEmpty(media.getCutPath())) {
                path=media.getCutPath();
            }
            else{
                path = media.getPath();
                if (PictureMimeType.isContent(path)) {
                    path=media.getRealPath();
                }
            }
            presenter.upload(path);
        } else {
            showToast("没有选择视频资源！");
        }
    }

    @Override
    public String getContent() {
        return et_content.getText().toString();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Closing the dialog by cancelling stops the upload through the presenter.
        presenter.cancel();
    }
    @Override
    public void startProgressActivity() {
        Intent intent=new Intent(mContext, ProgressActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateProgress(int progress) {
        // Every progress value becomes its own TYPE_PROGRESS event; the finish event below always
        // carries 0.
        StatusEvent event=new StatusEvent(StatusEvent.TYPE_PROGRESS,progress);
        EventBus.getDefault().post(event);
    }

    @Override
    public void notifyUploadFinished() {
        StatusEvent event=new StatusEvent(StatusEvent.TYPE_FINISH,0);
        EventBus.getDefault().post(event);
    }

}
