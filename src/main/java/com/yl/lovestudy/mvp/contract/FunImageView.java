package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The pictures of a fun quiz, one a page (FunImageActivity).
 */
public interface FunImageView extends IView {
}
