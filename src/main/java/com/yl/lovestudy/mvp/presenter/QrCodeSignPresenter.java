/*
 * Signs in with a scanned code at the device's current place. The constructor copies the code and
 * its type into one QrSign, and locate() asks AMap for a single fix with an address. submit()
 * fills the rest of that QrSign from the fix and the view's description, then uploads it together
 * with the chosen image. submit() depends on an earlier successful locate(); without a fix it only
 * shows a toast. The location client is kept in mClient so that a new locate() or onDestroy() can
 * release it.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.QrSign;
import com.yl.lovestudy.mvp.contract.QrCodeSignContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the place once, then signs there with the scanned code ("String1") and, if given, its
 * type ("String2").
 */
public class QrCodeSignPresenter extends QrCodeSignContract.Presenter {
    private final List<LocalMedia> mImages = new ArrayList<>();
    private final QrSign mSign = new QrSign();
    private AMapLocation mLocation;
    private AMapLocationClient mClient;

    public QrCodeSignPresenter(QrCodeSignContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            mSign.setSignText(intent.getStringExtra("String1"));
            mSign.setSignType(intent.getStringExtra("String2"));
        }
    }

    /**
     * The place is read once the screen is known (BaseActivity sets mContext after creating this).
     */
    public void locate() {
        // A repeated call releases the previous client before creating another.
        if (mClient != null) mClient.onDestroy();
        // The local copy lets the listener release exactly the client it was set on, even after a
        // later locate() has replaced mClient.
        AMapLocationClient client = mClient = new AMapLocationClient(mContext.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix is enough: setOnceLocation stops after the first result, and setNeedAddress
        // makes getAddress() available for display and for submit().
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is released on every result; a null or failed fix leaves mLocation
            // unchanged, so submit() still refuses if no earlier fix succeeded.
            client.stopLocation();
            client.onDestroy();
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mLocation = location;
                mView.showLocation(location.getAddress());
            }
        });
        client.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mClient != null) mClient.onDestroy();
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public void addImage(LocalMedia image) {
        // Clearing first keeps at most one image, so a new pick replaces the old one.
        mImages.clear();
        mImages.add(image);
        mView.notifyImagesChanged();
    }

    @Override
    public void submit() {
        // No successful fix yet: nothing is sent.
        if (mLocation == null) {
            mView.toast("定位失败");
            return;
        }
        // mSign is reused across submits, so a retry overwrites the same fields with the latest
        // fix, time and description.
        mSign.setSignaddr(mLocation.getAddress());
        mSign.setSignlat(String.valueOf(mLocation.getLatitude()));
        mSign.setSignlng(String.valueOf(mLocation.getLongitude()));
        mSign.setSignTime(DateUtil.getTimeStr("yyyy-MM-dd HH:mm:ss"));
        mSign.setReason(mView.getDescription());
        addRx2Destroy(new RxSubscriber<String>(Api.qrCodeSign(mSign, mImages), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("签到成功");
                mView.finishActivity();
            }
        });
    }
}
