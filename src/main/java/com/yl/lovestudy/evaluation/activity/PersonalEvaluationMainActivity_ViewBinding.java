/*
 * Binds PersonalEvaluationMainActivity's views in the Butter Knife style. The constructor finds
 * each bound id under the source view, casts it to the field's type and assigns it, then wires
 * iv_back to onViewBackClicked. unbind reverses this by clearing every field and the click
 * listener, and it may run only once.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class PersonalEvaluationMainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this null check guards against a second unbind.
     */
    private PersonalEvaluationMainActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View ivBackView;

    public PersonalEvaluationMainActivity_ViewBinding(PersonalEvaluationMainActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalEvaluationMainActivity_ViewBinding(final PersonalEvaluationMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // field name is used in that error message.
        target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);

        target.mTvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTvVideoPlayer'", TvVideoPlayer.class);
        target.iv_videoBg = Utils.findRequiredViewAsType(source, R.id.iv_videoBg, "field 'iv_videoBg'", ImageView.class);
        target.iv_userFace = Utils.findRequiredViewAsType(source, R.id.iv_userFace, "field 'iv_userFace'", ImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a double tap calls onViewBackClicked once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalEvaluationMainActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_className = null;
        target.tv_userName = null;
        target.tv_age = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_sex = null;

        target.mTvVideoPlayer = null;
        target.iv_videoBg = null;
        target.iv_userFace = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.rvVideo = null;

        // Removing the listener stops the back button from holding a reference to the activity
        // after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
