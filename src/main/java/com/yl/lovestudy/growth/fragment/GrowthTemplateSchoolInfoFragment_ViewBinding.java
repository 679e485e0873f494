/*
 * Binds the views of GrowthTemplateSchoolInfoFragment through Butter Knife. The constructor first
 * lets the base binding set the inherited views, then finds each id in the source view and stores
 * the cast result in the matching public field of the target. unbind reverses this: it nulls every
 * field set here and then calls the base unbind. The target is held only between those two calls.
 */
package com.yl.lovestudy.growth.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.growth.activity.BaseGrowthActivity_ViewBinding;

public class GrowthTemplateSchoolInfoFragment_ViewBinding extends BaseGrowthActivity_ViewBinding {
    /**
     * Becomes null once unbind has run, and the check in unbind relies on this.
     */
    public GrowthTemplateSchoolInfoFragment target;

    @UiThread
    public GrowthTemplateSchoolInfoFragment_ViewBinding(GrowthTemplateSchoolInfoFragment target, View source) {
        super(target, source);
        this.target = target;

        // A missing id, or a view of another type, makes findRequiredViewAsType throw, with the
        // quoted field name in the message.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.ivMl = Utils.findRequiredViewAsType(source, R.id.iv_ml, "field 'ivMl'", ImageView.class);
        target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
        target.llMlLeft = Utils.findRequiredViewAsType(source, R.id.ll_ml_left, "field 'llMlLeft'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        target.ivGrowthSubject = Utils.findRequiredViewAsType(source, R.id.iv_growth_subject, "field 'ivGrowthSubject'", ImageView.class);
        target.tvDirectoryName = Utils.findRequiredViewAsType(source, R.id.tv_directoryName, "field 'tvDirectoryName'", TextView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);

        // These four must be bound before the activity's initView copies them into ivList, or the
        // list would hold nulls.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    }

    @Override
    public void unbind() {
        GrowthTemplateSchoolInfoFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.icon = null;
        target.ivBottom = null;
        target.ivLine = null;
        target.ivMl = null;
        target.tvMl = null;
        target.llMlLeft = null;
        target.btnShare = null;
        target.llBottom = null;
        target.ivGrowthSubject = null;
        target.tvDirectoryName = null;
        target.txt = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;

        // Base bindings are cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
