/*
 * Joins an ordered list of PageSets into a single ViewPager page sequence. A global position is
 * mapped to a page by subtracting each set's page count in list order. getCount totals the counts,
 * getItem walks the sets, and getPageSetOffset gives the global position of a set's first page,
 * matched by uuid. Each page view comes from its PageProvider and is the object the pager keeps
 * for that position.
 */
package sj.keyboard.adpater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sj.keyboard.data.PageProvider;
import sj.keyboard.data.PageSet;

public class PageSetAdapter extends PagerAdapter {

    /**
     * List order fixes every global position. Changing it needs notifyDataSetChanged for the pager
     * to see the new count.
     */
    final public ArrayList<PageSet> pageSets = new ArrayList<PageSet>();

    public void insertPageSet(int index, PageSet pageSet) {
        // Null sets are dropped silently, and the index must lie between 0 and the current size.
        if (pageSet != null) {
            pageSets.add(index, pageSet);
        }
    }

    public void addPageSet(PageSet pageSet) {
        insertPageSet(pageSets.size(), pageSet);
    }

    public PageProvider getItem(int index) {
        for (PageSet pageSet : pageSets) {
            // With sets of 3 and 2 pages, index 4 skips the first set (4 - 3 = 1) and returns page
            // 1 of the second set. Indices past the total return null.
            if (pageSet.getPageCount() > index) {
                return (PageProvider) pageSet.getPages().get(index);
            }
            index -= pageSet.getPageCount();
        }

        return null;
    }

    @Override public int getCount() {
        int count = 0;
        for (PageSet pageSet : pageSets) {
            count += pageSet.getPageCount();
        }
        return count;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        PageProvider pageProvider = getItem(position);
        View view = pageProvider.createView(container, position, null);
        if (view == null) {
            // A null view is not added to the container, and the null key is handed back to the
            // pager.
            return null;
        }

        container.addView(view);
        return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    public ArrayList<PageSet> getPageSets() {
        return pageSets;
    }

    public int getPageSetOffset(PageSet pageSet) {
        // A set without a uuid cannot be matched, so it maps to offset 0.
        if (pageSet == null || TextUtils.isEmpty(pageSet.getUuid())) {
            return 0;
        }

        int offset = 0;
        for (int i = 0; i < pageSets.size(); i++) {
            // A set that matches none in the list also gets 0, the same offset as the first set.
            // For sets A (3 pages) and B (2 pages), B's offset is 3.
            if (i == pageSets.size() - 1 && !pageSet.getUuid().equals(pageSets.get(i).getUuid())) {
                return 0;
            }

            if (pageSet.getUuid().equals(pageSets.get(i).getUuid())) {
                return offset;
            }
            offset += pageSets.get(i).getPageCount();
        }

        // Reached only when the list is empty.
        return offset;
    }
}
