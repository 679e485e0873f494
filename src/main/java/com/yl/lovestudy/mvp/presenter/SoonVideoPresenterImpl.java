/*
 * Toggles like and collect on one video's NodeContent, writing the new state into that same object
 * only after the server call succeeds, then asking the view to redraw. On error the content is
 * left unchanged and a toast matching the requested direction is shown. Collect disables its
 * button until the answer arrives, while like sends without any such guard.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.SoonVideoPresenter;
import com.yl.lovestudy.mvp.contract.SoonVideoView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The video's like (likeState 1 = liked, likeCount as text) and collect: the content changes only
 * when the server took it.
 */
public class SoonVideoPresenterImpl extends SoonVideoPresenter {

    public SoonVideoPresenterImpl(SoonVideoView view) {
        super(view);
    }

    @Override
    public void like(final NodeContent content) {
        // The requested state is worked out before the call and captured, so both success and
        // error know which way was asked.
        final int next = content.getLikeState() == 1 ? 0 : 1;
        addRx2Destroy(new RxSubscriber<String>(Api.thumbUp(content.getNode_id(), content.getId(), String.valueOf(next))) {
            @Override
            protected void _onNext(String s) {
                int count;
                try {
                    // likeCount is text, and anything that does not parse counts as 0. Example:
                    // "12" liked becomes "13", "0" unliked stays "0" because of the max, and "abc"
                    // liked becomes "1".
                    count = Integer.parseInt(content.getLikeCount());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                count = next == 1 ? count + 1 : Math.max(0, count - 1);
                content.setLikeState(next);
                content.setLikeCount(String.valueOf(count));
                mView.onLikeUpdated(content);
            }

            @Override
            protected void _onError(String message) {
                mView.toast(next == 1 ? R.string.t_like_failed : R.string.t_like_cancel_failed);
            }
        });
    }

    @Override
    public void collect(final NodeContent content) {
        // The requested status comes from the content itself; on error, "1" picks the
        // collect-failed toast and any other value picks the cancel-failed toast.
        final String next = content.getWillCollectStatus();
        mView.setCollectClickable(false);
        addRx2Destroy(new RxSubscriber<String>(Api.saveCollect(content.getId(), next)) {
            @Override
            protected void _onNext(String s) {
                mView.setCollectClickable(true);
                content.switchCollectStatus();
                mView.updateCollectIcon(content.getCollectIcon());
            }

            @Override
            protected void _onError(String message) {
                mView.setCollectClickable(true);
                mView.toast("1".equals(next) ? R.string.t_collect_failed : R.string.t_collect_cancel_failed);
            }
        });
    }
}
