/*
 * Lets the user write text and pick up to nine images, then hands submission to a presenter built
 * from the launching intent. selectedMedia is the one list shared by the image grid adapter, the
 * picker call and getSelectedMedia. A picker result refills that list in place, so every holder
 * sees the new selection. The menu button calls presenter.submit, and the view values offered to
 * the presenter are getContent and getSelectedMedia.
 */
package com.yl.lovestudy.kitchen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.kitchen.contract.KitchenUploadImgPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenUploadImgView;

import com.yl.lovestudy.kitchen.presenter.KitchenUploadImgPresenterImpl;

public class KitchenUploadImgActivity extends BaseActivity<KitchenUploadImgPresenter> implements KitchenUploadImgView {

    public  ImageAdapter imageAdapter;
    /**
     * This list object is never replaced, only cleared and refilled, because the adapter was built
     * with this exact reference.
     */
    public   List<LocalMedia> selectedMedia=new ArrayList<>();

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
        presenter = new KitchenUploadImgPresenterImpl(this, this.getIntent());
    }

    @Override
    public void initData() {
        // The images are laid out four per row, and the adapter's limit of 9 matches maxSelectNum
        // in openImagePicker.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, selectedMedia);
        imageAdapter.setMaxCount(9);
        mRvImage.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the iv_picture view open the picker; other taps on an item do
                // nothing here.
                if (R.id.iv_picture == view.getId()) {
                    onAddImageClicked(KitchenUploadImgActivity.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    public static void onAddImageClicked(KitchenUploadImgActivity self) {
        self.openImagePicker();
    }
    @SuppressLint("CheckResult")
    public final void openImagePicker() {
        int maxSelectNum = 9;

        // The current selection is passed along with the limit. The request code 188 must match
        // the check in onActivityResult, or the result is ignored.
        ImagePicker.selectImages(
                mContext,
                selectedMedia,
                maxSelectNum,
                188);
    }
    @Override
    public void initView() {
        setTitle("上传图文信息");
        setMenuText("提交");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here and leave the previous selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 188 && data != null) {
            // The whole selection is replaced rather than added to. Picking two images and then
            // three leaves three in the list, not five.
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMenuClicked(){
        presenter.submit();
    }

    @Override
    public String getContent() {
        return et_content.getText().toString();
    }
    @Override
    public List<LocalMedia> getSelectedMedia(){
        return selectedMedia;
    }
}
