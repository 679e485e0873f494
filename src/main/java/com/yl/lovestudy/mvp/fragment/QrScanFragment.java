/*
 * Runs a camera QR scanner: ZXingView decodes the frames and reports to this fragment as its
 * delegate. The camera is started in onStart, stopped in onStop and released in onDestroy. A
 * decoded string is parsed as JSON into ScanInfo, and a non-empty code with a non-zero time opens
 * ParentQrcodeSignActivity with both values as extras. A brightness callback adds or removes a
 * hint line in the scan box tip.
 */
package com.yl.lovestudy.mvp.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.ScanInfo;
import com.yl.lovestudy.mvp.activity.ParentQrcodeSignActivity;

import com.google.gson.Gson;

public class QrScanFragment extends Fragment implements QRCodeView.Delegate
{
    /**
     * Set in onCreateView through initScanView. onStart, onStop and onDestroy dereference it, so
     * they rely on the view having been created.
     */
    public ZXingView scanView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_qr_scan, container, false);
        initScanView(view);
        return view;
    }

    public final void showToast(String msg)
    {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy()
    {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The camera is opened before detection starts, each time the fragment becomes visible.
        scanView.startCamera();
        scanView.startSpotAndShowRect();
    }

    @Override
    public void onStop()
    {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark)
    {
        // The dark hint is appended only if absent, so repeated dark callbacks do not stack it.
        // Removal cuts from its first occurrence to the end, so "Align code\n环境过暗，请打开闪光灯" becomes
        // "Align code", and any text after the hint is lost too.
        String tipText = scanView.getScanBoxView().getTipText();
        if (isDark)
        {
            if (!tipText.contains("\n环境过暗，请打开闪光灯"))
            {
                scanView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        }
        else
        {
            if (tipText.contains("\n环境过暗，请打开闪光灯"))
            {
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                scanView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result)
    {
        // The device vibrates before parsing, so unreadable codes also vibrate.
        vibrate3();
        try
        {
            Gson gson = new Gson();
            // Non-JSON text makes Gson throw. That exception, and any other raised while reading
            // the result, lands in the catch and shows "扫描失败" (scan failed).
            ScanInfo scanInfo = gson.fromJson(result, ScanInfo.class);
            // Valid JSON without a code, or with time 0, is ignored silently with no toast. The
            // time travels as a string under the key "String2", and the code under "String1".
            if (!TextUtils.isEmpty(scanInfo.getCode()) && scanInfo.getTime() != 0)
            {
                Intent intent = new Intent(getActivity(), ParentQrcodeSignActivity.class);
                intent.putExtra("String1", scanInfo.getCode());
                intent.putExtra("String2", String.valueOf(scanInfo.getTime()));
                startActivity(intent);
            }
        }
        catch (Exception e)
        {
            showToast("扫描失败");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError()
    {
        // Shows "扫描失败,请重新扫描!" (scan failed, please scan again).
        showToast("扫描失败,请重新扫描!");
    }

    /**
     * 初始化二维码
     */
    public final void initScanView(View view)
    {
        scanView = view.findViewById(R.id.scanView);
        // The cast requires the scan box to sit in a RelativeLayout. Its params are resized to match
        // its parent, the scan view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanView.getScanBoxView().getLayoutParams();
        // The cast to RelativeLayout.LayoutParams throws if the scan box is placed in any other
        // layout type.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        scanView.getScanBoxView().setLayoutParams(layoutParams);
        // Registering the delegate routes the decode, brightness and camera-error callbacks to
        // this fragment.
        scanView.setDelegate(this);
    }

    public final void vibrate3()
    {
        // The application context is used for the vibrator, which here vibrates for 200
        // milliseconds.
        Vibrator vib = (Vibrator) App.getInstance().getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(200);
    }
}
