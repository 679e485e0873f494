// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

/**
 * What the question/answer player tells its screen: the answer button was pressed, a clip ended.
 */
public interface VideoCallback {
    void onAnswerClick();

    void onPlayEnd();
}
