/*
 * Shows the parent's sign state and signs in or out. signIn or signOut records the kind and asks
 * the view for permission; onPermissionGranted then reads one location, and sign sends it. A
 * success reloads the state through resume. mType carries the kind across these steps and is
 * cleared once used, and destroy stops any location client.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.yl.lovestudy.bean.ParentSign;
import com.yl.lovestudy.mvp.contract.ParentQrcodeSignContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

/**
 * The parent's sign of the day: the state from the server, then a sign-in ("in") or sign-out
 * ("out") at one fix of the device's position; opened from a scanned code, the code and its time go
 * with it.
 */
public class ParentQrcodeSignPresenter extends ParentQrcodeSignContract.Presenter {
    /**
     * Empty unless the opening Intent carried "String1"; sent with every sign.
     */
    private String mCode = "";
    /**
     * Empty unless the Intent carried "String2"; also sent with every sign.
     */
    private String mCodeTime = "";
    /**
     * "in" or "out" while a sign is waiting, null otherwise.
     */
    private String mType;
    private AMapLocationClient mLocationClient;

    public ParentQrcodeSignPresenter(ParentQrcodeSignContract.View view) {
        // Without an Intent, the code and its time stay empty.
        this(view, null);
    }

    public ParentQrcodeSignPresenter(ParentQrcodeSignContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            if (intent.getStringExtra("String1") != null) mCode = intent.getStringExtra("String1");
            if (intent.getStringExtra("String2") != null) mCodeTime = intent.getStringExtra("String2");
        }
    }

    @Override
    public void resume() {
        mView.showUserInfo();
        addRx2Destroy(new RxSubscriber<ParentSign>(Api.getParentSign()) {
            @Override
            protected void _onNext(ParentSign sign) {
                mView.showFenceName(sign.getFenceName());
                mView.showSignTimes(sign.getSignInTime(), sign.getSignOutTime());
                // With no sign-in time, only the not-signed-in state shows; the sign-out state is
                // looked at only after a sign-in.
                if (TextUtils.isEmpty(sign.getInTime())) {
                    mView.showNotSignedIn();
                    return;
                }
                // The server's times are cut to "HH:mm" for display.
                mView.showSignInResult(DateUtil.str2Str(sign.getInTime(), "HH:mm"), sign.isInLate(),
                        sign.getInAddress(), sign.getInPic());
                if (TextUtils.isEmpty(sign.getOutTime())) {
                    mView.showSignOutPending();
                } else {
                    mView.showSignOutResult(DateUtil.str2Str(sign.getOutTime(), "HH:mm"), sign.isOutEarly(),
                            sign.getOutAddress(), sign.getOutPic());
                }
            }
        });
    }

    @Override
    public void signIn() {
        mType = "in";
        mView.checkPermission();
    }

    @Override
    public void signOut() {
        mType = "out";
        mView.checkPermission();
    }

    /**
     * Reads the position once and signs there.
     */
    @Override
    public void onPermissionGranted() {
        // A grant with no sign waiting, such as after a sign already sent, does nothing.
        if (mType == null) return;
        // Stops and drops any earlier client before the new one starts, so only one client is held
        // at a time.
        destroy();
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once mode gives one fix; setNeedAddress asks for the address that is sent with the sign.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                sign(location);
            } else {
                // A failed fix keeps mType, so a later grant tries the same sign again.
                mView.toast("定位失败");
            }
        });
        mLocationClient.startLocation();
    }

    private void sign(AMapLocation location) {
        String type = mType;
        // Cleared before the request, so a further location result cannot send the same sign
        // twice.
        mType = null;
        // The position goes as "longitude,latitude"; for example, 116.4 and 39.9 give
        // "116.4,39.9".
        addRx2Destroy(new RxSubscriber<String>(Api.parentSign(type, mCode, mCodeTime,
                location.getLongitude() + "," + location.getLatitude(), location.getAddress()), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("打卡成功");
                // Reloads the state so the new sign time shows.
                resume();
            }
        });
    }

    @Override
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
