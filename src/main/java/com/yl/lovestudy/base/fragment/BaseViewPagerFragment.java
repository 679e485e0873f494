/*
 * Puts a tab bar over a ViewPager whose pages and titles come from the subclass. initUI links the
 * TabLayout to the pager and, when the layout has an empty view, makes tapping it call onRetry.
 * initData builds the pages by handing getTitles and getFragments to setupTabs, which fills the
 * pager only when both lists are non-empty and of equal size.
 */
package com.yl.lovestudy.base.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.widget.EmptyView;

import com.yl.lovestudy.base.mvp.APresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 多页面帧
 */
public abstract class BaseViewPagerFragment<P extends APresenter> extends BaseFragment<P> {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.empty_view)
    @Nullable
    public EmptyView mEmptyView;

    /**
     * 初始化页面
     */
    public void initPages() {
        // Tabs are built in initData, after initView, from the subclass's titles and
        // fragments.
        setupTabs(getTitles(), getFragments());
    }

    @Override
    protected final void initUI() {
        super.initUI();
        mTabLayout.setupWithViewPager(mViewPager);
        if (mEmptyView != null) {
            mEmptyView.setText("暂无数据,点击重新加载");
            mEmptyView.setOnClickListener(this::onEmptyClick);
        }
    }

    @Override
    protected void initData() {
        initPages();
    }

    /**
     * 获取各页面的标题
     */
    public abstract String[] getTitles();

    /**
     * 获取各页面的片段
     */
    public abstract Fragment[] getFragments();

    /**
     * 设置标签页
     * @param titles 各页面标题
     * @param fragments 各页面内容片段
     */
    public void setupTabs(String[] titles, Fragment[] fragments) {
        // If either array is null the pager is left untouched; the lists are fixed-size views of
        // the arrays.
        if (titles != null && fragments != null) {
            List<String> titleList = Arrays.asList(titles);
            List<Fragment> fragmentList = Arrays.asList(fragments);
            setupViewPager(titleList, fragmentList);
        }
    }

    /**
     * 配置viewPager
     * @param titles 各页面标题
     * @param fragments 各页面内容片段
     */
    public void setupViewPager(List<String> titles, List<Fragment> fragments) {
        if (titles != null && fragments != null) {
            int fragmentSize = fragments.size();
            int titleSize = titles.size();
            // Mismatched or empty lists do nothing, so any empty view keeps its state. Example:
            // three titles with three fragments get an adapter and a visible scrollable tab bar;
            // one of each hides the tab bar; two titles with three fragments are ignored.
            if (titleSize != 0 && fragmentSize == titleSize) {
                if (mEmptyView != null)
                    mEmptyView.hide();
                // Uses the child fragment manager, so the pages are nested inside this fragment.
                mViewPager.setAdapter(new FragmentWithTitleAdapter(getChildFragmentManager(), titles, fragments));
                if (fragmentSize == 1) {
                    mTabLayout.setVisibility(View.GONE);
                } else if (fragmentSize < 5) {
                    mTabLayout.setVisibility(View.VISIBLE);
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabLayout.setVisibility(View.VISIBLE);
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_view_pager;
    }

    private void onEmptyClick(View view) {
        onRetry();
    }

    /**
     * 重新加载数据
     */
    public void onRetry() {
    }
}
