/*
 * Handles an article detail page: toggling a thumb-up, posting a comment, loading consultation and
 * picture consultation data, and voting. Each request is wrapped in an RxSubscriber registered
 * with addRx2Destroy, and results go to the view or to Toasts. Voting reloads the consultation
 * afterwards so the view gets fresh data.
 */
package com.yl.lovestudy.mvp.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ConsultInfo;
import com.yl.lovestudy.bean.ConsultPicInfo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.WebViewContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.HorizontalColumnView;

/**
 * 文章详情presenter
 */

public class WebViewPresenter extends WebViewContract.Presenter {


    public WebViewPresenter(WebViewContract.View view) {
        super(view);
    }

    @Override
    public void thumbUp(final NodeContent nodeContent, final View view) {
        // The view is enabled again on error, and on success only when it is an ImageView.
        view.setClickable(false); //防止极速点击

        // flag is the state being requested, the opposite of the current thumb.
        final String flag = getThumbParams(nodeContent.getThumb());
        addRx2Destroy(new RxSubscriber<String>(Api.thumbUp(nodeContent.getNode_id(), nodeContent.getId(), flag)) {
            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, "\u70b9\u8d5e\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
                view.setClickable(true);
                super._onError(message);
            }

            @Override
            protected void _onNext(String s) {
                if (view instanceof ImageView) {
                    // For example, flag "1" with a count of 5 shows the on icon and a count of 6,
                    // while flag "0" with a count of 5 shows the off icon and 4. The node's thumb
                    // and count are updated to match, so the next tap sends the opposite flag.
                    int src = Integer.parseInt(flag) == 1 ? R.mipmap.icon_circledetails_like_on : R.mipmap.icon_circledetails_like_off;
                    ((ImageView) view).setImageResource(src);
                    view.setTag(flag);
                    view.setClickable(true);
                    nodeContent.setThumb(Integer.parseInt(flag));
                    int count = nodeContent.getThumb_count();
                    count = Integer.parseInt(flag) == 1 ? ++count : --count;
                    mView.updataThumbNum(String.valueOf(count));
                    nodeContent.setThumb_count(count);

                }
            }
        });
    }

    @Override
    public void addComment(String remark, String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(remark, id)) {

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, "\u53d1\u5e03\u8bc4\u8bba\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(String s) {
                mView.toast("\u53d1\u5e03\u8bc4\u8bba\u6210\u529f,\u7b49\u5f85\u5ba1\u6838!");
                mView.updataCommentNum(1);
            }
        });
    }

    @Override
    public void requestConsultInfo(String id) {
        addRx2Destroy(new RxSubscriber<ConsultInfo>(Api.getConsultInfo(id)) {
            @Override
            protected void _onNext(ConsultInfo consultInfo) {
                mView.responseConsultInfo(consultInfo);
            }
        });
    }

    @Override
    public void requestConsultPicInfo(String id) {
        addRx2Destroy(new RxSubscriber<ConsultPicInfo>(Api.getConsultPicInfo(id)) {
            @Override
            protected void _onNext(ConsultPicInfo consultInfo) {
                mView.responseConsultPicInfo(consultInfo);

            }
        });
    }

    @Override
    public void tvVoteConsult(String conId, String cou_id, final ColumnView mColumnView, final HorizontalColumnView mHorizontalColumnView, int position) {

        addRx2Destroy(new RxSubscriber<String>(Api.tvVoteConsult(conId, cou_id)) {

            @Override
            protected void _onNext(String s) {
                // Reloads using cou_id, not conId, as the consultation id.
                requestConsultInfo(cou_id);
                Toast.makeText(mContext, "\u6295\u7968\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 点赞接口需要的参数
     */
    /*该条想的点赞状态，也就是点赞服务器需要的传递参数  0:取消点赞 1:点赞*/
    private String getThumbParams(int flag) {
        // Any state other than 1, such as 0, maps to "1", so an item that is not liked gets liked.
        return flag == 1 ? "0" : "1";
    }


}
