package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Fetches the document at an address into the app's files for the reader.
 */
public abstract class IFilePreviewPresenter extends APresenter<IFilePreviewView> {

    public IFilePreviewPresenter(IFilePreviewView view) {
        super(view);
    }

    public abstract void loadFile(String url);
}
