package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * Fetches a content's document for the reader, loads the content's comments and sends one.
 */
public abstract class FilePreviewPresenter extends APresenter<FilePreviewView> {

    public FilePreviewPresenter(FilePreviewView view) {
        super(view);
    }

    public abstract void setNodeContent(NodeContent nodeContent);

    public abstract void loadFile(String url);

    public abstract List<Comment> getCommentList();

    public abstract void loadComments(String mode);

    public abstract void submitComment(NodeContent nodeContent, String content, String mode);
}
