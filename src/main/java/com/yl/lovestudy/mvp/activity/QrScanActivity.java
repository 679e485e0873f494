/*
 * A camera QR scanner that hands its outcome back to the caller as a result instead of acting on
 * it. The camera and spotting start in onStart and stop in onStop, and the view is released in
 * onDestroy. A code read by the camera finishes with result_type 1 and the text. A camera error
 * finishes with result_type 2 and an empty string. Both paths use RESULT_OK, so callers must tell
 * them apart by result_type. A picked gallery image is handed to the same view for decoding, and
 * its outcome comes back through the delegate callbacks. Back finishes without setting a result.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;

import com.yl.lovestudy.utils.ImagePicker;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;


/**
 * 扫码
 */
public class QrScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    public ZXingView zxingView;
    public ImageView backButton;
    public TextView albumButton;


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        zxingView = findViewById(R.id.zxing_view);
        // 扫描框宽高设为铺满父布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zxingView.getScanBoxView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The params object is set back on the view, because changing its fields alone does not
        // make the scan box lay out again.
        zxingView.getScanBoxView().setLayoutParams(params);

        backButton = findViewById(R.id.iv_back);
        albumButton = findViewById(R.id.tv_album);

        zxingView.setDelegate(this);

        backButton.setOnClickListener(v -> onBackPressed());

        albumButton.setOnClickListener(v -> onAlbumClicked(v));

    }

    private void onAlbumClicked(View view) {
        openAlbum();

    }

    @SuppressLint("CheckResult")
    public final void openAlbum() {
        ImagePicker.pickImage(this, 188);
    }

    public final void vibrate2() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration on a successful scan, called just before the result is returned.
        vibrator.vibrate(200);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting here and stopping in onStop means the camera is held only while the screen is
        // visible.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean dark) {
        // The darkness hint is appended once and removed again when light returns. The contains
        // check stops repeated dark callbacks from appending it twice. For example, tip "X"
        // becomes "X" plus the hint, and on a bright callback the substring up to the hint's index
        // restores "X".
        String tip = zxingView.getScanBoxView().getTipText();
        if (dark) {
            if (!tip.contains("\n环境过暗，请打开闪光灯")) {
                zxingView.getScanBoxView().setTipText(tip + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tip.contains("\n环境过暗，请打开闪光灯")) {
                tip = tip.substring(0, tip.indexOf("\n环境过暗，请打开闪光灯"));
                zxingView.getScanBoxView().setTipText(tip);
            }
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // result_type 2 marks the camera error, and result_string is sent empty.
        bundle.putInt("result_type", 2);
        bundle.putString("result_string", "");
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate2();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // 证明是成功获取到了数据
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", result);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling here, whatever the result or request codes are.
        if (data == null) {
            return;
        }
        // The request code must match the 188 used in openAlbum.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() != 0) {
                    LocalMedia item = selectList.get(0);
                    String path = item.getAvailablePath();
                    // Only the first picked image is decoded, and its outcome arrives through the
                    // delegate callbacks.
                    zxingView.decodeQRCode(path);
                } else {
                    ToastUtils.showShort("获取图片失败");
                }
            } catch (Exception e) {
                ToastUtils.showShort("扫描二维码图片失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
