/*
 * Pages through the user's comments. When one is selected, it loads the commented content by its
 * id and opens the detail screen that matches that content's type.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.MyCommentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.List;

public class MyCommentsPresenter extends MyCommentContract.Presenter {
    public MyCommentsPresenter(MyCommentContract.View V) {
        super(V);
    }

    @Override
    public void getContentDetail(int position) {
        // The position indexes the loaded comment list, and that comment's getCId picks the
        // content to fetch.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getContentDetail(getDataList().get(position).getCId())){
            @Override
            protected void _onNext(List<NodeContent> homeWorks) {
                // Only the first returned item is opened; an empty response list throws at get(0).
                NodeContent contentDetail = homeWorks.get(0);
                // The content's own type decides which detail view JumpUtils opens, with mContext
                // as the starting context.
                JumpUtils.jumpNodeContentDetailView(mContext, contentDetail, contentDetail.getType());
            }
        });
    }

    @Override
    public void getPageData(boolean refresh) {
        super.getPageData(refresh);
        addRx2Destroy(new RxSubscriber<List<Comment>>(Api.getMyComments(getPage())){
            @Override
            protected void _onNext(List<Comment> comments) {
                setDataList(comments);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                // Paging state is told of the failure before the view shows its error.
                pageFailed();
                mView.loadError();
            }
        });
    }
}
