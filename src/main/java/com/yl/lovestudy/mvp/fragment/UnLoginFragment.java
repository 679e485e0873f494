/*
 * Shows the logged-out screen with two QR-code logins: a login QR image that the presenter fetches
 * from the server, and a WeChat scan-to-login QR that IDiffDevOAuth produces once the presenter
 * has supplied an access-token ticket. initData starts a two-second poll of getUserInfo and asks
 * for both codes. The presenter answers through updateWechatTicket, initLoginQrCode, loginSucceed
 * or loginFail. When a WeChat scan finishes with an auth code, that code goes back to the
 * presenter through getLoginWechatUserInfo. On success the poll is cancelled, EventMain is posted,
 * the OAuth session and the decoded bitmap are released and the activity is finished;
 * onDestroyView repeats that release without posting the event.
 */
package com.yl.lovestudy.mvp.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.event.EventMain;
import com.yl.lovestudy.mvp.contract.UnLoginContract;
import com.yl.lovestudy.mvp.presenter.UnLoginPresenter;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.RxTimerUtil;
import com.yl.lovestudy.utils.UrlFormat;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class UnLoginFragment extends BaseFragment<UnLoginContract.Presenter> implements UnLoginContract.View {

    @BindView(R.id.iv_qrCode)
    protected ImageView mIvQrCode;
    @BindView(R.id.iv_wechatCode)
    protected ImageView mIvWechatCode;
    @BindView(R.id.ll_progressBar)
    protected LinearLayout ll_progressBar;
    @BindView(R.id.ll_wechatProgressBar)
    protected LinearLayout ll_wechatProgressBar;
    @BindView(R.id.tv_content)
    protected TextView tvContent;
    @BindView(R.id.checkbox)
    protected CheckBox checkBox;
    @BindView(R.id.tv_qrCode)
    protected TextView tvQrCode;
    @BindView(R.id.tv_wechat)
    protected TextView tvWeChat;
    /**
     * Obtained in initView, used by updateWechatTicket, and stopped, stripped of listeners and
     * detached in finishMain and onDestroyView.
     */
    private IDiffDevOAuth iDiffDevOAuth;
    /**
     * Bitmap decoded from the WeChat QR bytes; it is recycled on teardown, so finishMain clears
     * the ImageView before calling recycle.
     */
    private Bitmap mBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_un_login;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UnLoginPresenter(this);
    }

    @Override
    protected void initView() {
        iDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        String content = tvContent.getText().toString();
        String contentAll = content;
        // The clickable span runs from the first occurrence of the agreement title to the end of
        // the text, so the layout text must contain that title; otherwise indexOf gives -1 and
        // setSpan throws.
        SpannableString spannableString = new SpannableString(contentAll);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.gotoPrivacyContentActivity(mActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.meeting_item_select));
                ds.setUnderlineText(false);
            }
        }, contentAll.indexOf("《用户协议及隐私协议》"), content.length(), 0);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps and open the privacy
        // screen.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // A checked box hides the two hint texts under the QR codes, and unchecking shows them
        // again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvQrCode.setVisibility(View.GONE);
                tvWeChat.setVisibility(View.GONE);
            } else {
                tvQrCode.setVisibility(View.VISIBLE);
                tvWeChat.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows both spinners, then requests the access token (answered by updateWechatTicket) and the
     * server QR (answered by initLoginQrCode); each callback hides its own spinner, and loginFail
     * calls this again to issue fresh codes.
     */
    private void getQrCodePath() {
        ll_wechatProgressBar.setVisibility(View.VISIBLE);
        ll_progressBar.setVisibility(View.VISIBLE);
        mPresenter.getAccessToken();
        mPresenter.getLoginTvCode();
    }

    @Override
    protected void initData() {
        // 每2秒轮询一次用户信息
        RxTimerUtil.interval(2000, number -> {
            if (mPresenter != null) {
                mPresenter.getUserInfo("");
            }
        });
        getQrCodePath();
    }

    /**
     * Receives the QR image bytes, a scan notice, and the final auth result from IDiffDevOAuth.
     */
    private OAuthListener oAuthListener = new OAuthListener() {
        @Override
        public void onAuthGotQrcode(String s, byte[] bytes) {
            if (bytes != null) {
                // decodeByteArray may return null, in which case updateWechatImageView leaves the
                // image unchanged but still hides the spinner.
                mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                updateWechatImageView(mBitmap);
            }
        }

        @Override
        public void onQrcodeScanned() {
            Log.d("wechat", "有人微信扫码了");

        }

        @Override
        public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
            // Only a success code with a non-empty auth code goes on; any other result, such as a
            // timeout or cancel, is dropped and the current QR stays.
            if (oAuthErrCode.getCode() == OAuthErrCode.WechatAuth_Err_OK.getCode()
                    && !TextUtils.isEmpty(authCode)) {
                mPresenter.getLoginWechatUserInfo(authCode);
            }

        }
    };

    @Override
    public void updateWechatTicket(AccessToken accessToken) {
        // The nonce is a lowercased random UUID and the timestamp is the current time in
        // milliseconds; the same two values are signed with the ticket and then passed to auth, so
        // they must stay identical.
        String nonceStr = UUID.randomUUID().toString().toLowerCase();
        long unixTime = System.currentTimeMillis();
        String timestamp = String.valueOf(unixTime);
        String noncestr = nonceStr;
        String signature = mPresenter.signature(accessToken.getTicket(), noncestr, timestamp);
        String appId = "YOUR_WECHAT_APP_ID";
        String scope = "snsapi_userinfo";

        iDiffDevOAuth.auth(appId, scope, noncestr, timestamp, signature, oAuthListener);
    }

    @Override
    public void updateWechatImageView(Bitmap bitmap) {
        // The null checks cover callbacks that arrive after the bound views have been cleared.
        if (mIvWechatCode != null && bitmap != null) {
            mIvWechatCode.setImageBitmap(bitmap);
        }
        if (ll_wechatProgressBar != null) {
            ll_wechatProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initLoginQrCode(LoginQrCode loginQrCode) {
        if (loginQrCode != null) {
            String path = loginQrCode.getPath();
            // The path goes through UrlFormat.formatUrl before ImageManager loads it into the QR
            // view.
            ImageManager.getInstance().loadImage(getActivity(), UrlFormat.formatUrl(path), mIvQrCode);
        }
        if (ll_progressBar != null) {
            ll_progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginSucceed(User user) {
        // The poll is cancelled first so that no further getUserInfo requests go out after login.
        RxTimerUtil.cancel();
        finishMain(true);
    }

    private void finishMain(boolean login) {
        if (login) {  // 登录成功通知首页
            EventBus.getDefault().post(new EventMain());
        }
        if (iDiffDevOAuth != null) {
            iDiffDevOAuth.stopAuth();
            iDiffDevOAuth.removeAllListeners();
            iDiffDevOAuth.detach();
        }
        // The ImageView drops its drawable before recycle so that it never draws a recycled
        // bitmap.
        if (mBitmap != null) {
            if (mIvWechatCode != null) {
                mIvWechatCode.setImageDrawable(null);
            }
            mBitmap.recycle();
        }
        finishActivity();
    }

    @Override
    public void loginFail() {
        toast("登录失败,请重新扫码！");
        getQrCodePath();
    }

    @Override
    public void onDestroyView() {
        // Same release steps as finishMain, but without posting EventMain or finishing the
        // activity.
        RxTimerUtil.cancel();
        if (iDiffDevOAuth != null) {
            iDiffDevOAuth.stopAuth();
            iDiffDevOAuth.removeAllListeners();
            iDiffDevOAuth.detach();
        }
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        super.onDestroyView();
    }
}
