/*
 * Binds the pager and the close button to PreviewActivity's fields when constructed, and nulls
 * them in unbind before the base binding clears its own views. A second unbind throws, because the
 * cleared target is null.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding{

    public PreviewActivity target;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        super(target, source);

        // Held until unbind; null marks the bindings as cleared.
        this.target = target;
        //视频页面ViewPager
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.mViewPager,"field 'mViewPager'",
                ViewPager2.class);
        //关闭
        target.ivClose = Utils.findRequiredViewAsType(source,R.id.iv_close,"field 'ivClose'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.ivClose = null;

        super.unbind();
    }
}
