/*
 * Lets a user edit text and attach pictures for one homework item, then save. The intent supplies
 * the title ("String1"), the starting content ("String3") and the id ("String2"); the save menu
 * sends that id and the edited text to the presenter. Pictures live in the presenter's image list,
 * which a four-column grid shows. Tapping a picture cell opens the picker with request code 188,
 * and a matching OK result is passed to the presenter; updateImageList then refreshes the grid. On
 * success the activity returns RESULT_OK and closes.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;

import com.yl.lovestudy.mvp.contract.SubmitHomeWorkContract;

import com.yl.lovestudy.mvp.presenter.SubmitHomeWorkPresenter;

public class SubmitHomeWorkActivity extends BaseActivity<SubmitHomeWorkContract.Presenter> implements SubmitHomeWorkContract.View {

    @BindView(R.id.et_content)
    public YLEditTextGroup mEtContent;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImages;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ImageAdapter imageAdapter;
    /**
     * Read from the "String2" extra in initView and sent unchanged with the text on save.
     */
    public String homeWorkId;

    @Override
    public void createPresenter() {
        presenter = new SubmitHomeWorkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_homework;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The title depends on Config's teacher flag; the save action is the same for both roles.
        if(Config.getInstance().isTeacher()) {
            setTitle("提交小任务");
        } else {
            setTitle("提交家园共育");
        }
        setMenuText("保存");
        Intent intent = getIntent();
        String title = intent.getStringExtra("String1");
        String content = intent.getStringExtra("String3");
        tvTitle.setText(title);
        mEtContent.setTextRight(content);
        homeWorkId = intent.getStringExtra("String2");
        mRvImages.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter and pickImages both use the list from presenter.getImages, so the grid shows
        // what the presenter holds.
        imageAdapter = new ImageAdapter(this, presenter.getImages());
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                int id = view.getId();
                // Only taps on the iv_picture view open the picker; taps elsewhere in a cell are
                // ignored.
                if (R.id.iv_picture == id) {
                    pickImages();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImages.setAdapter(imageAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data must be non-null and the result RESULT_OK, and the request code must be 188, the
        // code pickImages passes; otherwise the result is ignored.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                presenter.addImage(data);
            }
        }
    }

    @Override
    public void onMenuClicked() {
        presenter.submit(homeWorkId, mEtContent.getTextRight());
    }

    @Override
    public void updateImageList() {
        imageAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    public final void pickImages() {
        // Passes the current image list to the picker together with request code 188, which
        // onActivityResult checks.
        ImagePicker.pickImages(mContext, presenter.getImages(), 8, 188);
    }

    @Override
    public void setResultDataOnSubmitSucceed() {
        // RESULT_OK tells the launching screen the submission succeeded before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
