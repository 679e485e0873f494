/*
 * Lets the user name a new bill and attach one cropped picture, then calls presenter.addBill when
 * the menu action is tapped. Tapping the add area opens the picker. onActivityResult takes the
 * picker's result, stores the first item in selectedMedia and its cropped path in imagePath, loads
 * the picture into ivDetail and swaps the placeholder for the preview. The delete button resets
 * both fields and swaps back. The presenter reads the name and the picture through getBillName and
 * getLocalMedia, so these fields are the state it submits.
 */
package com.yl.lovestudy.kitchen.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ImagePicker;

import java.util.List;

import com.yl.lovestudy.kitchen.contract.AddBillPresenter;
import com.yl.lovestudy.kitchen.contract.AddBillView;

import com.yl.lovestudy.kitchen.presenter.AddBillPresenterImpl;

public class KitchenAddBillActivity extends BaseActivity<AddBillPresenter> implements AddBillView {

    @BindView(R.id.eg_name)
    public YLEditTextGroup egName;
    @BindView(R.id.iv_detail)
    public ImageView ivDetail;
    @BindView(R.id.ll_addPic)
    public LinearLayout ll_addPic;
    @BindView(R.id.rl_fm)
    public RelativeLayout rl_fm;
    /**
     * Cropped-file path of the current picture; set from the picker result and reset to an empty
     * string on delete.
     */
    public String imagePath;
    /**
     * The picked item returned by getLocalMedia; null until a picture is picked, and null again
     * after delete.
     */
    public LocalMedia selectedMedia;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kitchen_add_bill;
    }

    @Override
    public void initPresenter() {
        presenter= new AddBillPresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("云厨房");
        setMenuText("确定");
    }


    @SuppressLint("CheckResult")
    public final void openPictureSelector() {
        // 720x360 crop, result delivered with request code 188
        ImagePicker.selectImage(this,720,360,188);
    }

    /**
     * true shows the add-picture area and hides the preview frame, false does the reverse, so
     * exactly one of the two is visible.
     */
    public final void updateImageVisibility(boolean showPlaceholder) {
        if(showPlaceholder){
            ll_addPic.setVisibility(View.VISIBLE);
            rl_fm.setVisibility(View.GONE);
        }else{
            ll_addPic.setVisibility(View.GONE);
            rl_fm.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onMenuClicked() {
        presenter.addBill();
    }

    @Override
    public String getBillName() {
        return egName.getTextRight();
    }

    @Override
    public LocalMedia getLocalMedia() {
        return selectedMedia;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, is ignored and leaves the
        // current picture in place.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result == null || result.size() == 0) {
                return;
            }
            // Only the first item is used, even if the list holds more.
            selectedMedia = result.get(0);
            imagePath = selectedMedia.getCutPath();
            // Without a cropped path the media stays stored, but the preview and visibility keep
            // their previous state.
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            ImageLoaderUtils.getInstance().loadImage(mContext,imagePath, ivDetail);
            updateImageVisibility(false);
        }
    }

    @OnClick({R.id.ll_addPic})
    public void onUserFaceAddClicked() {
        openPictureSelector();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteClicked() {
        // Both fields are cleared, so getLocalMedia returns null to the presenter afterwards.
        imagePath = "";
        selectedMedia = null;
        ImageLoaderUtils.getInstance().loadImage(mContext,imagePath, ivDetail);
        updateImageVisibility(true);
    }
}
