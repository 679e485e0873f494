/*
 * Screen for writing a plan summary, made of a text body, up to eight pictures in a four-column
 * grid, and a class chosen from a picker. The presenter is built with the launching intent and
 * provides the image list and the class list. Picked images return with request code 188 and go to
 * presenter.onImagesSelected, and refreshImages redraws the grid. On submit the presenter reads
 * the body and class id back through getContent and getClassId.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.lxj.xpopupext.listener.CommonPickerListener;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.List;

import com.yl.lovestudy.mvp.contract.EditPlanSummaryContract;

import com.yl.lovestudy.mvp.presenter.EditPlanSummaryPresenter;

import com.lxj.xpopup.XPopup;

/**
 * 类描述：发表计划小结
 *
 */
public class EditPlanSummaryActivity extends BaseActivity<EditPlanSummaryContract.Presenter>
        implements EditPlanSummaryContract.View {

    @BindView(R.id.rl_active_root)
    public FrameLayout rootView;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.yl_class)
    public YLTextViewGroup mYLClass;

    /**
     * Built over the list from presenter.getImageList(). refreshImages redraws it.
     */
    public ImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_plan_summary;
    }

    @Override
    public void createPresenter() {
        presenter = new EditPlanSummaryPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        setTitle("编写计划小结");
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The presenter must already exist here, so createPresenter has to run before initView.
        imageAdapter = new ImageAdapter(this, presenter.getImageList());
        imageAdapter.setMaxCount(8);
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the picture view inside an item open the picker. Other taps inside
                // the item do nothing.
                if (view.getId() == R.id.iv_picture) {
                    openImagePicker();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: data is present, the result is OK, and the code is the 188 used by
        // openImagePicker.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 188) {
            presenter.onImagesSelected(data);
        }
    }

    @SuppressLint("CheckResult")
    public final void openImagePicker() {
        // Passes the current list with a limit of 8, which matches setMaxCount above, and request
        // code 188.
        ImagePicker.openMultiple(mContext, presenter.getImageList(), 8, 188);
    }

    @Override
    public void refreshImages() {
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        presenter.submit();
    }

    @OnClick(R.id.yl_class)
    public void onClassClicked() {
        presenter.onClassClick();
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString();
    }

    @Override
    public String getClassId() {
        Object tag = mYLClass.getTag();
        // Returns an empty string rather than null when no class has been picked yet.
        return tag == null ? "" : (String) tag;
    }

    @Override
    public void showClassPicker(List<String> options) {
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup pickerPopup = new CommonPickerPopup(mContext);
        pickerPopup.setPickerData(options);
        pickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onItemSelected(int position, String text) {
                // The popup shows only strings, so the chosen position indexes
                // presenter.getClassList(), and the options must be in the same order as that
                // list. For example, choosing the third text stores the third class's name and id.
                mYLClass.setTextRight(presenter.getClassList().get(position).getName());
                mYLClass.setTag(presenter.getClassList().get(position).getId());
            }
        });
        new XPopup.Builder(mContext).asCustom(pickerPopup).show();
    }
}
