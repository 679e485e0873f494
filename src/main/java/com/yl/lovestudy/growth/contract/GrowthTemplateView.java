/*
 * The template screen: the page's files as pictures, and the child's details.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.bean.SimpleStudent;
import com.yl.lovestudy.growth.bean.GrowthFileList;

import java.util.List;

public interface GrowthTemplateView extends BaseGrowthView {
    void showSubjects(List<GrowthFileList.GrowthFileItem> growthSubjects);

    void showStudent(SimpleStudent student);
}
