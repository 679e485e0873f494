/*
 * Binds the eight course-detail views of CourseScaleHtmlActivity after the base list binding, and
 * clears them on unbind. Each lookup throws if the layout lacks the id or the view has another
 * type, so the layout must hold all eight. Unbinding twice throws, because the first call nulls
 * target before it clears the fields.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.ExpandableTextView;

public class CourseScaleHtmlActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public CourseScaleHtmlActivity target;

  @UiThread
  public CourseScaleHtmlActivity_ViewBinding(CourseScaleHtmlActivity target, View source) {
    // The parent binds the list views first.
    super(target, source);

    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandableTextView.class);
    target.mTvNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'mTvNowMoney'", TextView.class);
    target.mTvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'mTvOriginalMoney'", TextView.class);
    target.mImgRmb = Utils.findRequiredViewAsType(source, R.id.img_rmb, "field 'mImgRmb'", ImageView.class);
    target.mTvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'mTvGoodInfo'", TextView.class);
    target.mTvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'mTvClickNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseScaleHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.mTvTag = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvNowMoney = null;
    target.mTvOriginalMoney = null;
    target.mImgRmb = null;
    target.mTvGoodInfo = null;
    target.mTvClickNum = null;

    // The base list fields are cleared last.
    super.unbind();
  }
}
