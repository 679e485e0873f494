package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;

import com.yl.lovestudy.mvp.activity.QrCodeSignActivity;
import com.yl.lovestudy.mvp.activity.QrScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.ApiStandIn;

/**
 * The phone homes' scanner, which hands the code it read back to its opener, and the sign-in at
 * the place a scanned code names.
 */
@RunWith(RobolectricTestRunner.class)
public class QrSignTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        // Clears the logged-in user so the next test starts without the teacher session that
        // signAt sets up.
        Config.getInstance().setUser(null);
    }

    @Test
    public void theScannerHandsTheCodeBackAndWarnsOnceInTheDark() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        // as the parent's home starts it, for result 202
        QrScanActivity scanner = (QrScanActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class));
        ScanBoxView box = scanner.zxingView.getScanBoxView();
        String tip = box.getTipText();
        // Two dark reports in a row are sent on purpose, to check that the hint is appended once
        // and not twice.
        scanner.onCameraAmbientBrightnessChanged(true);
        scanner.onCameraAmbientBrightnessChanged(true);
        assertEquals(tip + "\n环境过暗，请打开闪光灯", box.getTipText());
        // A bright report must restore the tip exactly as it was before the hint was added.
        scanner.onCameraAmbientBrightnessChanged(false);
        assertEquals(tip, box.getTipText());

        ((ZXingView) scanner.findViewById(R.id.zxing_view)).showCode("G-0815");
        // A decoded code finishes the scanner with result_type 1 and the code text, for its opener
        // to read.
        assertTrue(scanner.isFinishing());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("G-0815", result.getStringExtra("result_string"));
    }

    /**
     * Opens the sign screen with the code in String1 and the place label in String2. When located
     * is true, the fix is faked before the screen starts, so it is already there at startup.
     */
    private Activity signAt(boolean located) throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("teacher");
        if (located) {
            standAtTheGate();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeSignActivity.class);
        intent.putExtra("String1", "G-0815");
        intent.putExtra("String2", "gate");
        return AppRun.start(intent);
    }

    /**
     * The device's position, granted, at the school's gate.
     */
    static void standAtTheGate() {
        // Both location permissions are granted so the screen's location request is not refused
        // under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9166);
        here.setLongitude(116.3972);
        Bundle extras = new Bundle();
        // The address extra on the fix is what the screen shows in tv_address and sends with the
        // sign-in.
        extras.putString("address", "阳光幼儿园东门");
        here.setExtras(extras);
        // simulateLocation hands the fix to the LocationManager, which the started screen then
        // reads.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @Test
    public void aPlaceFoundAfterTheStartIsTaken() throws IOException {
        Activity sign = signAt(false);
        // The fix arrives only after the screen has started, so settle lets the location update
        // reach it before tv_address is read.
        standAtTheGate();
        AppRun.settle();
        assertEquals("阳光幼儿园东门", ((android.widget.TextView) sign.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aScannedCodeIsSignedAtThePlaceFound() throws IOException {
        Activity sign = signAt(true);
        assertEquals("阳光幼儿园东门", ((android.widget.TextView) sign.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) ((QrCodeSignActivity) sign).mTvDesc).setText("送孩子");
        AppRun.click(sign.findViewById(R.id.toolbar_menu));
        // findFirst().get() throws if no qrCodeSign request was recorded, so a missing sign-in
        // fails here.
        ApiStandIn.Request sent = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/qrCodeSign")).findFirst().get();
        assertTrue(sent.body.contains("G-0815"));
        assertTrue(sent.body.contains("阳光幼儿园东门"));
        assertTrue(sent.body.contains("送孩子"));
        // A successful sign-in toasts and closes the screen.
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
    }

    @Test
    public void withoutAPlaceNothingIsSigned() throws IOException {
        Activity sign = signAt(false);
        // Without a fix, the menu tap only toasts the failure, and no qrCodeSign request reaches
        // the server.
        AppRun.click(sign.findViewById(R.id.toolbar_menu));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.requests().stream().noneMatch(r -> r.path.equals("/InterfaceApplet/qrCodeSign")));
    }
}
