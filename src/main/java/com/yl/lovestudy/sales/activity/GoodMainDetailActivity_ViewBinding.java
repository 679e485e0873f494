/*
 * Binds GoodMainDetailActivity's nine annotated view fields. The constructor runs the base
 * binding, then looks up each view by id in source and assigns it to the target. unbind nulls
 * those same fields before calling the base unbind, and a second call throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class GoodMainDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GoodMainDetailActivity target;

    @UiThread
    public GoodMainDetailActivity_ViewBinding(GoodMainDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has another type,
        // so the field types, ids and activity_good_main_detail must stay in step.
        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rvGoodExt = Utils.findRequiredViewAsType(source, R.id.rv_good_ext, "field 'rvGoodExt'", RecyclerView.class);
        target.submitPrice = Utils.findRequiredViewAsType(source, R.id.submit_price, "field 'submitPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodMainDetailActivity target = this.target;
        // The first unbind nulls this.target, so repeating the call is reported instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views, including the
        // WebView.
        target.ivThumbnail = null;
        target.tvBuy = null;
        target.mWebView = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvOriginalPrice = null;
        target.tvPrice = null;
        target.rvGoodExt = null;
        target.submitPrice = null;

        // The subclass fields are cleared before the base binding releases its own views.
        super.unbind();
    }
}
