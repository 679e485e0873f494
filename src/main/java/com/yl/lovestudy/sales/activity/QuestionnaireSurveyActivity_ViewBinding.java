/*
 * Connects QuestionnaireSurveyActivity's view fields to views found under the given source view,
 * and routes clicks on the survey-list view to onMySurveyClicked. The constructor calls the base
 * binding first, and unbind clears this class's references before calling the base unbind,
 * reversing that order. Each required lookup throws if its id is missing or has the wrong type,
 * and the message names the quoted field or method.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class QuestionnaireSurveyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    public QuestionnaireSurveyActivity target;

    @UiThread
    public QuestionnaireSurveyActivity_ViewBinding(final QuestionnaireSurveyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
        target.rvRhythm = Utils.findRequiredViewAsType(source, R.id.rv_rhythm, "field 'rvRhythm'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.rlIntendedCourse = Utils.findRequiredViewAsType(source, R.id.rl_intended_course, "field 'rlIntendedCourse'", RelativeLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etMonthNum = Utils.findRequiredViewAsType(source, R.id.etMonthNum, "field 'etMonthNum'", EditText.class);
        target.etIntendedCourse = Utils.findRequiredViewAsType(source, R.id.et_intended_course, "field 'etIntendedCourse'", EditText.class);
        target.etCourseTime = Utils.findRequiredViewAsType(source, R.id.et_course_time, "field 'etCourseTime'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);

        // Kept in mySurveyView so that unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.tv_survey_list, "method 'onMySurveyClicked'");
        mySurveyView = view;
        // DebouncingOnClickListener drops further clicks until the current one is handled, so a
        // quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onMySurveyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireSurveyActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the bound views.
        target.rvDay = null;
        target.rvRhythm = null;
        target.btnSubmit = null;
        target.rlIntendedCourse = null;
        target.etUserName = null;
        target.etMonthNum = null;
        target.etIntendedCourse = null;
        target.etCourseTime = null;
        target.etDesc = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        mySurveyView.setOnClickListener(null);
        mySurveyView = null;

        super.unbind();
    }

    public View mySurveyView;
}
