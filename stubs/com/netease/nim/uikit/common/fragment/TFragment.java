// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The UIKit's base fragment: a view of its layout by id, and a handler on the main thread.
 */
public class TFragment extends Fragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected View findView(int id) {
        return getView().findViewById(id);
    }

    protected final Handler getHandler() {
        return mHandler;
    }
}
