package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.PlayRoomAnswer;

import java.util.List;

/**
 * The answers of one evaluation, the room as title, loading and error states.
 */
public interface TeacherEvaluateDetailView extends IView {

    void showAnswers(List<PlayRoomAnswer> answers);

    void showTitle(String title);

    void showLoading();

    void showError();
}
