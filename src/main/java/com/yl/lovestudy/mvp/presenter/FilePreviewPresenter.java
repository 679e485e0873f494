/*
 * Turns a document address into a local file. loadFile names the file from the address and shows
 * that name as the title at once. It then downloads on the I/O thread into a "files" folder of the
 * cache and hands the saved path to the view on the main thread. download is static, and
 * FilePreviewPresenterImpl calls it too.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.mvp.contract.IFilePreviewPresenter;
import com.yl.lovestudy.mvp.contract.IFilePreviewView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the document into the app's cache, then hands it to the reader under its file name;
 * an address that can't be fetched is told as an error.
 */
public class FilePreviewPresenter extends IFilePreviewPresenter {

    public FilePreviewPresenter(IFilePreviewView view, Intent intent) {
        super(view);
    }

    @Override
    public void loadFile(String url) {
        // An empty or null address ends here, with no title and no download.
        if (TextUtils.isEmpty(url)) {
            mView.showOpenError();
            return;
        }
        // Drops any query and fragment before naming, so ".../docs/a.pdf?v=2#p1" gives "a.pdf".
        String path = url.replaceFirst("[?#].*$", "");
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        mView.showTitle(fileName);
        // A given name maps to the same cache file each time, so a later download of it overwrites
        // the earlier copy.
        File file = new File(new File(mContext.getCacheDir(), "files"), fileName);
        addRx2Destroy(Observable.fromCallable(() -> download(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> mView.showFile(saved.getAbsolutePath(), fileName),
                        error -> mView.showOpenError()));
    }

    static File download(String url, File file) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx code fails the call, which reaches showOpenError through the subscriber's
            // error branch; an address OkHttp can't parse fails the same way.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // Creates the cache's "files" folder on first use, since FileOutputStream can't create
            // a file in a missing folder.
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }
    }
}
