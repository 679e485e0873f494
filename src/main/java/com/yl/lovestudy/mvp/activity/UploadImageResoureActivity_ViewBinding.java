/*
 * Connects the activity's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it to the field's type, and for seven clickable views installs a
 * debouncing listener that calls the matching activity method. Those seven views are also kept in
 * this object's fields so that unbind can detach them. unbind nulls every bound field on the
 * activity, removes the seven listeners, then runs the base unbind; a second call throws because
 * target is already null.
 */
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

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.RatioImageView;
import com.yl.lovestudy.widget.emoji.MyEmojiView;

import sj.keyboard.widget.EmoticonsEditText;

public class UploadImageResoureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public UploadImageResoureActivity target;

  /**
   * Each View field keeps a clickable view so unbind can remove its listener later.
   */
  public View tvReleaseView;

  public View tvCancelView;

  public View typeView;

  public View addVideoView;

  public View deleteVideoView;

  public View addFileView;

  public View deleteFileView;

  @UiThread
  public UploadImageResoureActivity_ViewBinding(UploadImageResoureActivity target, View source) {
    // The base binding runs first for the views BaseActivity declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmoticonsEditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", MyEmojiView.class);
    View view;
    // For clickable views the view is found once, cast for the field, stored here, then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onTvReleaseClicked'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    tvReleaseView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap does not trigger the release twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReleaseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_campus_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_campus_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onTypeClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClicked();
      }
    });
    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RecyclerView.class);
    target.rvType2 = Utils.findRequiredViewAsType(source, R.id.rv_type2, "field 'rvType2'", RecyclerView.class);
    target.rvType3 = Utils.findRequiredViewAsType(source, R.id.rv_type3, "field 'rvType3'", RecyclerView.class);
    target.rvsLayout = Utils.findRequiredViewAsType(source, R.id.rv_s_layout, "field 'rvsLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_monitor_pic, "field 'ivIcon'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onVideoClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", RatioImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_video, "field 'ivDeleteVideo' and method 'onDeleteVideoClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_del_video, "field 'ivDeleteVideo'", ImageView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The two delete handlers take the clicked view; the other handlers take no argument.
        target.onDeleteVideoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addFile' and method 'onFileClicked'");
    target.addFile = Utils.castView(view, R.id.add_file, "field 'addFile'", RatioImageView.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_file, "field 'ivDeleteFile' and method 'onDeleteFileClicked'");
    target.ivDeleteFile = Utils.castView(view, R.id.iv_del_file, "field 'ivDeleteFile'", ImageView.class);
    deleteFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteFileClicked(v);
      }
    });
    target.txtFile = Utils.findRequiredViewAsType(source, R.id.txt_file, "field 'txtFile'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadImageResoureActivity target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity lives on.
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

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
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

    // The base class unbinds its own fields last.
    super.unbind();
  }
}
