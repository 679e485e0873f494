/*
 * Shares an article link, built from the base URL plus share/index.html?id=, to QQ friends, Qzone
 * and three WeChat scenes, then reports successful shares to the server. One shared instance
 * lazily creates the WeChat IWXAPI and Tencent clients. QQ results arrive through mIUiListener,
 * which callers reach via getShareQQListener. WeChat results arrive in onResp once
 * registerWeCallback hands the callback intent to handleIntent. Each share first checks that the
 * target client is installed and shows a toast instead if it is not.
 */
package com.yl.lovestudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.rx.Api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils implements IWXAPIEventHandler {
    private static final String TAG = "ShareUtils";
    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, which class initialization does
     * once.
     */
    public static class Holder{
        public final static ShareUtils INSTANCE=new ShareUtils();
    }

    public static ShareUtils getInstance(){
        return Holder.INSTANCE;
    }
    private IWXAPI mIWXAPI;

    public IWXAPI getIWXAPI() {
        if (mIWXAPI == null) {
            // Created on first use with the application context and registered at that moment, so
            // registration happens once per process.
            mIWXAPI = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", true);
            mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
        return mIWXAPI;
    }

    private Tencent mTencent;
    public Tencent getTencent(){
        if(mTencent==null){
            // Created lazily with the application context and reused for both QQ share methods.
            mTencent=Tencent.createInstance("YOUR_QQ_APP_ID",App.getInstance());
        }
        return mTencent;
    }


    /**
     * 分享QQ好友
     */
    public void shareQQ(Activity activity, String id, String title, String imageUrl) {
       // A toast replaces the share when QQ is missing, and no listener callback fires in that
       // case.
       if(!isQQInstalled(activity)){
           T.showShort(activity,"请先安装QQ客户端");
           return;
       }
        Bundle bundle = new Bundle();
        // Built as the QQ SDK share bundle. A null title falls back to the same text used for
        // appName.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title == null ? "眯幼":title);
        bundle.putString("summary", "");
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", Constant.getBaseUrl() + "share/index.html?id=" + id);
        // When imageUrl is empty, the key is left out instead of being sent blank.
        if(!TextUtils.isEmpty(imageUrl)){
            bundle.putString("imageUrl", imageUrl);
        }
        //手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
        bundle.putString("appName", "眯幼");
        getTencent().shareToQQ(activity, bundle,mIUiListener);
    }

    /**
     * 分享QQ空间
     */
    public void shareQzone(Activity activity, String id, String title, String imageUrl) {
        if(!isQQInstalled(activity)){
            T.showShort(activity,"请先安装QQ客户端");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", title == null ? "眯幼":title);//必填
        params.putString("summary", "");//选填
        params.putString("targetUrl", Constant.getBaseUrl() + "share/index.html?id=" + id);//必填
        // Qzone takes a list of image URLs, so an empty imageUrl yields an empty list rather than
        // no key.
        ArrayList<String> imageUrls = new ArrayList<>();
        if(!TextUtils.isEmpty(imageUrl)){
            imageUrls.add(imageUrl);
        }
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", "眯幼");
        getTencent().shareToQzone(activity,params, mIUiListener);
    }


    /**
     * Shared by both QQ share methods. Only onComplete triggers the server report.
     */
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            T.showShort(App.getInstance(),"分享成功");
            shareReport();
        }

        @Override
        public void onError(UiError uiError) {
            T.showShort(App.getInstance(),"分享失败");

        }

        @Override
        public void onCancel() {
            T.showShort(App.getInstance(),"分享取消");

        }
    };

    private Disposable mDisposable;
    public IUiListener getShareQQListener(){
        return mIUiListener;
    }
    /**
     * 分享微信好友
     */
    public void shareWechat(Activity activity, String id, String title, String imageUrl) {
        // The three WeChat methods differ only in the scene constant passed to shareWe.
        shareWe(activity, SendMessageToWX.Req.WXSceneSession, id, title, imageUrl);
    }

    /**
     * 分享微信朋友圈
     */
    public void shareWechatMoments(Activity activity, String id, String title, String imageUrl) {
        shareWe(activity, SendMessageToWX.Req.WXSceneTimeline, id, title, imageUrl);
    }

    /**
     * 分享微信收藏
     */
    public void shareWechatFavorite(Activity activity, String id, String title, String imageUrl) {
        shareWe(activity, SendMessageToWX.Req.WXSceneFavorite, id, title, imageUrl);
    }

    /**
     * 微信分享
     * @param id 文章id
     */
    private void shareWe(final Activity activity, final int scene, final String id, final String text, final String imageUrl) {
        if (!isWechatInstalled(activity)) {
            T.showShort(activity, "请先安装微信客户端");
            return;
        }

        // The message is built on an IO thread because a remote thumbnail may be downloaded. The
        // request is then sent on the main thread.
        Observable.create(new ObservableOnSubscribe<SendMessageToWX.Req>() {
            @Override
            public void subscribe(ObservableEmitter<SendMessageToWX.Req> emitter) throws Exception {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = Constant.getBaseUrl() + "share/index.html?id=" + id;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = text == null ? "眯幼":text;
                msg.description = "";
                // Without imageUrl, the app icon becomes the thumbnail through setThumbImage.
                // Otherwise the downloaded image is scaled and compressed into thumbData.
                if(TextUtils.isEmpty(imageUrl)){
                    Bitmap thumb = BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.icon);
                    msg.setThumbImage(thumb);
                }else {
                    // A malformed URL or a failed download throws inside subscribe. That error
                    // reaches the error consumer below, which shows the failure toast.
                    URL url = new URL(imageUrl);
                    Bitmap image;
                    try (InputStream in = url.openStream()) {
                        image = BitmapFactory.decodeStream(in);
                    }
                    // Scaled to a fixed 150x150, ignoring aspect ratio. The full image is recycled
                    // once a separate thumbnail exists.
                    Bitmap thumb = Bitmap.createScaledBitmap(image, 150, 150, true);
                    // createScaledBitmap may return the same bitmap when the size already matches,
                    // so the source is recycled only when a separate thumbnail exists.
                    if (thumb != image) {
                        image.recycle();
                    }
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction only needs to be unique per request, and the millisecond
                // timestamp provides that.
                req.transaction = "text" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                emitter.onNext(req);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMessageToWX.Req>() {
                    @Override
                    public void accept(SendMessageToWX.Req req) throws Exception {
                        getIWXAPI().sendReq(req);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        T.showShort(activity,"分享失败");
                    }
                });
    }

    /**
     * Call this from the activity that receives WeChat's callback intent. handleIntent then
     * dispatches to onResp or onReq on this instance.
     */
    public void registerWeCallback(Intent intent){
        getIWXAPI().handleIntent(intent,this);
    }

    /**
     * 发送请求后的请求结果处理
     */
    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d(TAG,baseResp.errCode);
        // Only ERR_OK triggers the report. ERR_USER_CANCEL gets its own toast, and every other
        // code, listed or not, shows failure.
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                T.showShort(App.getInstance(),"分享失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                T.showShort(App.getInstance(),"分享取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                T.showShort(App.getInstance(),"分享成功");
                shareReport();
                break;
            default:
                T.showShort(App.getInstance(),"分享失败");
                break;
        }
    }

    /**
     * 微信发来的请求
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Scans every installed package for the WeChat package name. A null list counts as not
     * installed.
     */
    public boolean isWechatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isWechatInstalled, but for the QQ package name.
     */
    public boolean isQQInstalled(Context context){
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The response body is ignored, and success and failure both end in closeDisposable.
     */
    private void shareReport(){
        Api.shareReport().subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                closeDisposable();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                closeDisposable();
            }
        });
    }

    /**
     * mDisposable is nulled after disposing, so a repeat call does nothing.
     */
    private void closeDisposable(){
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable=null;
        }
    }
}
