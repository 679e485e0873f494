package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The psychology school's home (PsychologicalActivity): its banners and its menu.
 */
public interface PsychologicalView extends IView {
    void showBannerData();

    void refreshMenuData();
}
