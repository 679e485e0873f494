/*
 * Declares the presenter of a video page: loadDetail takes the whole node, loadComments and
 * sendComment each take a mode string, and getComments hands out the comment list, all left to
 * subclasses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * Records the watch of a video, loads its comments and sends one.
 */
public abstract class VideoDetailPresenter extends APresenter<VideoDetailView> {

    public VideoDetailPresenter(VideoDetailView view) {
        super(view);
    }

    public abstract List<Comment> getComments();

    public abstract void loadDetail(NodeContent node);

    public abstract void loadComments(String mode);

    public abstract void sendComment(NodeContent node, String content, String mode);
}
