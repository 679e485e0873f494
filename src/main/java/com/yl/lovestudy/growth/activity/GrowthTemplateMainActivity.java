/*
 * Shows the main page of a growth-record template. On startup it asks the presenter for info. The
 * view receives images through showSubjects and student details through showStudent. Each image is
 * loaded from the base URL plus the item's path into the view that matches its type code. A tap on
 * the template area asks the presenter to show the detail page, and the video row and share button
 * are hidden during setup.
 */
package com.yl.lovestudy.growth.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.bean.SimpleStudent;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

import com.yl.lovestudy.growth.bean.GrowthFileList;

import com.yl.lovestudy.growth.contract.GrowthTemplatePresenter;
import com.yl.lovestudy.growth.contract.GrowthTemplateView;

import com.yl.lovestudy.growth.presenter.GrowthTemplatePresenterImpl;

import com.netease.nim.yl.R;

/**
 * 成长档案模板
 */
public class GrowthTemplateMainActivity extends BaseGrowthActivity<GrowthTemplatePresenter> implements GrowthTemplateView {

    @BindView(butterknife.R.id.icon)
    public ImageView icon;
    @BindView(R.id.iv_school_name)
    public ImageView ivSchoolName;
    @BindView(R.id.iv_bottom)
    public ImageView ivBottom;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.iv_growth_subject)
    public ImageView ivGrowthSubject;
    @BindView(R.id.tv_class_year)
    public TextView tvClassYear;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_school_name)
    public LinearLayout llSchoolName;
    @BindView(R.id.btn_share)
    public ImageButton btnShare;
    @BindView(R.id.video_layout)
    public LinearLayout videoLayout;
    @BindView(R.id.tv_school_name)
    public TextView tv_schoolName;

    @OnClick(R.id.llGrowthTemplateTV)
    public void onViewClicked() {
        // Showing the detail is left entirely to the presenter.
        presenter.showDetail();
    }

    @Override
    public void loadContent() {
    }

    @Override
    public void showSubjects(List<GrowthFileList.GrowthFileItem> growthSubjects) {
        // Empty paths are skipped and unlisted type codes are ignored. Codes 0, 1 and 5 fill the
        // same kinds of views as on the bottom page; the bottom image uses code 4 here but 6
        // there, and code 2 fills the school-name image.
        for (int i = 0; i < growthSubjects.size(); i++) {
            String path = growthSubjects.get(i).getUrl();
            String type = growthSubjects.get(i).getType();
            if (TextUtils.isEmpty(path))
                continue;
            switch (type) {
                case "2":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivSchoolName);
                    break;
                case "0":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, icon);
                    break;
                case "4":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivBottom);
                    break;
                case "5":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivLine);
                    break;
                case "1":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivGrowthSubject);
                    break;

            }
        }
    }


    @Override
    public void createPresenter() {

        presenter = new GrowthTemplatePresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        // Asks the presenter for the page's info.
        presenter.loadInfo();

    }

    @Override
    public int getLayoutId() {
        return R.layout.growth_template_view;
    }

    @Override
    public void initView() {
        super.initView();
        // The video row is removed from the layout, while the share button turns invisible but
        // keeps its space.
        videoLayout.setVisibility(View.GONE);
        btnShare.setVisibility(View.INVISIBLE);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showStudent(SimpleStudent student) {
        // The school-name row is shown only when the school name is non-empty and contains the
        // fixed substring checked here; otherwise it is removed from the layout. Name, class and
        // year are set in either case.
        String schoolName = student.getSchoolname();
        if (!TextUtils.isEmpty(schoolName) && schoolName.contains("九峰")) {
            tv_schoolName.setText(schoolName);
            llSchoolName.setVisibility(View.VISIBLE);
        }else
            llSchoolName.setVisibility(View.GONE);
        tvName.setText(student.getName());
        tvClass.setText(student.getClassName());
        tvClassYear.setText(student.getClassYear());

    }
}
