/*
 * Connects PersonEvaluationMainFragment to its layout. The constructor looks up each of the nine
 * bound views by id in the given root view and stores it in the matching fragment field, and
 * unbind clears those fields again. The quoted field names appear only in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class PersonEvaluationMainFragment_ViewBinding implements Unbinder {
    private PersonEvaluationMainFragment target;

    public PersonEvaluationMainFragment_ViewBinding(PersonEvaluationMainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view cannot be cast to the
        // given class, so the layout must contain all nine ids.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_pjsj = Utils.findRequiredViewAsType(source, R.id.tv_pjsj, "field 'tv_pjsj'", TextView.class);
        target.tv_gcls = Utils.findRequiredViewAsType(source, R.id.tv_gcls, "field 'tv_gcls'", TextView.class);
        target.tv_hdms = Utils.findRequiredViewAsType(source, R.id.tv_hdms, "field 'tv_hdms'", TextView.class);
        target.tv_chsp = Utils.findRequiredViewAsType(source, R.id.tv_chsp, "field 'tv_chsp'", TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
        target.rv_audio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'rv_audio'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonEvaluationMainFragment target = this.target;
        // target is cleared before the fields, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv_pjsj = null;
        target.tv_gcls = null;
        target.tv_hdms = null;
        target.tv_chsp = null;
        target.ll_top = null;
        target.emptyView = null;
        target.mLLContent = null;
        target.rv_audio = null;
    }
}
