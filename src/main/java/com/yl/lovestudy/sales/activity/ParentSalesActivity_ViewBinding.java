/*
 * Attaches ParentSalesActivity's view fields and its three click handlers to the inflated layout,
 * and undoes this in unbind. The constructor looks up each view by id and casts it to the field's
 * type; the description string names the field or method in the error raised when a view is
 * missing. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * nulls the fields, removes the listeners and then lets the base binding clear its own views.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ParentSalesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public ParentSalesActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    public View ivNoticeView;
    public View courseHourInfoView;
    public View questionnaireSurveyView;

    @UiThread
    public ParentSalesActivity_ViewBinding(ParentSalesActivity target ,View subView){
        super(target,subView);
        this.target = target;

        // Reused for each of the three click targets in turn.
        View view;
        target.rvDay = Utils.findRequiredViewAsType(subView, R.id.rv_day, "field 'rvDay'",
                RecyclerView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(subView, R.id.rv_teacher, "field 'rvTeacher'",
                RecyclerView.class);
        target.llTeacher = Utils.findRequiredViewAsType(subView, R.id.ll_teacher, "field 'llTeacher'",
                LinearLayout.class);
        target.rvSubscribeCourse = Utils.findRequiredViewAsType(subView, R.id.rv_subscribe_course, "field 'rvSubscribeCourse'",
                RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(subView, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvEffectiveTime = Utils.findRequiredViewAsType(subView, R.id.tv_effective_time, "field 'tvEffectiveTime'",
                TextView.class);
        // iv_notice is both a field and a click target, so it is found once and then cast, instead
        // of being looked up twice.
        view = Utils.findRequiredView(subView, R.id.iv_notice, "field 'ivNotice' and method 'onNoticeClicked'");
        target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'",
                ImageView.class);
        ivNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoticeClicked();
            }
        });

        target.tvAllPeriod = Utils.findRequiredViewAsType(subView, R.id.tv_all_period, "field 'tvAllPeriod'",
                TextView.class);
        target.tvExpendPeriod = Utils.findRequiredViewAsType(subView, R.id.tv_expend_period, "field 'tvExpendPeriod'",
                TextView.class);
        target.tvResiduePeriod = Utils.findRequiredViewAsType(subView, R.id.tv_residue_period, "field 'tvResiduePeriod'",
                TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(subView, R.id.mRefreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.tvSubscribeCourseTips = Utils.findRequiredViewAsType(subView, R.id.tv_subscribe_course_tips, "field 'tvSubscribeCourseTips'",
                TextView.class);

        // The hours panel and the survey link have no field on the activity; they are looked up
        // only to attach their click handlers.
        view = Utils.findRequiredView(subView,R.id.ll_course_hour_info,"method 'onCourseHourInfoClicked'");
        courseHourInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCourseHourInfoClicked();
            }
        });

        view = Utils.findRequiredView(subView,R.id.tv_questionnaire_survey,"method 'onQuestionnaireSurveyClicked'");
        questionnaireSurveyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuestionnaireSurveyClicked();
            }
        });
    }

    @Override
    public void unbind(){
        ParentSalesActivity target = this.target;
        // A second unbind throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDay = null;
        target.rvTeacher = null;
        target.llTeacher = null;
        target.rvSubscribeCourse = null;
        target.tvName = null;
        target.tvEffectiveTime = null;
        target.ivNotice = null;
        target.tvAllPeriod = null;
        target.tvExpendPeriod = null;
        target.tvResiduePeriod = null;
        target.mRefreshLayout = null;
        target.tvSubscribeCourseTips = null;
        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        ivNoticeView.setOnClickListener(null);
        ivNoticeView = null;
        courseHourInfoView.setOnClickListener(null);
        courseHourInfoView = null;
        questionnaireSurveyView.setOnClickListener(null);
        questionnaireSurveyView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();

    }
}
