// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** The player's events: a play that failed, a play that reached its end. */
public interface VideoAllCallBack {
    void onPlayError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
