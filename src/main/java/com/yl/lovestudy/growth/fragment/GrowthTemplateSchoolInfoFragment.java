/*
 * Shows a page of formatted text, up to four pictures and an icon, as an activity built on
 * BaseGrowthActivity whose presenter is made from the launching intent and asked for data in
 * initData. The GrowthSchoolInfoView callbacks render what they are given: showSchoolInfo fills
 * txt and the photo slots, showIcon fills icon. initView must run before showSchoolInfo, since it
 * builds the photo slot list that showSchoolInfo indexes.
 */
package com.yl.lovestudy.growth.fragment;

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

import com.yl.lovestudy.R;
import com.yl.lovestudy.growth.activity.BaseGrowthActivity;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.bean.GrowthSchoolInfo;

import com.yl.lovestudy.growth.contract.GrowthSchoolInfoPresenter;
import com.yl.lovestudy.growth.contract.GrowthSchoolInfoView;

import com.yl.lovestudy.growth.presenter.GrowthSchoolInfoPresenterImpl;

public class GrowthTemplateSchoolInfoFragment extends BaseGrowthActivity<GrowthSchoolInfoPresenter> implements GrowthSchoolInfoView {

    @BindView(R.id.ll_top)
    public RelativeLayout llTop;
    @BindView(R.id.icon)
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
     * Photo slots in display order, built by initView. Slot i shows the i-th comma-separated
     * picture path, and it needs at least four views to match the loop bound in showSchoolInfo.
     */
    public List<ImageView> ivList;


    @Override
    public void showSchoolInfo(GrowthSchoolInfo schoolInfo) {
        if (schoolInfo != null) {
            // getContent and getPictures are called without null checks, so both must be non-null.
            // Empty content leaves txt unchanged.
            if (!schoolInfo.getContent().isEmpty()) {
                // Every CRLF becomes a line break plus two non-breaking spaces, and two more go in
                // front, so each paragraph starts indented. For example, "a\r\nb" becomes
                // "&nbsp;&nbsp;a<br />&nbsp;&nbsp;b". A lone "\n" is left as is, and HTML shows it
                // as a space.
                String html = schoolInfo.getContent().replace("\r\n", "<br />&nbsp;&nbsp;");
                txt.setText(Html.fromHtml("&nbsp;&nbsp;" + html));
            }

            String[] attrFiles = new String[0];
            // With no pictures the array stays empty, the loop below runs zero times, and the
            // image views keep what they showed before.
            if (!schoolInfo.getPictures().isEmpty()) {
                attrFiles = schoolInfo.getPictures().split(",");
            }

            // Only the first four paths are used, each appended to Constant.getBaseUrl(). For
            // "a.jpg,,b.jpg,c.jpg,d.jpg" iv1 gets a.jpg, iv2 is skipped for the empty entry, iv3
            // and iv4 get b.jpg and c.jpg, and d.jpg is dropped.
            for (int i = 0; i < 4 && i < attrFiles.length; i++) {
                if (!attrFiles[i].isEmpty()) {
                    ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + attrFiles[i], ivList.get(i));
                }
            }
        }
    }

    @Override
    public void showIcon(List<GrowthFileList.GrowthFileItem> iconList) {
        if (iconList != null && iconList.size() > 0) {
            for (int i = 0; i < iconList.size(); i++) {
                String filePath = iconList.get(i).getUrl();
                String type = iconList.get(i).getType();
                // Only items with a non-empty url and type "0" are loaded. Every match goes to the
                // single icon view in list order.
                if (!TextUtils.isEmpty(filePath) && "0".equals(type)) {
                    ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + filePath, icon);
                }
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new GrowthSchoolInfoPresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        presenter.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_school_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The order of the adds decides which picture index each view shows: index 0 goes to iv1.
        ivList = new ArrayList<>();
        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);
        ivList.add(iv4);
        tvDirectoryName.setTypeface(typeface);
        // INVISIBLE rather than GONE, so the hidden share button still keeps its space in the
        // layout.
        btnShare.setVisibility(View.INVISIBLE);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void loadContent() {
        // GONE hides the bottom image and also removes its space from the layout.
        ivBottom.setVisibility(View.GONE);
        txt.setTypeface(typeface);
    }
}
