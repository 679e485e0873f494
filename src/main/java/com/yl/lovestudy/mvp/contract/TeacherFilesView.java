package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.NodeContent;

import java.util.List;

/**
 * The list of a teacher's files under one score item.
 */
public interface TeacherFilesView extends IView {
    void showFiles(List<NodeContent> contents);
}
