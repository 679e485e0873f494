/*
 * Form for adding an entry with a title, content and images; the title reads 添加小任务 or 添加家园共育
 * depending on Config's task mode. Tapping a picture cell opens the image picker with the
 * presenter's current images. The picker result goes to presenter.addImage, and the presenter
 * calls updateImageList to redraw the grid. The 保存 menu item submits the title and content, and
 * clear empties both fields.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.AddHomeWorkContract;

import com.yl.lovestudy.mvp.presenter.AddHomeWorkPresenter;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.utils.ImagePicker;

public class AddHomeworkActivity extends BaseActivity<AddHomeWorkContract.Presenter> implements AddHomeWorkContract.View {

    public ImageAdapter imageAdapter;
    @BindView(R.id.et_title) public YLEditTextGroup mEtTitle;
    @BindView(R.id.et_content) public YLEditTextGroup mEtContent;
    @BindView(R.id.rv_images) public RecyclerView mRvImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }

    @Override
    public void initPresenter() {
        presenter = new AddHomeWorkPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (Config.getInstance().isTaskMode()) {
            setTitle("添加小任务");
        }else {
            setTitle("添加家园共育");
        }
        setMenuText("保存");
        // Four image cells per row.
        mRvImages.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter shares the presenter's image list, so selections show up once
        // updateImageList runs.
        imageAdapter = new ImageAdapter(this, presenter.getImages());
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Only a tap on the picture view inside a cell opens the picker; taps on other views
            // in the cell do nothing here.
            if (R.id.iv_picture == view.getId()) {
              AddHomeworkActivity.openImagePicker(AddHomeworkActivity.this);
            }
          }

          @Override
          public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
          }
        });
        mRvImages.setAdapter(imageAdapter);
    }

    public static void openImagePicker(AddHomeworkActivity activity) {
        activity.pickImages();
    }

    @SuppressLint("CheckResult")
    public final void pickImages() {
        // The current image list, the number 8 and request code 0xbc are passed to the picker, and
        // onActivityResult matches on the same 0xbc code.
        ImagePicker.selectImages(this, presenter.getImages(), 8, 0xbc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the image list stays unchanged when the user
        // backs out of the picker.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0xbc: // select images
                    presenter.addImage(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateImageList() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mEtTitle.setTextRight("");
        mEtContent.setTextRight("");
    }

    @Override
    public void onMenuClicked() {
        // No checking is done here; both texts go to the presenter exactly as entered.
        presenter.submit(mEtTitle.getTextRight(), mEtContent.getTextRight());
    }
}
