package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A content's document in the reader, with the content's comments (FilePreviewWithCommonActivity).
 */
public interface FilePreviewView extends IView {
    void setTitleFromNode(String fileExtName);

    void showFile(String filePath, String fileExtName);

    void showOpenError();

    void refreshComments();
}
