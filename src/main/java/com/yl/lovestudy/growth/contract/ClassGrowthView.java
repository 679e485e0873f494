package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IListView;

import java.util.ArrayList;

public interface ClassGrowthView extends IListView {
    void showPickerPopup(ArrayList<String> years);

    /**
     * The year picked, or empty when none is.
     */
    String getDateText();
}
