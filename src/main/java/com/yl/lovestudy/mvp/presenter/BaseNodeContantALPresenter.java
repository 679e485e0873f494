package com.yl.lovestudy.mvp.presenter;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.widget.GoodView;

import java.util.Calendar;

public class BaseNodeContantALPresenter<V extends IListView,D extends NodeContent> extends AListPresenter<V, NodeContent> {

    public final static int PAGE_SIZE = 10;
    //点击太频繁时间限制
    public final static int MIN_CLICK_DELAY_TIME = 1000;

    protected int mPage = 1;
    protected boolean mIsRefresh = false;
    private GoodView mGoodViewLike;
    private GoodView mGoodViewCollect;
    private long lastClickTime = 0;
    /**
     * Kept as V so subclasses can call V's own methods without a cast.
     */
    protected V mView;

    public BaseNodeContantALPresenter(V mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Only works when logged in. Otherwise it opens the login screen. position must be a valid
     * index into getDataList().
     */
    public void saveCollect(final int position, final ImageView ivLike, final TextView tvLike) {
        if (App.getInstance().getConfig().isLogin()) {
            final NodeContent nodeContent = getDataList().get(position);
            // Captured before the request so the error toast matches the action that was tried.
            // "1" means the request was to collect, and anything else means cancel.
            final String willCollectStatus = nodeContent.getWillCollectStatus();
            addRx2Destroy(new RxSubscriber<String>(Api.saveCollect(nodeContent.getId(), willCollectStatus)) {
                @Override
                protected void _onNext(String o) {
                    // Local status flips only after the server accepts the change.
                    nodeContent.switchCollectStatus();
                    int resId = nodeContent.getCollectIcon();
                    ivLike.setImageResource(resId);
                    if (mGoodViewCollect == null) {
                        mGoodViewCollect = new GoodView(mContext);
                        mGoodViewCollect.setDistance(DisplayUtils.dip2px(mContext, 60));
                    }
                    // The icon after the switch decides the message. Only a cancel calls
                    // cancelCollectSuccess, the hook subclasses override.
                    if(resId==R.mipmap.icon_collection_on){
                        mGoodViewCollect.setTextInfo(mContext.getString(R.string.t_collect_succeed), 0xFFFFBE16, 12);
                    }else{
                        mGoodViewCollect.setTextInfo(mContext.getString(R.string.t_collect_cancel_succeed), Color.GRAY, 12);
                        cancelCollectSuccess(position);
                    }
                    mGoodViewCollect.show(ivLike);
                }

                @Override
                protected void _onError(String message) {
                    if("1".equals(willCollectStatus)){
                        mView.toast(R.string.t_collect_failed);
                    }else{
                        mView.toast(R.string.t_collect_cancel_failed);
                    }
                }
            });
        } else {
            JumpUtils.launchLogin(mContext);
        }
    }


    /**
     * Throttled to one request per 1000 ms. If a click is accepted at t=5000, a click at 5800 is
     * refused and one at 6001 is accepted.
     */
    public void thumbUp(final int position, final ImageView ivLike, final TextView tvLike) {
        Log.d("thumbUp", "thumbUp: ");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            final NodeContent nodeContent = getDataList().get(position);
            final String willLikeStatus = nodeContent.getWillLikeStatus();
            addRx2Destroy(new RxSubscriber<String>(Api.thumbUp(nodeContent.getNode_id(), nodeContent.getId(), willLikeStatus), mView) {
                @Override
                protected void _onNext(String o) {
                    // The timer is reset when the request finishes, so the next click is never
                    // throttled once an answer has arrived.
                    lastClickTime = 0;
                    String tvText = nodeContent.switchLikeStatus();
                    tvLike.setText(tvText);
                    int resId = nodeContent.getLickIcon();
                    ivLike.setImageResource(resId);
                    // The tag holds the status that was sent, not the one now shown.
                    ivLike.setTag(willLikeStatus);
                    if (resId==R.mipmap.icon_circledetails_like_on) {
                        if (mGoodViewLike == null) {
                            mGoodViewLike = new GoodView(mContext);
                            mGoodViewLike.setDistance(DisplayUtils.dip2px(mContext, 60));
                            mGoodViewLike.setImage(R.mipmap.icon_circledetails_like_on);
                        }
                        mGoodViewLike.show(ivLike);
                        mView.toast(R.string.t_like_succeed);
                    } else {
                        mView.toast(R.string.t_like_cancel_succeed);
                    }
                    mView.changeItem(position);
                }

                @Override
                protected void _onError(String message) {
                    lastClickTime = 0;
                    if("1".equals(willLikeStatus)){
                        mView.toast(R.string.t_like_failed);
                    }else{
                        mView.toast(R.string.t_like_cancel_failed);
                    }
                }
            });
        } else {
            mView.toast("点击太频繁，请稍后重试！");
            // A refused click still closes any open dialog.
            mView.dismissDialog();
        }
    }

    /**
     * Called after a successful cancel of a collect. It does nothing here.
     */
    protected void cancelCollectSuccess(int position) {
    }

    /**
     * A content of the list tapped: its detail, as the content lists open it.
     */
    public void onItemClick(android.view.View view, int position) {
        NodeContent nodeContent = getDataList().get(position);
        JumpUtils.jumpNodeContentDetailView(mContext, nodeContent, nodeContent.getType());
    }
}
