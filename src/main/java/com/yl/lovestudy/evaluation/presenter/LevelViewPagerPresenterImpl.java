/*
 * Loads the student's evaluations for the bean uuid the view supplies, gives each one a title, and
 * builds one LevelEvaluationViewPagerFragment page per evaluation. The titles and pages go to the
 * view together in one call. mTabs holds the same evaluations in page order, so a position from
 * the view indexes both mTabs and the tab titles. rename changes a title on the server and then at
 * that position.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.contract.LevelViewPagerPresenter;
import com.yl.lovestudy.evaluation.contract.LevelViewPagerView;
import com.yl.lovestudy.evaluation.fragment.LevelEvaluationViewPagerFragment;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's evaluations (getStandardStatistics), each a level-evaluation page titled as the
 * student's evaluation list titles them.
 */
public class LevelViewPagerPresenterImpl extends LevelViewPagerPresenter {
    /**
     * Cleared and refilled on each load; getTabs returns this same list, not a copy.
     */
    private final List<PersonalEvaluationMain> mTabs = new ArrayList<>();

    public LevelViewPagerPresenterImpl(LevelViewPagerView view) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<PersonalEvaluationMain>>(Api.getStandardStatistics(mView.getBeanUuid())) {
            @Override
            protected void _onNext(List<PersonalEvaluationMain> list) {
                // Reset so that a reload does not keep earlier tabs; a null list gives no pages,
                // but the view is still called with empty lists.
                mTabs.clear();
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                if (list != null) {
                    for (PersonalEvaluationMain evaluation : list) {
                        // A comprehensive evaluation always gets the fixed title, even if the
                        // server sent one. Any other evaluation keeps a non-empty title and
                        // otherwise falls back to its getCdate value followed by a fixed suffix.
                        if (evaluation.isComprehensiveEvaluation()) {
                            evaluation.setTitle("综合评价");
                        } else if (TextUtils.isEmpty(evaluation.getTitle())) {
                            evaluation.setTitle(String.format("%s的评价", evaluation.getCdate()));
                        }
                        mTabs.add(evaluation);
                        titles.add(evaluation.getTitle());
                        // Each page gets the evaluation itself, the student's uuid and the final
                        // title, so a page's title matches its tab.
                        Bundle args = new Bundle();
                        args.putSerializable("bean", evaluation);
                        args.putString("String1", mView.getBeanUuid());
                        args.putString("String2", evaluation.getTitle());
                        Fragment page = new LevelEvaluationViewPagerFragment();
                        page.setArguments(args);
                        fragments.add(page);
                    }
                }
                mView.onTabsLoaded(titles, fragments);
            }
        });
    }

    @Override
    public List<PersonalEvaluationMain> getTabs() {
        return mTabs;
    }

    @Override
    public void rename(int position, String id, String name) {
        addRx2Destroy(new RxSubscriber<String>(Api.renameStandard(id, name)) {
            @Override
            protected void _onNext(String s) {
                // The shown title changes only after the server accepts the name; on error the tab
                // keeps its old title.
                mView.updateTabTitle(position, name);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }
}
