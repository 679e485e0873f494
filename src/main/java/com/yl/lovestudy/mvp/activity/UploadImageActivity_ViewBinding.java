/*
 * Binds UploadImageActivity's views. The constructor looks up each required view in the inflated
 * source, stores it in the activity's public fields, and attaches debounced click listeners that
 * call the release and cancel methods. unbind undoes all of this once: it nulls the fields,
 * removes both listeners and then clears the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

public class UploadImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public UploadImageActivity target;

    public View releaseView;
    public View cancelView;

    @UiThread
    public UploadImageActivity_ViewBinding(UploadImageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtContent'", EmoticonsEditText.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", MyEmojiView.class);
        // The release view is found once and serves both as the field and as the click source. It
        // is kept in releaseView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onTvReleaseClicked'");
        target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
        this.releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvReleaseClicked();
            }
        });
        target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'mEtStuName'", EditText.class);
        target.mRvReleaseType = Utils.findRequiredViewAsType(source, R.id.rv_release_type, "field 'mRvReleaseType'", RecyclerView.class);
        target.openRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'openRadio'", RadioGroup.class);
        target.openBtn = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'openBtn'", RadioButton.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", RadioButton.class);
        // tv_cancel has no field in the activity, only a click handler, so cancelView is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");

        this.cancelView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UploadImageActivity target = this.target;
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mRvImage = null;
        target.mEmojiView = null;
        target.mTvRelease = null;
        target.mEtStuName = null;
        target.mRvReleaseType = null;
        target.openRadio = null;
        target.openBtn = null;
        target.closeBtn = null;

        // Removing the listeners stops the views from holding a path back to the activity after
        // unbinding.
        this.releaseView.setOnClickListener(null);
        this.releaseView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

        super.unbind();
    }
}
