// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * A callback that does nothing unless a member is overridden.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
