/*
 * Shows a school information page of the growth book, built from a presenter that is created with
 * the launching intent. initData asks the presenter for data, and results come back through
 * showIcon and showSchoolInfo. showSchoolInfo turns the content text into indented HTML and loads
 * up to four comma-separated pictures into iv1 to iv4. It indexes imageViews, which initView
 * fills, so initView must have run before those results arrive. The share button is hidden and the
 * bottom image removed from layout.
 */
package com.yl.lovestudy.growth.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.netease.nim.yl.R;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.bean.GrowthSchoolInfo;

import com.yl.lovestudy.growth.contract.GrowthSchoolInfoPresenter;
import com.yl.lovestudy.growth.contract.GrowthSchoolInfoView;

import com.yl.lovestudy.growth.presenter.GrowthSchoolInfoPresenterImpl;

public class GrowthTemplateSchoolInfoActivity extends BaseGrowthActivity<GrowthSchoolInfoPresenter> implements GrowthSchoolInfoView {

    @BindView(R.id.ll_top)
    public RelativeLayout llTop;
    @BindView(butterknife.R.id.icon)
    public ImageView icon;
    @BindView(R.id.iv_bottom)
    public ImageView ivBottom;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.iv_ml)
    public ImageView ivMl;
    @BindView(R.id.tv_ml)
    public TextView tvMl;
    @BindView(R.id.ll_ml_left)
    public LinearLayout llMlLeft;
    @BindView(R.id.btn_share)
    public ImageButton btnShare;
    @BindView(R.id.ll_bottom)
    public RelativeLayout llBottom;
    @BindView(R.id.iv_growth_subject)
    public ImageView ivGrowthSubject;
    @BindView(R.id.tv_directoryName)
    public TextView tvDirectoryName;
    @BindView(R.id.txt)
    public TextView txt;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.iv4)
    public ImageView iv4;
    /**
     * Null until initView; index i maps picture i to the i-th image view.
     */
    public List<ImageView> imageViews;

    @Override
    public void createPresenter() {
        // What the presenter requests depends on the intent this screen was started with.
        presenter = new GrowthSchoolInfoPresenterImpl(this,getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_school_info;
    }

    @Override
    public void initData() {
        // The presenter reports back through the view callbacks below, such as showSchoolInfo.
        presenter.requestData();
    }

    @Override
    public void initView() {
        super.initView();
        // Filled in fixed order, so the first picture always goes to iv1.
        imageViews=new ArrayList<>();
        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        tvDirectoryName.setTypeface(typeface);
        // INVISIBLE keeps the button's space in the layout, unlike GONE below.
        btnShare.setVisibility(View.INVISIBLE);
    }

    @Override
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void loadContent() {
        ivBottom.setVisibility(View.GONE);
        // typeface is inherited from the base activity.
        txt.setTypeface(typeface);
    }

    @Override
    public void showIcon(List<GrowthFileList.GrowthFileItem> growthFileItems) {
        // A null or empty list changes nothing.
        if (growthFileItems != null && growthFileItems.size() > 0) {
            String path=null;
            String type=null;
            for (int i = 0; i < growthFileItems.size(); i++) {
                path=growthFileItems.get(i).getUrl();
                type=growthFileItems.get(i).getType();
                // Only entries whose type is "0" and whose url is non-empty are loaded; every
                // match loads into the same icon view, with the relative url appended to the base
                // url.
                if (!TextUtils.isEmpty(path) && "0".equals(type)) {
                    ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + path, icon);
                }
            }
        }
    }

    @Override
    public void showSchoolInfo(GrowthSchoolInfo info) {
        // Starting empty means the loop loads nothing when there are no pictures.
        String[] pics=new String[0];
        if (info != null) {
            // getContent must be non-null; an empty string leaves txt as it was.
            if(!info.getContent().isEmpty()){
                // For example, "a\r\nb" becomes "&nbsp;&nbsp;a<br />&nbsp;&nbsp;b", which indents
                // every paragraph by two spaces.
                String content=info.getContent().replace("\r\n","<br />&nbsp;&nbsp;");
                txt.setText(Html.fromHtml("&nbsp;&nbsp;"+content));
            }
            if(!info.getPictures().isEmpty()){
                // For example, "a.jpg,,b.jpg" gives three entries with an empty middle one, while
                // trailing empty entries are dropped by split.
                pics=info.getPictures().split(",");
            }
            // Up to four comma-separated pictures, one per image view
            for (int i = 0; i < 4 && i < pics.length; i++) {
                // An empty entry still uses up its slot, so "a.jpg,,b.jpg" fills iv1 and iv3 and
                // leaves iv2 untouched.
                if(!pics[i].isEmpty()){
                    ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + pics[i], imageViews.get(i));
                }
            }
        }
    }
}
