package com.yl.lovestudy.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Asks the user for a permission, with the text that tells why; answers a PermissionResult.
 */
public class PermissionRequest {
    private final Activity mActivity;
    private final String mTip;

    public PermissionRequest(Activity activity, String tip) {
        mActivity = activity;
        mTip = tip;
    }

    public Observable<PermissionResult> request(String... permission) {
        return new RxPermissions((FragmentActivity) mActivity).requestEach(permission)
                .map(p -> new PermissionResult(p.granted, p.shouldShowRequestPermissionRationale));
    }
}
