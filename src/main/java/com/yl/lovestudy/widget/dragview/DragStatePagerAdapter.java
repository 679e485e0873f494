/*
 * Supplies the drag pager's pages by creating each fragment from its class by reflection and
 * caching it in a list indexed by position. Slots for pages not yet made or already destroyed hold
 * null. Each base drag page also gets its position and the matching entry of fragmentData.
 * destroyItem nulls the slot, so the next getItem for that position builds a fresh fragment.
 */
package com.yl.lovestudy.widget.dragview;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DragStatePagerAdapter extends FragmentStatePagerAdapter {

    public List<Class> fragmentClasses;

    /**
     * Same length and order as fragmentClasses; entry i goes to page i.
     */
    public List<Object> fragmentData;//与fragmentClasses对应

    /**
     * Cache indexed by position; null marks a slot that is empty or whose page was destroyed.
     */
    public List<Fragment> fragments;


    public DragStatePagerAdapter(FragmentManager fm, List<Class> fragmentClasses, List<Object> fragmentData) {
        super(fm);
        this.fragmentClasses =fragmentClasses;
        this.fragmentData = fragmentData;
        this.fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A filled slot is returned from the cache without creating anything.
        if (fragments != null && fragments.size() > position && fragments.get(position) != null) {
            return fragments.get(position);
        } else {
            try {
                // Three cases: the position is the next free slot, so append; the slot exists but
                // is null, so refill it; or the position lies past the end, so pad with nulls
                // first, e.g. size 1 and position 3 adds nulls at 1 and 2, then appends at 3.
                if (fragments.size() == position) {
                    // newInstance needs an accessible no-argument constructor; if it fails, the
                    // error is printed and the method returns null.
                    Fragment fragment = (Fragment) fragmentClasses.get(position).newInstance();
                    if (fragment instanceof BaseDragFragment) {
                        ((BaseDragFragment) fragment).setPosition(position);
                        ((BaseDragFragment) fragment).data = fragmentData.get(position);
                    }
                    fragments.add(fragment);
                } else if (fragments.size() > position) {
                    if (fragments.get(position) == null) {
                        fragments.set(position, (Fragment) fragmentClasses.get(position).newInstance());
                        if (fragments.get(position) instanceof BaseDragFragment) {
                            ((BaseDragFragment) fragments.get(position)).setPosition(position);
                            ((BaseDragFragment) fragments.get(position)).data = fragmentData.get(position);
                        }
                    }
                } else {
                    for (int i = fragments.size(); i < position; i++) {
                        fragments.add(null);
                    }
                    Fragment fragment = (Fragment) fragmentClasses.get(position).newInstance();
                    if (fragment instanceof BaseDragFragment) {
                        ((BaseDragFragment) fragment).setPosition(position);
                        ((BaseDragFragment) fragment).data = fragmentData.get(position);
                    }
                    fragments.add(fragment);
                }

                return fragments.get(position);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages never move, so data-change notifications keep the existing fragments in place.
        return POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.set(position, null);
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, so no fragment states come back after recreation.
        return null;
    }
}
