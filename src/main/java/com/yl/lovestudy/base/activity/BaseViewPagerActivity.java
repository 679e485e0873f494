package com.yl.lovestudy.base.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.widget.EmptyView;

import java.util.Arrays;
import java.util.List;

/**
 * A screen of tabbed pages (the other versions' base): the pages come from getFragments and
 * getTitles in initData, or later through setupPages/setPages; until then, or when the two don't
 * match, the empty view shows, and tapping it calls onEmptyViewClicked.
 */
public abstract class BaseViewPagerActivity<P extends APresenter> extends BaseActivity<P> {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public EmptyView mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_view_pager;
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout.setupWithViewPager(mViewPager);
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(v -> onEmptyViewClicked());
        }
    }

    @Override
    public void initData() {
        setupPages(getTitles(), getFragments());
    }

    public Fragment[] getFragments() {
        return createFragments();
    }

    public String[] getTitles() {
        String[] titles = createTitles();
        return titles != null ? titles : getTabTitles();
    }

    public Fragment[] createFragments() {
        return null;
    }

    public String[] createTitles() {
        return null;
    }

    public String[] getTabTitles() {
        return null;
    }

    public void setupPages(String[] titles, Fragment[] fragments) {
        if (titles != null && fragments != null) {
            setupViewPager(Arrays.asList(titles), Arrays.asList(fragments));
        }
    }

    public void setPages(String[] titles, Fragment[] fragments) {
        setupPages(titles, fragments);
    }

    public void initTabs(String[] titles, Fragment[] fragments) {
        setupPages(titles, fragments);
    }

    public void initViewPager(String[] titles, Fragment[] fragments) {
        setupPages(titles, fragments);
    }

    /**
     * Shows the pages when there is at least one and each has a title; one page hides the tabs.
     */
    public void setupViewPager(List<String> titles, List<Fragment> fragments) {
        if (titles == null || fragments == null || fragments.isEmpty() || titles.size() != fragments.size()) {
            return;
        }
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments));
        mTabLayout.setVisibility(fragments.size() == 1 ? View.GONE : View.VISIBLE);
    }

    public void onEmptyViewClicked() {
    }
}
