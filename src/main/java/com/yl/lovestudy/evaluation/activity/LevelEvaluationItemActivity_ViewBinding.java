/*
 * Binds LevelEvaluationItemActivity's tree and item RecyclerViews and wires its complete and sure
 * buttons to their handler methods when constructed. unbind undoes all of it. view7 and view8 keep
 * the two buttons so unbind can detach their click listeners, and target doubles as the flag for
 * whether unbind has already run.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class LevelEvaluationItemActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LevelEvaluationItemActivity target;
    public View view7;
    public View view8;

    @UiThread
    public LevelEvaluationItemActivity_ViewBinding(LevelEvaluationItemActivity levelEvaluationItemActivity, View view) {
        super(levelEvaluationItemActivity, view);
        this.target = levelEvaluationItemActivity;
        levelEvaluationItemActivity.mTreeRvView = Utils.findRequiredViewAsType(view, R.id.treeRvView, "field 'mTreeRvView'", RecyclerView.class);
        levelEvaluationItemActivity.mRvItem = Utils.findRequiredViewAsType(view, R.id.rvItem, "field 'mRvItem'", RecyclerView.class);
        // Each button gets a DebouncingOnClickListener, which ignores rapid repeat clicks, so a
        // quick double tap does not submit twice or run the sync twice.
        View findRequiredView = Utils.findRequiredView(view, R.id.complete_btn, "method 'onCompleteBtnClicked'");
        this.view7 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                levelEvaluationItemActivity.onCompleteBtnClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sure_btn, "method 'onSureBtnClicked'");
        this.view8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                levelEvaluationItemActivity.onSureBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LevelEvaluationItemActivity levelEvaluationItemActivity = this.target;
        if (levelEvaluationItemActivity == null) {
            // A second unbind call lands here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        levelEvaluationItemActivity.mTreeRvView = null;
        levelEvaluationItemActivity.mRvItem = null;
        // Detaching the listeners drops their references to the activity along with the cleared
        // fields.
        this.view7.setOnClickListener(null);
        this.view7 = null;
        this.view8.setOnClickListener(null);
        this.view8 = null;
        super.unbind();
    }
}
