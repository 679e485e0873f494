package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.NodeContent;

/**
 * A short video's page in the drag viewer (SoonVideoFragment): like and collect.
 */
public interface SoonVideoView extends IView {
    void setCollectClickable(boolean clickable);

    void updateCollectIcon(int drawableResId);

    void onLikeUpdated(NodeContent nodeContent);
}
