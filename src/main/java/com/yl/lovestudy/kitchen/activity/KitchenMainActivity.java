/*
 * Hosts the kitchen screens as tabbed pages in a view pager and picks the pages by role: a parent
 * gets two pages, anyone else three, each with a matching title. setupViewPager builds the adapter
 * only when titles and pages line up, and it sets the tab mode by page count. Results for request
 * codes 102, 103 and 104 go to every attached fragment of the first page's class, so that page
 * handles them rather than the activity.
 */
package com.yl.lovestudy.kitchen.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateFragment;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateParentFragment;
import com.yl.lovestudy.kitchen.fragment.KitchenOrderFragment;
import com.yl.lovestudy.kitchen.fragment.KitchenRecordFragment;

import java.util.List;

import com.yl.lovestudy.kitchen.contract.MainPresenter;
import com.yl.lovestudy.kitchen.contract.MainView;

import com.yl.lovestudy.kitchen.presenter.MainPresenterImpl;

import com.yl.lovestudy.Config;

public class KitchenMainActivity extends BaseViewPagerActivity<MainPresenter> implements MainView {

    @Override
    public void initPresenter() {
        presenter = new MainPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("云厨房");
    }

    @Override
    public Fragment[] createFragments() {
        // createFragments and createTitles make the same role check, so each page gets its title
        // at the same index.
        if (Config.getInstance().isParent()) {
            return new BaseFragment[]{
                    new KitchenEstimateParentFragment(),
                    new KitchenRecordFragment(),
            };
        } else {
            return new BaseFragment[]{
                    new KitchenOrderFragment(),
                    new KitchenEstimateFragment(),
                    new KitchenRecordFragment(),
            };
        }
    }

    @Override
    public String[] createTitles() {
        if (Config.getInstance().isParent()) {
            return new String[]{"历史记录", "云厨房记录"};
        } else {
            return new String[]{"下单", "评价", "云厨房记录"};
        }
    }

    @Override
    public void setupViewPager(List<String> titles, List<Fragment> fragments) {
        // Null lists, empty lists, or lists of different lengths return early, with no adapter set
        // and the empty view left as it was.
        if (titles == null || fragments == null){
            return;
        }
        int fragmentSize = fragments.size();
        int titlesSize = titles.size();
        if (titlesSize == 0 || fragmentSize != titlesSize) {
            return;
        }
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
        FragmentWithTitleAdapter fragmentWithTitleAdapter = new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(fragmentWithTitleAdapter);
        // One page hides the tabs, two or three pages use fixed tabs, and four or more scroll.
        // Both role layouts, with two pages and with three, land in the fixed case.
        if (fragmentSize == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            if (fragmentSize < 4) {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102, 103 and 104 are the bill request codes handled by the first page
        if (resultCode == RESULT_OK &&
                (requestCode == 102
                        || requestCode == 103
                        || requestCode == 104)) {
            // createFragments builds a fresh array only to read the first page's class:
            // KitchenEstimateParentFragment for a parent, KitchenOrderFragment otherwise. These
            // new instances are never attached.
            Class<?> firstPageClass = this.createFragments()[0].getClass();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Matching by exact class forwards the result to each attached instance of that
                // page; subclasses do not match.
                if (fragment != null && fragment.getClass() == firstPageClass) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


}
