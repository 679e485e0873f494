package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The contents of one psychology menu entry (PsychologicalContentActivity).
 */
public interface PsychologicalContentView extends IListView {
}
