// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack that ignores every event; subclasses take those they need. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
