package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.School;

import java.util.List;

/**
 * The contents waiting for release (WaitReleaseActivity), school by school.
 */
public interface WaitReleaseView extends IListView {
    String getSchoolId();

    void showSchools(List<School> schools);
}
