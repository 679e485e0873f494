/*
 * Shows the bottom page of a growth-record template. Given a list of file items, showSubjects
 * loads each item's image from the base URL plus its path into the view chosen by the item's type
 * code. The add button and the share button are hidden during setup, and the other view callbacks
 * here do nothing.
 */
package com.yl.lovestudy.growth.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.SimpleStudent;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

import com.yl.lovestudy.growth.bean.GrowthFileList;

import com.yl.lovestudy.growth.contract.GrowthTemplatePresenter;
import com.yl.lovestudy.growth.contract.GrowthTemplateView;

import com.yl.lovestudy.growth.presenter.GrowthTemplatePresenterImpl;

/**
 * 成长档案模板
 * 底部模版
 */
public class GrowthTemplateBottomActivity extends BaseGrowthActivity<GrowthTemplatePresenter> implements GrowthTemplateView {

    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(butterknife.R.id.icon)
    public ImageView icon;
    @BindView(R.id.ivBottom)
    public ImageView ivBottom;
    @BindView(R.id.ivLine)
    public ImageView ivLine;
    @BindView(R.id.ivGrowthSubject)
    public ImageView ivGrowthSubject;
    @BindView(R.id.ivTxt)
    public ImageView ivTxt;
    @BindView(R.id.btn_share)
    public ImageButton btnShare;

    @Override
    public void loadContent() {

    }

    @Override
    public void showSubjects(List<GrowthFileList.GrowthFileItem> growthSubjects) {
        // Items with an empty url are skipped, and type codes other than the five listed change no
        // view. A later item of the same type is displayed into the same view after the earlier
        // one.
        for (int i = 0; i < growthSubjects.size(); i++) {
            String path = growthSubjects.get(i).getUrl();
            String type = growthSubjects.get(i).getType();
            if (TextUtils.isEmpty(path))
                continue;
            switch (type) {

                case "0":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, icon);
                    break;
                case "1":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivGrowthSubject);
                    break;
                case "3":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivTxt);
                    break;
                case "5":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivLine);
                    break;
                case "6":
                    ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + path, ivBottom);
                    break;

            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void showStudent(SimpleStudent student) {

    }

    @Override
    public void createPresenter() {

        // The presenter is built from the launching intent.
        presenter = new GrowthTemplatePresenterImpl(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.growth_template_view_bottom;
    }

    @Override
    public void initView() {
        // Base setup runs first. Then the add button is removed from the layout, while the share
        // button turns invisible but keeps its space.
        super.initView();
        addBtn.setVisibility(View.GONE);
        btnShare.setVisibility(View.INVISIBLE);
    }


}
