/*
 * Full-screen short-video page hosted by the drag-preview activity. It plays one node's video in a
 * loop and shows the poster's name, title, avatar, like and comment counts, and like and collect
 * state. startDragPreview passes a one-item view, data and class list to the host, and the host's
 * data object then drives onPageShown. Tap handlers forward like and collect requests to the
 * presenter, and the view-interface callbacks onLikeUpdated and updateCollectIcon redraw those
 * icons with a short popup. Lifecycle and close callbacks pause, resume or release the player.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.widget.dragview.BaseDragFragment;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.widget.ShareDialog;
import com.yl.lovestudy.widget.TipPopup;

import java.util.ArrayList;

import com.yl.lovestudy.mvp.contract.SoonVideoPresenter;
import com.yl.lovestudy.mvp.contract.SoonVideoView;
import com.yl.lovestudy.mvp.presenter.SoonVideoPresenterImpl;

public class SoonVideoFragment extends BaseDragFragment<SoonVideoPresenter>
        implements SoonVideoView {

    @BindView(R.id.video_play)
    public TvVideoPlayer videoPlay;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_like)
    public TextView tvLike; // 点赞人数
    @BindView(R.id.tv_comment)
    public TextView tvComment; // 评论的总数
    @BindView(R.id.iv_like)
    public ImageView iVLike; // 是否点过赞
    @BindView(R.id.iv_collect)
    public ImageView iVCollect; // 是否收藏过
    @BindView(R.id.ll_user_operation)
    public LinearLayout llUserOperation; // 用户的可操作项
    @BindView(R.id.ll_user_like_operation)
    public LinearLayout llUserLikeOperation; // 用户的可操作项
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle; // 视频的标题
    @BindView(R.id.iv_user)
    public CircleImageView iVUserFace; // 头像

    /**
     * Each popup is created on first use, reused afterwards, and sized 60 dp wide.
     */
    public TipPopup likeTip;
    public TipPopup collectTip;

    public static void startDragPreview(
            Activity activity,
            View dragView,
            NodeContent nodeContent) {
        // One entry per list, aligned at index 0, which is the index passed to start.
        final ArrayList<View> views = new ArrayList<>();
        final ArrayList<Object> contents = new ArrayList<>();
        final ArrayList<Class> classes = new ArrayList<>();
        classes.add(SoonVideoFragment.class);
        contents.add(nodeContent);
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
     * Given to the comment dialog as a callback so the dialog can rewrite the count label.
     */
    private void setCommentText(String text) {
        tvComment.setText(text);
    }

    @Override
    public void setCollectClickable(boolean clickable) {
        // Lets the view-interface caller switch collect taps on or off.
        iVCollect.setClickable(clickable);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        presenter = new SoonVideoPresenterImpl(this);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public View getScaleView() {
        // Null until the layout is inflated; otherwise the frame with id fl.
        return rootView == null ? null : rootView.findViewById(R.id.fl);
    }

    @Override
    public void updateCollectIcon(int drawableResId) {
        if (collectTip == null) {
            collectTip = new TipPopup(getContext());
            collectTip.setWidth(DisplayUtils.dip2px(getActivity(), 60));
        }
        // The popup text is chosen by icon: the collected icon gets the success text in the color
        // 0xffd43d3d, and any other resource gets the cancel text in white, both at size 14.
        if (drawableResId == R.mipmap.icon_collection_on) {
            collectTip.setContent(getString(R.string.t_collect_succeed), 0xffd43d3d, 14);
        } else {
            collectTip.setContent(getString(R.string.t_collect_cancel_succeed), Color.WHITE, 14);
        }
        // The popup is shown, anchored to the collect icon, before the icon itself is swapped.
        collectTip.show(iVCollect);
        iVCollect.setImageResource(drawableResId);
    }

    /**
     * Sets the like icon and prepares the popup text but does not show the popup, so onPageShown
     * can use it without a popup; onLikeUpdated shows the popup afterwards.
     */
    public final void updateLikeIcon(NodeContent nodeContent) {
        int like = nodeContent.getLikeState();
        if (likeTip == null) {
            likeTip = new TipPopup(getContext());
            likeTip.setWidth(DisplayUtils.dip2px(getActivity(), 60));
        }
        // Only like state 1 counts as liked; 0 or any other value shows the off icon and the
        // cancel text.
        if (like == 1) {
            iVLike.setImageResource(R.mipmap.icon_circledetails_like_on);
            likeTip.setContent(getString(R.string.t_like_succeed), 0xffd43d3d, 14);
        } else {
            iVLike.setImageResource(R.mipmap.icon_circledetails_like_off);
            likeTip.setContent(getString(R.string.t_like_cancel_succeed), Color.WHITE, 14);
        }
    }

    @OnClick(R.id.iv_close)
    public void onClosedClicked() {
        // Releases first so playback stops before the host finishes; onDestroy releases again.
        releaseVideo();
        finishHost();
    }

    @OnClick(R.id.iv_collect)
    public void onCollectClicked() {
        final NodeContent data = (NodeContent) this.data;
        if (data == null) return;
        presenter.collect(data);
    }

    @OnClick(R.id.iv_comment)
    public void onCommentClicked() {
        final NodeContent data = (NodeContent) this.data;
        if (data == null) return;
        // The dialog receives the node and setCommentText so it can update the comment label.
        VideoCommentDialog commentDialog = new VideoCommentDialog(getActivity(), data, this::setCommentText);
        commentDialog.show();
    }

    @Override
    public void onDragStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_soon_video;
    }

    @Override
    public void onDestroy() {
        // The player is released before the base teardown runs.
        releaseVideo();
        super.onDestroy();
    }

    @OnClick(R.id.iv_like)
    public void onLikeClicked() {
        final NodeContent data = (NodeContent) this.data;
        if (data == null) return;
        // The presenter handles the request; the like count and icon change only when
        // onLikeUpdated runs.
        presenter.like(data);
    }

    @Override
    public void onLikeUpdated(NodeContent nodeContent) {
        tvLike.setText(nodeContent.getLikeCount());
        updateLikeIcon(nodeContent);
        // updateLikeIcon above creates likeTip if needed, so likeTip is non-null here.
        likeTip.show(iVLike);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check because lifecycle callbacks can run while the views are not bound.
        if (videoPlay != null)
            videoPlay.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlay != null)
            videoPlay.onVideoResume(true);
    }

    @OnClick(R.id.iv_share)
    public void onShareClicked() {
        final NodeContent bean = (NodeContent) data;
        if (bean == null) return;
        String id = bean.getId();
        String name = bean.getName();
        // The logo is empty when there is no media; the share dialog receives the id, name and
        // logo.
        String logo = bean.getMedia() == null ? "" : bean.getMedia().getCoverUrl();
        String siteContent = bean.getContent();
        final ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareContent(id, name, logo);
        shareDialog.show();
    }

    @OnClick(R.id.iv_user)
    public void onUserFaceClicked() {
        final NodeContent bean = (NodeContent) data;
        if (bean == null) return;
        String account = bean.getAccount();
        // No chat opens without an account; otherwise a one-to-one session starts with that
        // account.
        if (TextUtils.isEmpty(account)) return;
        SessionHelper.startP2PSession(getContext(), account);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageShown() {
        NodeContent nodeContent = (NodeContent) data;
        // Returns before touching any view when the data, media or URL is missing, so the page
        // stays as laid out.
        if (nodeContent == null) return;
        if (nodeContent.getMedia() == null) return;

        String title = nodeContent.getName();
        String url = nodeContent.getMedia().getUrl();
        if (TextUtils.isEmpty(url)) return;

        // Status picks which action rows show: 0 shows both, 1 hides only the like row, and any
        // other value, for example 2, hides both.
        int state = nodeContent.getStatus();
        if (state == 0) {
            llUserLikeOperation.setVisibility(View.VISIBLE);
            llUserOperation.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            llUserLikeOperation.setVisibility(View.GONE);
            llUserOperation.setVisibility(View.VISIBLE);
        } else {
            llUserLikeOperation.setVisibility(View.GONE);
            llUserOperation.setVisibility(View.GONE);
        }

        // Starts looping playback of the URL before the text views are filled.
        videoPlay.setUp(url, false, "");
        videoPlay.setLooping(true);
        videoPlay.startPlayLogic();

        // The name gets an "@" prefix. The title uses the content and falls back to the name when
        // the content is empty.
        tvName.setText("@" + nodeContent.getUserName());
        String videoTitle = nodeContent.getContent();
        if (TextUtils.isEmpty(videoTitle)) videoTitle = title;
        tvVideoTitle.setText(videoTitle);
        tvComment.setText("" + nodeContent.getCommentCount());
        tvLike.setText(nodeContent.getLikeCount());
        updateLikeIcon(nodeContent);
        iVCollect.setImageResource(nodeContent.getCollectIcon());
        // The avatar URL is used as given, with no base URL prepended.
        ImageLoaderUtils.getInstance().loadImage(activity, nodeContent.getAvatarUrl(), iVUserFace);
    }

    public final void releaseVideo() {
        // The null check lets this run before binding or after unbinding.
        if (videoPlay != null)
            videoPlay.release();
    }
}
