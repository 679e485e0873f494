package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A resource video's page in the drag viewer (ResourceVideoFragment).
 */
public interface ResourceVideoView extends IView {
}
