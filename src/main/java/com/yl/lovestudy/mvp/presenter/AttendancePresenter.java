/*
 * Lets a teacher sign in and out for the day only when the device is within 500 m of the sign
 * point. initData fetches the schedule, whose times fill the header and whose coordinates give the
 * sign point. It also fetches today's sign record, which decides whether the screen shows sign-in,
 * sign-out or both done. initMap starts continuous AMap location; each good fix is stored and
 * checked by calculate, which writes an in-range or out-of-range label. signIn and signOut both go
 * through sign, which rechecks the range before posting and reloads the record on success.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.mvp.contract.AttendanceContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

/**
 * 签到签退相关操作
 */

public class AttendancePresenter extends AttendanceContract.Presenter {

    private static final String TAG = "AttendancePresenter";
    private AMapLocationClient mLocationClient = null;
    private AMapLocation mAMapLocation;
    private LatLng mLatLng;
    /**
     * Schedule and sign point from Api.judgeWorking. Until it arrives, calculate returns false, so
     * any sign attempt is refused as out of range.
     */
    private AttendanceTime mAttendanceTime;
    /**
     * True while the day has no sign-in yet. It is set from the loaded record and used only to
     * pick which of the two status labels calculate writes.
     */
    private boolean mIsAm = true;

    public AttendancePresenter(AttendanceContract.View mView) {
        super(mView);
    }

    @Override
    public void initData() {
        addRx2Destroy(new RxSubscriber<AttendanceTime>(Api.judgeWorking()) {
            @Override
            protected void _onNext(AttendanceTime time) {
                mAttendanceTime = time;
                mView.setAttendanceTime("上班时间" + time.getStart_stand_time(), "下班时间" + time.getOff_stand_time());
            }
        });
        loadSignRecord();
    }

    private void loadSignRecord() {
        // Asks for today's records of the logged-in user. Only the first entry of the list is
        // read, and an empty or null list means not signed in.
        addRx2Destroy(new RxSubscriber<List<TeacherSign>>(Api.getTeacherSignByDate(DateUtil.getTimeStr("yyyy-MM-dd"), App.getInstance().getConfig().getUser().getId())) {
            @Override
            protected void _onNext(List<TeacherSign> list) {
                if (list == null || list.size() == 0) {
                    mIsAm = true;
                    mView.unSignIn();
                } else {
                    loadView(list.get(0));
                }
            }
        });
    }

    /**
     * Three states come from the record. No start time means not signed in. A start but no end
     * means signed in and awaiting sign-out. Both times mean the day is done, and location updates
     * are stopped through destroy.
     */
    private void loadView(TeacherSign teacherSign) {
        if (TextUtils.isEmpty(teacherSign.getStart_work_time())) {
            mIsAm = true;
            mView.unSignIn();
        } else if (TextUtils.isEmpty(teacherSign.getOff_work_time())) {
            mIsAm = false;
            mView.setSignInInfo(DateUtil.str2Str(teacherSign.getStart_work_time(), "HH:mm"), teacherSign.isLate(),
                    teacherSign.getStart_ads());
            mView.unSignOut();
        } else {
            mIsAm = false;
            mView.setSignInInfo(DateUtil.str2Str(teacherSign.getStart_work_time(), "HH:mm"), teacherSign.isLate(),
                    teacherSign.getStart_ads());
            mView.setSignOutInfo(DateUtil.str2Str(teacherSign.getOff_work_time(), "HH:mm"), teacherSign.isLeave(),
                    teacherSign.getOff_ads());
            destroy();
        }
    }

    private void loadStartWorkView(TeacherSign teacherSign) {
        if (mAttendanceTime == null) {
            mView.setSignInInfo(DateUtil.str2Str(teacherSign.getStart_work_time(), "HH:mm:ss"), teacherSign.isLate(),
                    teacherSign.getStart_ads());
        } else {
            mView.setSignInInfo(DateUtil.str2Str(teacherSign.getStart_work_time(), "HH:mm:ss"), teacherSign.isLate(),
                    mAttendanceTime.getSt_address());
        }
    }

    private void loadOffWorkView(TeacherSign teacherSign) {
        if (mAttendanceTime == null) {
            mView.setSignOutInfo(DateUtil.str2Str(teacherSign.getOff_work_time(), "HH:mm:ss"), teacherSign.isLeave(),
                    teacherSign.getOff_ads());
        } else {
            mView.setSignOutInfo(DateUtil.str2Str(teacherSign.getOff_work_time(), "HH:mm:ss"), teacherSign.isLeave(),
                    mAttendanceTime.getSt_address());
        }
    }

    @Override
    public void initMap() {
        AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Fixes with a nonzero error code are dropped, so mAMapLocation only ever holds a
                // good fix, and each good fix refreshes the range label.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    KLog.d(TAG, aMapLocation.getAddress());
                    KLog.d(TAG, aMapLocation.getLatitude());
                    KLog.d(TAG, aMapLocation.getLongitude());
                    KLog.d(TAG, aMapLocation.getErrorCode());
                    mAMapLocation = aMapLocation;
                    calculate(mAMapLocation);
                }
            }
        };
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);

        //持续定位，并返回地址信息
        mLocationOption.setOnceLocation(false);
        mLocationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void signIn() {
        sign("am");
    }

    @Override
    public void signOut() {
        sign("pm");
    }

    /**
     * Needs a good fix and a loaded schedule. It rechecks the range with the latest fix rather
     * than trusting the label, then posts the coordinates as "longitude,latitude" with the address
     * and the am/pm type. On success the record reloads, which moves the screen to its next state.
     */
    public void sign(String type) {
        if (mAMapLocation == null) {
            mView.toast("定位失败");
            return;
        }
        if (!calculate(mAMapLocation)) {
            mView.toast(R.string.sign_unable);
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.workAttence(mAMapLocation.getLongitude() + "," + mAMapLocation.getLatitude(), mAMapLocation.getAddress()
                , type)) {
            @Override
            protected void _onNext(String s) {
                mView.toast("打卡成功");
                loadSignRecord();
            }
        });
    }

    @Override
    public void amRelocation() {

    }

    @Override
    public void pmRelocation() {

    }

    @Override
    public void destroy() {
        // Also called from loadView once both signs are recorded. The null check covers a call
        // made before initMap has created the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 计算当前位置是否属于考勤范围内
     */
    private boolean calculate(AMapLocation aMapLocation) {
        if (mAttendanceTime == null) return false;
        LatLng latLng = getSignAddressLatLng();
        if (latLng == null) return false;
        LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // 两点间直线距离，单位:米。
        float distance = AMapUtils.calculateLineDistance(latLng, location);
        KLog.d(TAG, "==========" + distance);
        // 500m
        if (distance < 500) {

            if (mIsAm) {
                mView.setAmLocation("已进入考勤范围内");
            } else {
                mView.setPmLocation("已进入考勤范围内");
            }
            return true;
        } else {
            if (mIsAm) {
                mView.setAmLocation("当前不在考勤范围内");
            } else {
                mView.setPmLocation("当前不在考勤范围内");
            }
            return false;
        }
    }

    /**
     * 获取考勤点经纬度
     */
    private LatLng getSignAddressLatLng() {
        // The point is parsed once and cached, so a later schedule with another point would not
        // replace it.
        if (mLatLng != null) return mLatLng;
        if (mAttendanceTime == null) return null;
        if (TextUtils.isEmpty(mAttendanceTime.getSt_lnglat())) return null;
        String[] strs = mAttendanceTime.getSt_lnglat().split(",");
        if (strs.length != 2) return null;
        // The stored string is longitude first, while LatLng takes latitude first, so "120.1,30.2"
        // becomes LatLng(30.2, 120.1). A string that does not split into exactly two parts yields
        // null, and then no signing is possible.
        mLatLng = new LatLng(Double.parseDouble(strs[1]), Double.parseDouble(strs[0]));
        return mLatLng;
    }
}
