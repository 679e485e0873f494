/*
 * Builds the add-evaluation screen in two steps. loadStudents fetches the class list and then
 * always calls loadData. loadData looks up the current student's standard in that list and asks
 * for the evaluation's types. Each type becomes a page fragment whose arguments carry the type,
 * the student uuid and the standard. mStudents is the state both steps share, and the view reads
 * it through getStudentList after updateTitle.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationMainPresenter;
import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationMainView;
import com.yl.lovestudy.evaluation.fragment.AddLevelEvaluationFragment;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The class's evaluated students (getStandardStudentList), and for the student evaluated the
 * types of their evaluation (getLevelEvaluationContents), a page each.
 */
public class AddLevelEvaluationMainPresenterImpl extends AddLevelEvaluationMainPresenter {
    /**
     * Replaced as a whole on each successful class load; on error it keeps what it held.
     */
    private final List<ObserveEvaluationMain> mStudents = new ArrayList<>();

    public AddLevelEvaluationMainPresenterImpl(AddLevelEvaluationMainView view) {
        super(view);
    }

    @Override
    public List<ObserveEvaluationMain> getStudentList() {
        return mStudents;
    }

    @Override
    public void loadStudents() {
        addRx2Destroy(new RxSubscriber<List<ObserveEvaluationMain>>(Api.getStandardStudentList(mView.getClassId())) {
            @Override
            protected void _onNext(List<ObserveEvaluationMain> list) {
                mStudents.clear();
                if (list != null) {
                    mStudents.addAll(list);
                }
                // The title is updated first so it reflects the new list, then the pages load for
                // the current student.
                mView.updateTitle();
                loadData();
            }

            @Override
            protected void _onError(String message) {
                // On failure the pages still load from whatever list is held, so the standard may
                // come back empty.
                mView.updateTitle();
                loadData();
            }
        });
    }

    /**
     * The student's evaluation: the standard the class list gives the student.
     */
    private String standardOf(String studentUuid) {
        // TextUtils.equals tolerates null uuids; the first match wins, and no match gives an empty
        // string.
        for (ObserveEvaluationMain student : mStudents) {
            if (TextUtils.equals(student.getUuid(), studentUuid)) {
                return student.getStandard();
            }
        }
        return "";
    }

    @Override
    public void loadData() {
        // Read once and captured, so every page of this load gets the same student and standard
        // even if the view changes before the reply.
        String studentUuid = mView.getStudentUuid();
        String standard = standardOf(studentUuid);
        addRx2Destroy(new RxSubscriber<List<LevelEvaluationMain>>(Api.getLevelEvaluationContents(studentUuid, standard)) {
            @Override
            protected void _onNext(List<LevelEvaluationMain> list) {
                mView.dismissDialog();
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                if (list != null) {
                    for (LevelEvaluationMain type : list) {
                        // One page per type, in reply order, so titles and fragments stay aligned
                        // index by index; the title comes from the type's name object.
                        titles.add(type.getType_name().getName());
                        Bundle args = new Bundle();
                        args.putSerializable("bean", type);
                        args.putString("String1", studentUuid);
                        args.putString("String2", standard);
                        Fragment page = new AddLevelEvaluationFragment();
                        page.setArguments(args);
                        fragments.add(page);
                    }
                }
                // A null reply gives two empty lists, so the view gets no pages.
                mView.setFragments(titles, fragments);
            }

            @Override
            protected void _onError(String message) {
                // The dialog closes on error too, but setFragments is not called, so the existing
                // pages stay.
                mView.dismissDialog();
                toast(message);
            }
        });
    }
}
