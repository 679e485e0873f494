package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A document shown in the reader (FilePreviewActivity).
 */
public interface IFilePreviewView extends IView {
    void showTitle(String title);

    void showFile(String path, String fileName);

    void showOpenError();
}
