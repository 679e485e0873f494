/*
 * Backs a content's preview page. loadFile downloads the document through
 * FilePreviewPresenter.download and shows it. loadComments and submitComment keep a comment list
 * that the view reads through getCommentList. setNodeContent must run before loadComments, because
 * the comments are requested by that content's id.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FilePreviewPresenter;
import com.yl.lovestudy.mvp.contract.FilePreviewView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The content's document, downloaded into the cache for the reader (the title from the content,
 * else the file's name), and the content's comments.
 */
public class FilePreviewPresenterImpl extends FilePreviewPresenter {
    /**
     * Set by setNodeContent; loadComments reads its id.
     */
    private NodeContent mNodeContent;
    /**
     * getCommentList hands out this one instance; each load clears and refills it in place, so a
     * holder of it sees the new comments.
     */
    private final List<Comment> mComments = new ArrayList<>();

    public FilePreviewPresenterImpl(FilePreviewView view) {
        super(view);
    }

    @Override
    public void setNodeContent(NodeContent nodeContent) {
        mNodeContent = nodeContent;
    }

    @Override
    public void loadFile(String url) {
        // The name is everything after the last '/'; an address with no '/' is used whole, since
        // lastIndexOf gives -1 and substring then starts at 0.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        mView.setTitleFromNode(fileName);
        File file = new File(new File(mContext.getCacheDir(), "files"), fileName);
        // Downloads on the I/O thread and delivers the file or the error on the main thread.
        addRx2Destroy(Observable.fromCallable(() -> com.yl.lovestudy.mvp.presenter.FilePreviewPresenter.download(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> mView.showFile(saved.getAbsolutePath(), fileName),
                        error -> mView.showOpenError()));
    }

    @Override
    public List<Comment> getCommentList() {
        return mComments;
    }

    @Override
    public void loadComments(String mode) {
        // mode goes to the server unchanged; a failure only shows a toast and leaves the old
        // comments on screen.
        addRx2Destroy(new RxSubscriber<List<Comment>>(Api.getComments(mNodeContent.getId(), mode)) {
            @Override
            protected void _onNext(List<Comment> comments) {
                mComments.clear();
                mComments.addAll(comments);
                mView.refreshComments();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void submitComment(NodeContent nodeContent, String content, String mode) {
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(nodeContent.getId(), content, mode)) {
            @Override
            protected void _onNext(String result) {
                mView.toast("评论成功");
                // Reloads with the same mode so the new comment shows in the list.
                loadComments(mode);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
