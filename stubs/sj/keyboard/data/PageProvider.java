// Stand-in for the emoticons keyboard library (sj.keyboard), not served. Only the members this app
// calls.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the keyboard: it makes its view for a pager position.
 */
public interface PageProvider {
    View createView(ViewGroup container, int position, Object tag);
}
