package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The teacher picker's screen.
 */
public interface TeacherSelectView extends IView {
}
