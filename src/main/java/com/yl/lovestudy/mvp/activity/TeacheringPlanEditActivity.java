/*
 * A form for adding a teaching plan: a title, content, a type chosen from a picker fed by the
 * teaching_plan_types string array, and up to eight images. Images are chosen through ImagePicker
 * with request code 188. onActivityResult replaces the contents of selectedImages with the result,
 * and the grid adapter shows that list. The save menu passes title, content and type to
 * presenter.confirm. initData does nothing, so the form starts empty.
 */
package com.yl.lovestudy.mvp.activity;

import com.lxj.xpopupext.listener.CommonPickerListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacheringPlanEditContract;

import com.yl.lovestudy.mvp.presenter.TeacheringPlanEditPresenter;

import com.lxj.xpopup.XPopup;

public class TeacheringPlanEditActivity extends BaseActivity<TeacheringPlanEditContract.Presenter> implements TeacheringPlanEditContract.View {

    @BindView(R.id.et_title)
    public YLEditTextGroup mEtTitle;
    @BindView(R.id.et_content)
    public ClearEditView mEtContent;
    @BindView(R.id.tv_type)
    public YLTextViewGroup mTvType;
    @BindView(R.id.recyclerView)
    public RecyclerView mRvImage;
    @BindView(R.id.rootView)
    public FrameLayout rootView;

    public ImageAdapter imageAdapter;

    /**
     * Shared by the grid adapter, which displays it, and by ImagePicker, which receives it as the
     * current selection. It is refilled in place in onActivityResult so the adapter built in
     * initView keeps showing it.
     */
    public List<LocalMedia> selectedImages = new ArrayList<>();

    @Override
    public void createPresenter() {
        presenter = new TeacheringPlanEditPresenter(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        setTitle("添加教学计划");
        setMenuText("保存");

        // Four columns, so the maximum of eight images fills two rows.
        mRvImage.setLayoutManager(new GridLayoutManager(this,4));
        imageAdapter = new ImageAdapter(this, selectedImages);
        // The limit of 8 matches the maximum passed to ImagePicker.open in openImagePicker.
        imageAdapter.setMaxCount(8);
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a click on a cell's iv_picture view opens the picker; clicks elsewhere in a
                // cell do nothing.
                if (view.getId() == R.id.iv_picture) {
                    TeacheringPlanEditActivity.onAddImageClicked(TeacheringPlanEditActivity.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        mRvImage.setAdapter(imageAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachering_plan_edit;
    }


    @OnClick(R.id.tv_type)
    public void onMTvTypeClicked() {

        showTypePicker(Arrays.asList(getResources().getStringArray(R.array.teaching_plan_types)));
    }


    public void showTypePicker(List<String> typeList) {
        // The soft keyboard is hidden before the popup is shown.
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup pickerPopup = new CommonPickerPopup(mContext);
        pickerPopup.setPickerData(typeList);
        pickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int index, String data) {
                // The picked text is shown on the type row's right side, and onMenuClicked reads
                // it back from there as the plan type.
                mTvType.setTextRight(data);
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .asCustom(pickerPopup)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed to ImagePicker.open in openImagePicker.
                case 188:
                    if (data == null) {
                        return;
                    }
                    // The result replaces the whole selection instead of adding to it; for
                    // example, 3 images before and 5 returned leaves 5, not 8.
                    selectedImages.clear();
                    selectedImages.addAll(PictureSelector.obtainSelectorList(data));
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onMenuClicked() {
        // The first argument is always null here; title, content and type are read straight from
        // the views, so any empty field is passed as it stands.
        presenter.confirm(null, mEtTitle.getTextRight(), mEtContent.getText(), mTvType.getTextRight());
    }


    /**
     * A static entry point used by the grid's click listener; it only calls openImagePicker on the
     * given activity.
     */
    public static void onAddImageClicked(TeacheringPlanEditActivity activity) {
        activity.openImagePicker();
    }

    @SuppressLint("CheckResult")
    public final void openImagePicker() {
        // Opens the picker with the current selection, a maximum of 8 and request code 188, whose
        // result arrives in onActivityResult.
        ImagePicker.open(mContext, selectedImages,8, 188);
    }

}
