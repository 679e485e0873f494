package com.yl.lovestudy.evaluation.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * Adding a level evaluation for a student: a page per evaluation type; the student switched
 * among the class's.
 */
public interface AddLevelEvaluationMainView extends IView {
    String getStudentUuid();

    String getClassId();

    /** The class's students are known: the name shows, with the switch when there are several. */
    void updateTitle();

    void setFragments(List<String> titles, List<Fragment> fragments);
}
