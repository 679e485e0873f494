package com.yl.lovestudy.widget;

import android.content.Context;

import com.tencent.smtt.sdk.TbsReaderView;

/**
 * The document reader placed in a scrolling page.
 */
public class MyTbsReaderView extends TbsReaderView {

    public MyTbsReaderView(Context context, ReaderCallback callback) {
        super(context, callback);
    }
}
