/*
 * Connects LevelEvaluationMainActivity's view fields and three click handlers to the views found
 * under a source view, and undoes both on unbind. The constructor first looks up every field, then
 * attaches click listeners to the select-video, select-photo and back views, keeping those views
 * so unbind can detach them. unbind may run only once per binding; a second call throws.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.AlbumCoverView;

/**
 * Butter Knife binding: fills the activity's view fields and wires its buttons; unbind() clears them again.
 */
public class LevelEvaluationMainActivity_ViewBinding implements Unbinder {
    /**
     * target is set to null in unbind and serves as the sign that the binding is still live.
     */
    private LevelEvaluationMainActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewbtn_selectVideo;
    private View viewbtn_selectPhoto;
    private View viewiv_back;

    public LevelEvaluationMainActivity_ViewBinding(LevelEvaluationMainActivity target) {
        // For an activity, the lookups start at the window's decor view, so the content view must
        // already be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public LevelEvaluationMainActivity_ViewBinding(final LevelEvaluationMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.mTvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTvVideoPlayer'", TvVideoPlayer.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        target.iv_userFace = Utils.findRequiredViewAsType(source, R.id.iv_userFace, "field 'iv_userFace'", ImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
        target.mAlbumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'mAlbumCoverView'", AlbumCoverView.class);
        // Click targets are found with findRequiredView because a plain View is enough to attach a
        // listener.
        viewbtn_selectVideo = Utils.findRequiredView(source, R.id.btn_selectVideo, "method 'onSelectVideoClicked'");
        // DebouncingOnClickListener ignores a click that comes before it has re-enabled itself
        // after the previous one, so a quick double tap calls onSelectVideoClicked once.
        viewbtn_selectVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectVideoClicked();
            }
        });
        viewbtn_selectPhoto = Utils.findRequiredView(source, R.id.btn_selectPhoto, "method 'onSelectPhotoClicked'");
        viewbtn_selectPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPhotoClicked();
            }
        });
        viewiv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
        viewiv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LevelEvaluationMainActivity target = this.target;
        // Copying target into a local before clearing the field lets this call still reach the
        // activity, while any repeat call sees null and fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mTvVideoPlayer = null;
        target.mIvPhoto = null;
        target.ll_right = null;
        target.rvPeople = null;
        target.rvVideo = null;
        target.iv_userFace = null;
        target.tv_userName = null;
        target.tv_age = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_sex = null;
        target.tv_className = null;
        target.mAlbumCoverView = null;
        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view field is set to null.
        viewbtn_selectVideo.setOnClickListener(null);
        viewbtn_selectVideo = null;
        viewbtn_selectPhoto.setOnClickListener(null);
        viewbtn_selectPhoto = null;
        viewiv_back.setOnClickListener(null);
        viewiv_back = null;
    }
}
