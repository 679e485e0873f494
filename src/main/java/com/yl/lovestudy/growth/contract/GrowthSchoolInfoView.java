/*
 * The school-info screen: the page's files shown as an icon, and the school's text and pictures.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.bean.GrowthSchoolInfo;

import java.util.List;

public interface GrowthSchoolInfoView extends BaseGrowthView {
    void showIcon(List<GrowthFileList.GrowthFileItem> growthFileItems);

    void showSchoolInfo(GrowthSchoolInfo info);
}
