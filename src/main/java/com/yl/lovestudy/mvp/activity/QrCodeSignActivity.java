/*
 * A sign-in form. initData asks the presenter to locate, and showLocation fills in the address and
 * the current time. The user may attach one picture, and the menu button submits. The presenter
 * owns the image list and receives the launch intent. The adapter is built over
 * presenter.getImages(), so a picked image goes through presenter.addImage and notifyImagesChanged
 * redraws from that same list. The description text is read only when the presenter calls
 * getDescription.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;

import java.util.List;

import com.yl.lovestudy.mvp.contract.QrCodeSignContract;

import com.yl.lovestudy.mvp.presenter.QrCodeSignPresenter;

public class QrCodeSignActivity extends BaseActivity<QrCodeSignPresenter> implements QrCodeSignContract.View {

    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.et_desc)
    public EditText mTvDesc;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;

    public ImageAdapter imageAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_sign;
    }

    @Override
    public void createPresenter() {
        presenter = new QrCodeSignPresenter(this, getIntent());
    }

    @Override
    public void initData() {
        presenter.locate();
    }

    @Override
    public void initView() {
        setTitle("扫码签到");
        setMenuText("提交");
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, presenter.getImages());
        // A maximum of one image matches onActivityResult, which keeps only the first picked item.
        imageAdapter.setMaxCount(1);
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the iv_picture view open the picker. Other taps on an item are
                // ignored.
                if (R.id.iv_picture == view.getId()) {
                    onAddImageClicked(QrCodeSignActivity.this);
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
    public void notifyImagesChanged() {
        imageAdapter.notifyDataSetChanged();
    }

    public static void onAddImageClicked(QrCodeSignActivity activity) {
        activity.openImagePicker();
    }

    @SuppressLint("CheckResult")
    public final void openImagePicker() {
        // 188 is the request code. onActivityResult accepts a result only when it carries this
        // same code.
        ImagePicker.pickImage(this, 188);
    }

    @Override
    public void showLocation(String address) {
        mTvAddress.setText(address);
        // The time is taken when the location arrives, not at submit, and is formatted as hours
        // and minutes, such as "09:05".
        mTvTime.setText(DateUtil.getTimeStr("HH:mm"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick, or an empty or null selection all leave the image
        // list unchanged.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() != 0) {
                LocalMedia item = selectList.get(0);

                presenter.addImage(item);
            }
        }
    }

    @Override
    public void onMenuClicked() {
        presenter.submit();
    }

    @Override
    public String getDescription() {
        // Returns the text as typed, which is an empty string if nothing was entered.
        return mTvDesc.getText().toString();
    }
}
