/*
 * Full-screen page that plays one resource video inside the drag-preview host and shows its
 * author, title, comment count and an optional attached file. startDragPreview stores the source
 * type in a static field and hands the host a one-item list of view, data and fragment class. The
 * host later supplies that data object, which onPageShown reads to fill the views and start
 * looping playback. Close, destroy and lifecycle callbacks pause, resume or release the player,
 * and the comment dialog writes a new count back through setCommentText.
 */
package com.yl.lovestudy.mvp.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.FilePreviewActivity;
import com.yl.lovestudy.widget.dragview.BaseDragFragment;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;

import com.yl.lovestudy.mvp.contract.ResourceVideoPresenter;
import com.yl.lovestudy.mvp.contract.ResourceVideoView;

import com.yl.lovestudy.mvp.presenter.ResourceVideoPresenterImpl;

public class ResourceVideoFragment extends BaseDragFragment<ResourceVideoPresenter>
        implements ResourceVideoView {

    @BindView(R.id.resource_video_player)
    public TvVideoPlayer mSoonCoverVideo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.iv_user)
    public CircleImageView iVUserFace;
    @BindView(R.id.iv_file_open)
    public ImageButton openFile;
    @BindView(R.id.iv_comment)
    public ImageButton ivComment;
    @BindView(R.id.tv_comment)
    public TextView tvComment;

    /**
     * Static so it is already set when the host builds the fragment. Each call to startDragPreview
     * overwrites it for every instance, and both onPageShown and the comment dialog read it.
     */
    public static String sourceType; // 来源类型，为 "f" 时隐藏评论

    public static void startDragPreview(
            Activity activity,
            View dragView,
            NodeContent msgBean,
            String type) {
        sourceType = type;
        // The three lists hold one entry each, so the view, data and fragment class line up at
        // index 0, which is the index passed to start.
        final ArrayList<View> views = new ArrayList<>();
        final ArrayList<Object> contents = new ArrayList<>();
        final ArrayList<Class> classes = new ArrayList<>();
        classes.add(ResourceVideoFragment.class);
        contents.add(msgBean);
        views.add(dragView);
        DragViewActivity.start(activity, 0, new DragViewActivity.DragDataProvider() {
            @Override
            public ArrayList<View> getListView() {
                return views;
            }

            @Override
            public ArrayList<Object> getFragmentData() {
                return contents;
            }

            @Override
            public ArrayList<Class> getFragmentClasses() {
                return classes;
            }

            @Override
            public void onPagerReady() {

            }

            @Override
            public boolean onBackPressed() {
                return true;
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * Passed to the comment dialog as a callback so the dialog can replace the count label.
     */
    private void setCommentText(String text) {
        tvComment.setText(text);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        presenter = new ResourceVideoPresenterImpl(this);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public View getScaleView() {
        // Null before the layout is inflated; after that, the frame with id fl.
        return rootView == null ? null : rootView.findViewById(R.id.fl);
    }

    @OnClick(R.id.iv_close)
    public void onClosedClicked() {
        // Releasing before finishHost stops playback at once rather than waiting for onDestroy,
        // which calls releaseVideo again.
        releaseVideo();
        finishHost();
    }

    @OnClick(R.id.iv_comment)
    public void onCommentClicked() {
        final NodeContent bean = (NodeContent) data;
        // Data may not have been delivered yet; in that case the tap does nothing.
        if (bean == null) return;
        ResourceCommentDialog commentDialog = new ResourceCommentDialog(getActivity(), bean, sourceType, this::setCommentText);
        commentDialog.show();
    }

    @Override
    public void onDragStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resource_video;
    }

    @Override
    public void onDestroy() {
        releaseVideo();
        super.onDestroy();
    }

    @OnClick(R.id.iv_file_open)
    public void onFileOpenClicked() {
        // Pauses the video so it does not keep playing behind the preview. The file URL is the
        // base URL plus the node's relative file path.
        mSoonCoverVideo.onVideoPause();
        final NodeContent bean = (NodeContent) data;
        FilePreviewActivity.start(activity, Constant.getBaseUrl() + bean.getFilePath());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check because the lifecycle callback can run while the views are not bound.
        if (mSoonCoverVideo != null)
            mSoonCoverVideo.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSoonCoverVideo != null)
            mSoonCoverVideo.onVideoResume(true);
    }

    @Override
    public void onPageShown() {
        NodeContent bean = (NodeContent) data;
        if (bean == null) return;

        String title = bean.getName();
        String url = bean.getMedia().getUrl();

        tvName.setText(bean.getAuthorName());
        String videoTitle = bean.getContent();
        // The node's content text is used as the title and falls back to its name when empty; for
        // example, content "" and name "Lesson 1" shows "Lesson 1".
        if (TextUtils.isEmpty(videoTitle)) videoTitle = title;
        tvVideoTitle.setText(videoTitle);
        tvComment.setText("" + bean.getCommentCount());
        ImageLoaderUtils.getInstance().display(activity, Constant.getBaseUrl() + bean.getAvatarPath(), iVUserFace);

        // The open-file button appears only when the node has a file path.
        if (TextUtils.isEmpty(bean.getFilePath()))
            openFile.setVisibility(View.GONE);
        else
            openFile.setVisibility(View.VISIBLE);
        // This branch only hides views; for any other source type the comment icon and count keep
        // whatever visibility they already had.
        if ("f".equals(sourceType)) {
            ivComment.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }
        // Looping is set before setUp, and startPlayLogic then begins playback of the URL just
        // configured.
        mSoonCoverVideo.setLooping(true);
        mSoonCoverVideo.setUp(url, false, "");
        mSoonCoverVideo.startPlayLogic();
    }

    public void releaseVideo() {
        if (mSoonCoverVideo != null)
            mSoonCoverVideo.release();
    }
}
