package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A course's page in the web view (CourseScaleHtmlDetailActivity).
 */
public interface WebDetailView extends IView {
}
