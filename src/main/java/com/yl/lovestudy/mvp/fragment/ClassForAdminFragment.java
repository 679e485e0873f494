/*
 * Shows every class from the presenter as scrollable tabs over a ViewPager, with a title line
 * above them. initMVP creates the presenter, and initView immediately asks it for all classes. The
 * results arrive through setTitle and through setViewPagerData, which builds one page per title
 * and fragment pair. onRetry requests the classes again after the base retry has run.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.fragment.BaseViewPagerFragment;
import com.yl.lovestudy.mvp.contract.FgClassForAdminContract;
import com.yl.lovestudy.mvp.presenter.FgClassForAdminPresenter;

import java.util.List;

public class ClassForAdminFragment extends BaseViewPagerFragment<FgClassForAdminContract.Presenter>
        implements FgClassForAdminContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initMVP() {
        mPresenter = new FgClassForAdminPresenter(this);
    }

    @Override
    protected void initView() {
        mPresenter.getAllClass();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        mPresenter.getAllClass();
    }

    @Override
    public void setTitle(String className) {
        mTvTitle.setText(className);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void setViewPagerData(List<String> allTitles,
                                 List<Fragment> allFragments) {
        // Any null, empty or mismatched pair of lists leaves the pager and empty view as they
        // were. For example, 3 titles with 2 fragments returns early.
        if (allTitles == null || allFragments == null) return;

        int size = allFragments.size();
        int titleSize = allTitles.size();

        if (size == 0 || titleSize == 0) return;
        if (size != titleSize) return;

        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getChildFragmentManager(),
                allTitles,
                allFragments));
        // only one page: hide the tabs
        if (size == 1) {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_for_admin;
    }

    @Override
    public String[] getTitles() {
        return null;
    }
}
