/*
 * Shows a ContentBean passed in the intent as a tabbed pager of ContentFragment pages. initView
 * builds one page per entry in the bean's titles, or one untitled page when there are none. Every
 * page gets the bean's name, its own title and the bean's fragment flag as arguments. setupTabs
 * and setupViewPager check the two arrays, install a FragmentWithTitleAdapter and choose how the
 * tab bar shows.
 */
package com.yl.lovestudy.zd.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.zd.fragment.ContentFragment;

import java.util.Arrays;
import java.util.List;

import com.yl.lovestudy.bean.ContentBean;

public class ContentActivity extends BaseViewPagerActivity<APresenter> {

    @Override
    public void initView() {
        // The intent must carry a ContentBean under the key "bean"; with no bean, getName is
        // called on null.
        ContentBean bean = (ContentBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.getName());
        List<String> numTitles = bean.getTitles();
        // A null or empty title list gives a single page: the tab bar is hidden and the page's
        // "String2" argument is an empty string.
        if (numTitles == null || numTitles.size() <= 0) {
            mTabLayout.setVisibility(View.GONE);
            Fragment[] fragments = new Fragment[1];
            Bundle bundle = new Bundle();
            Fragment contentFragment = new ContentFragment();
            bundle.putString("String1", bean.getName());
            bundle.putString("String2", "");
            bundle.putBoolean("boolean1", bean.getFragmentFlag());
            contentFragment.setArguments(bundle);
            String[] titles = {""};
            fragments[0] = contentFragment;
            setupTabs(titles, fragments);
        } else {
            String titles[] = new String[numTitles.size()];
            Fragment fragments[] = new Fragment[numTitles.size()];
            for (int i = 0; i < numTitles.size(); i++) {
                titles[i] = numTitles.get(i);
                Bundle bundle = new Bundle();
                Fragment contentFragment = new ContentFragment();
                bundle.putString("String1", bean.getName());
                bundle.putString("String2", titles[i]);
                bundle.putBoolean("boolean1", bean.getFragmentFlag());
                contentFragment.setArguments(bundle);
                fragments[i] = contentFragment;
            }
            setupTabs(titles, fragments);
        }
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    public void setupTabs(String[] titles, Fragment[] fragments) {
        if (titles == null || fragments == null) {
            return;
        }
        setupViewPager(Arrays.asList(titles), Arrays.asList(fragments));
    }

    public void setupViewPager(List<String> titles, List<Fragment> fragments) {
        if (titles == null || fragments == null) {
            return;
        }
        int fs = fragments.size();
        int ts = titles.size();
        // Mismatched counts or an empty list leave the pager untouched; for example, three titles
        // with two fragments return here.
        if (ts == 0 || fs != ts) {
            return;
        }
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments));
        // One page hides the tabs, two to four pages get fixed tabs, and five or more get
        // scrollable tabs; for example, 5 titles select MODE_SCROLLABLE.
        if (fs == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            if (fs < 5) {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }

    @Override
    public void initPresenter() {

    }
}
