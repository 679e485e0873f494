/*
 * Binds the five views of EvaluationTeacherActivity into its fields and routes taps on submit and
 * tv_selectTeacher to the matching handlers. Both clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears the fields, removes the listeners and then clears the base
 * bindings; a second call throws because target is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class EvaluationTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
    public EvaluationTeacherActivity target;

    /**
     * Holds the submit view so unbind can remove its listener.
     */
    public View submitView;

    /**
     * Holds the teacher picker link so unbind can remove its listener.
     */
    public View selectTeacherView;

    @UiThread
    public EvaluationTeacherActivity_ViewBinding(final EvaluationTeacherActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws with the quoted description if the id is missing or the view
        // has another type, so the activity never starts with a null field.
        target.mImgUserFace = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mImgUserFace'",
                ImageView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'",
                TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", EditText.class);

        View view;
        // Debounced, so a rapid double tap on submit calls the handler once.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitEvaluationDataClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitEvaluationDataClicked();
            }
        });
        // Tapping here starts the teacher picker, again behind a debouncing listener.
        view = Utils.findRequiredView(source, R.id.tv_selectTeacher, "method 'onSelectTeacherClicked'");
        selectTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTeacherClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationTeacherActivity target = this.target;
        // target is the bound flag; once unbind has nulled it, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgUserFace = null;
        target.mTvTeacherName = null;
        target.mRecyclerView = null;
        target.tvClass = null;
        target.contents = null;

        // Both listeners are removed so the views no longer refer to the activity through the
        // anonymous listeners.
        submitView.setOnClickListener(null);
        submitView = null;
        selectTeacherView.setOnClickListener(null);
        selectTeacherView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
