/*
 * Keeps the node and the start position passed in the intent and copies the node's contents into a
 * list for the view, with no network request made.
 */
package com.yl.lovestudy.zlx.presenter;

import android.content.Intent;

import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXNode;
import com.yl.lovestudy.zlx.contract.ZlxVideoDetailContract;

import java.util.ArrayList;
import java.util.List;

public class ZlxVideoDetailPresenter extends ZlxVideoDetailContract.Presenter {
    private List<ZLXContent> mNodeContentList = new ArrayList<>();
    private ZLXNode zlxNode;
    private int mCurPosition = 0;

    public ZlxVideoDetailPresenter(ZlxVideoDetailContract.View view, Intent intent) {
        super(view);
        zlxNode = (ZLXNode) intent.getSerializableExtra("bean");
        // When the "int1" extra is absent, the position falls back to 0.
        mCurPosition = intent.getIntExtra("int1",0);
        // The node's contents must be non-null here, since addAll rejects a null collection.
        mNodeContentList.addAll(zlxNode.getZlxContents());
    }


    @Override
    public List<ZLXContent> getNodeContentList() {
        return mNodeContentList;
    }

    @Override
    public int getCurPosition() {
        return mCurPosition;
    }


}
