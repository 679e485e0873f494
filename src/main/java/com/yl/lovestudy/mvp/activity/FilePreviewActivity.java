/*
 * Opens a document by URL and shows it with a TbsReaderView placed in a frame layout. start puts
 * the URL into the intent, and initData passes it to the presenter, which calls back with
 * showTitle, showFile or showOpenError. initView must create readerView before showFile or
 * onDestroy use it. The empty view holds the status text until the file opens.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.EmptyView;

import java.io.File;

import com.yl.lovestudy.mvp.contract.IFilePreviewPresenter;
import com.yl.lovestudy.mvp.contract.IFilePreviewView;

import com.yl.lovestudy.mvp.presenter.FilePreviewPresenter;

public class FilePreviewActivity extends BaseActivity<IFilePreviewPresenter> implements IFilePreviewView, TbsReaderView.ReaderCallback {

    @BindView(R.id.view_layout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;
    public TbsReaderView readerView;



    @Override
    public void initPresenter() {
        presenter = new FilePreviewPresenter(this, getIntent());

    }

    /**
     * The URL goes under "String1", the same key initData reads, so callers should open this
     * screen through this method.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("String1", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    @Override
    public void initData() {
        presenter.loadFile(getIntent().getStringExtra("String1"));
    }

    @Override
    public void initView() {
        mEmptyView.setText("正在打开文件");
        readerView = new TbsReaderView(this, this);
        mFrameLayout.addView(readerView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showOpenError() {
        mEmptyView.setText("打开文件失败");
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showFile(String path, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + File.separator + "temp");
        // preOpen is given the extension alone; when it returns false the reader stays hidden and
        // the empty view keeps showing its status text.
        boolean result = readerView.preOpen(getFileExtension(fileName), false);
        Log.d("print", "查看文档---" + result);
        if (result) {

            mEmptyView.setVisibility(View.GONE);
            readerView.setVisibility(View.VISIBLE);
            readerView.openFile(bundle);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            readerView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the text after the last dot: "report.pdf" gives "pdf", "a.tar.gz" gives "gz", and
     * "README", null or "" give "".
     */
    public final String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int i = fileName.lastIndexOf('.');
        if (i > -1) {
            return fileName.substring(i + 1);
        }
        return "";

    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the reader after super.onDestroy still needs readerView set, so initView must
        // have run.
        readerView.onStop();
    }
}
