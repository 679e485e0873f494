// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * What a player tells of its clip.
 */
public interface VideoAllCallBack {
    /**
     * The clip played to its end.
     */
    void onAutoComplete(String url, Object... objects);
}
