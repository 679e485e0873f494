// Stand-in for BGAQRCode-Android (cn.bingoogolapple:bga-qrcode-zxing), not served by any registry: only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A QR-code scanner over the camera. The camera is a device: here the code held in front of it
 * comes from showCode, and a picture file is "decoded" as the text it holds. A code is reported
 * only while spotting (between startSpot and stopCamera).
 */
public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return cameraOn && spotting;
    }

    /**
     * A code held in front of the camera.
     */
    public void showCode(String code) {
        if (isSpotting() && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(code);
        }
    }

    /**
     * Decodes the code of a picture; an unreadable one is reported as a scan of null.
     */
    public void decodeQRCode(String picturePath) {
        String code;
        try {
            code = new String(Files.readAllBytes(new File(picturePath).toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            code = null;
        }
        if (delegate != null) delegate.onScanQRCodeSuccess(code);
    }
}
