package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * What BaseGrowthActivity offers its presenter: the title, the directory's name and the page bar.
 */
public interface BaseGrowthView extends IView {
    void setMainTitle(String mainTitle);

    void setProgressEnabled(boolean enabled);

    void setTotalPages(int pages);

    void setDirectoryName(String name);
}
