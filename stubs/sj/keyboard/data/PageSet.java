// Stand-in for the emoticons keyboard library (sj.keyboard), not served. Only the members this app
// calls.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of keyboard pages (one emoticon group): its id, its pages, and whether it shows.
 */
public class PageSet<T extends PageProvider> {
    private final String uuid;
    private final List<T> pages = new ArrayList<>();
    private boolean enabled = true;

    public PageSet(String uuid, List<T> pages) {
        this.uuid = uuid;
        this.pages.addAll(pages);
    }

    public String getUuid() {
        return uuid;
    }

    public List<T> getPages() {
        return pages;
    }

    public int getPageCount() {
        return pages.size();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
