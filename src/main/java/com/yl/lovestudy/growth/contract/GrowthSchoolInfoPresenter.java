/*
 * Contract for the school-info page: the shared page logic plus requestData for the school's own
 * content.
 */
package com.yl.lovestudy.growth.contract;

import android.content.Intent;

public abstract class GrowthSchoolInfoPresenter extends BaseGrowthPresenter<GrowthSchoolInfoView> {

    public GrowthSchoolInfoPresenter(GrowthSchoolInfoView view, Intent intent) {
        super(view, intent);
    }

    public abstract void requestData();
}
