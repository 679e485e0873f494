// Stand-in for QBadgeView (q.rorbin:badgeview), not served by any registry: only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A count badge for a view: it keeps the text it shows for its target. */
public class QBadgeView extends TextView {
    private View target;

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView bindTarget(View target) {
        this.target = target;
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        setText(text);
        return this;
    }
}
