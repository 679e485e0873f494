/*
 * Feeds a ViewPager a set of fragments with parallel titles, where index i of titles labels index
 * i of fragments. It records the fragment the pager makes primary, so the visible page can be
 * reached through getCurrentFragment.
 */
package com.yl.lovestudy.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentWithTitleAdapter extends FragmentStatePagerAdapter {

    /**
     *fragment的标题 （标题跟fragment一对一）
     */
    public List<String> titles;
    /**
     *fragment集合 （fragment对应标题）
     */
    public List<Fragment> fragments;


    /**
     * currentFragment：当前的Fragment
     */
    public Fragment currentFragment;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment(){
        return currentFragment;
    }

    public void setTitle(int position,String title){
        // Changes only the stored title; the label shown changes when the pager next calls
        // getPageTitle.
        titles.set(position,title);
    }

    public FragmentWithTitleAdapter(FragmentManager fm,final List<String> titles,
                                    final List<Fragment> fragments){
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public FragmentWithTitleAdapter(FragmentManager fm, final String[] titles,
                                    final Fragment[] fragments){
        super(fm);
        // Arrays.asList wraps the arrays, so setTitle works but adding or removing throws
        // UnsupportedOperationException.
        this.titles = Arrays.asList(titles);
        this.fragments = Arrays.asList(fragments);
    }



    /**
     * 返回POSITION_NONE，notifyDataSetChanged时重新创建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
          return POSITION_NONE;
    }

    @Override
    public int getCount()
    {
        // The page count comes from fragments only, so titles must be at least as long.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }

    /**
     *
     * @param container 容器
     * @param position 当前操作的位置
     * @param object 当前操作的对象
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The cast holds because getItem returns the Fragment instances themselves.
        currentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }
}
