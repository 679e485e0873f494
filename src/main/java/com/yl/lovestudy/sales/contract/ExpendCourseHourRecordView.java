/*
 * The consumption screen declares nothing beyond what IView already gives.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface ExpendCourseHourRecordView extends IView {
}
