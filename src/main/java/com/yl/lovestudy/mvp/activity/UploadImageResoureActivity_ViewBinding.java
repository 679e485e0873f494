package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.RatioImageView;
import com.yl.lovestudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * This binds the activity's views and click handlers by id, and unbind undoes it.
 */
public class UploadImageResoureActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UploadImageResoureActivity target;

  public View tvReleaseView;

  public View tvCancelView;

  public View typeView;

  public View addVideoView;

  public View deleteVideoView;

  public View addFileView;

  public View deleteFileView;

  @UiThread
  public UploadImageResoureActivity_ViewBinding(UploadImageResoureActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, 2131362343, "field 'mEtContent'", EmoticonsEditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, 2131363454, "field 'mRvImage'", RecyclerView.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, 2131362316, "field 'mEmojiView'", MyEmojiView.class);
    // A single local is reused for every view that also gets a click handler.
    View view;
    view = Utils.findRequiredView(source, 2131364018, "field 'mTvRelease' and method 'onTvReleaseClicked'");
    target.mTvRelease = Utils.castView(view, 2131364018, "field 'mTvRelease'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    tvReleaseView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReleaseClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131363851, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, 2131363851, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, 2131362365, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, 2131362047, "field 'btnType' and method 'onTypeClicked'");
    target.btnType = Utils.castView(view, 2131362047, "field 'btnType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClicked();
      }
    });
    target.rvType1 = Utils.findRequiredViewAsType(source, 2131363482, "field 'rvType1'", RecyclerView.class);
    target.rvType2 = Utils.findRequiredViewAsType(source, 2131363483, "field 'rvType2'", RecyclerView.class);
    target.rvType3 = Utils.findRequiredViewAsType(source, 2131363484, "field 'rvType3'", RecyclerView.class);
    target.rvsLayout = Utils.findRequiredViewAsType(source, 2131363486, "field 'rvsLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, 2131362325, "field 'emptyLayout'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, 2131362701, "field 'ivIcon'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, 2131362668, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, 2131361896, "field 'addVideo' and method 'onVideoClicked'");
    target.addVideo = Utils.castView(view, 2131361896, "field 'addVideo'", RatioImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362689, "field 'ivDeleteVideo' and method 'onDeleteVideoClicked'");
    target.ivDeleteVideo = Utils.castView(view, 2131362689, "field 'ivDeleteVideo'", ImageView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through to handlers that take a View parameter.
        target.onDeleteVideoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361895, "field 'addFile' and method 'onFileClicked'");
    target.addFile = Utils.castView(view, 2131361895, "field 'addFile'", RatioImageView.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362688, "field 'ivDeleteFile' and method 'onDeleteFileClicked'");
    target.ivDeleteFile = Utils.castView(view, 2131362688, "field 'ivDeleteFile'", ImageView.class);
    deleteFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteFileClicked(v);
      }
    });
    target.txtFile = Utils.findRequiredViewAsType(source, 2131364167, "field 'txtFile'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadImageResoureActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mEtContent = null;
    target.mRvImage = null;
    target.mEmojiView = null;
    target.mTvRelease = null;
    target.tvCancel = null;
    target.etTitle = null;
    target.btnType = null;
    target.rvType1 = null;
    target.rvType2 = null;
    target.rvType3 = null;
    target.rvsLayout = null;
    target.emptyLayout = null;
    target.ivIcon = null;
    target.ivArrow = null;
    target.addVideo = null;
    target.ivDeleteVideo = null;
    target.addFile = null;
    target.ivDeleteFile = null;
    target.txtFile = null;

    // The listeners capture the activity, so removing them lets the views stop referencing it.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    deleteVideoView.setOnClickListener(null);
    deleteVideoView = null;
    addFileView.setOnClickListener(null);
    addFileView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
