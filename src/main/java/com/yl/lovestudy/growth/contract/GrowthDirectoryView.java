/*
 * The directory screen's hooks: redraw the node list, toggle saving, show the record's text.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface GrowthDirectoryView extends IView {
    void refresh();

    void setSaveEnabled(boolean enabled);

    void showContent(String content);
}
