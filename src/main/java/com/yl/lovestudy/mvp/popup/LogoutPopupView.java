/*
 * Shows a centered confirm dialog whose body is caller-supplied HTML in a WebView, with an
 * optional title, cancel text and a 20-second countdown that keeps the confirm button disabled.
 * Callers set text and listeners through the chaining setters before the popup builds its content,
 * because B() reads those fields once to fill the views, set up the WebView and start the
 * countdown. Ticks update the confirm label until the count reaches zero, then onCountdownFinished
 * re-enables the button and disposes the subscription. Clicks on either button go to onClick,
 * which calls the matching listener.
 */
package com.yl.lovestudy.mvp.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.netease.nim.yl.R;

import java.util.concurrent.TimeUnit;

import le.b_2;

import web.JsImageListener;

import request.RequestManager;

import x8.a_2;
import x8.c_2;

public class LogoutPopupView extends CenterPopupView implements View.OnClickListener {
    public TextView titleView;
    public CharSequence titleText;
    public WebView contentView;
    public CharSequence contentHtml;
    public CharSequence subtitle;
    public EditText inputView;
    public TextView cancelView, confirmView;
    public CharSequence cancelText, countdownText;
    public a_2 cancelListener;
    public c_2 confirmListener;
    public boolean hideCancel = false;
    public View topDivider, bottomDivider;

    public b_2 countdownDisposable;

    public LogoutPopupView(@NonNull Context context, int layoutId) {
        super(context);
        // Read back by getImplLayoutId, where zero selects the default confirm layout.
        v = layoutId;
        L();
    }

    @Override
    public void B() {
        super.B();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        inputView = findViewById(R.id.et_input);
        topDivider = findViewById(2131364307);
        bottomDivider = findViewById(2131364308);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(GONE);
        }

        // initWebView must come before setHtml so the imagelistener interface exists when the page
        // script runs.
        if (!TextUtils.isEmpty(contentHtml)) {
            initWebView();
            setHtml(contentHtml.toString());
        } else {
            contentView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // countdownText only acts as a switch; its value is never shown, since the confirm label
        // shows the remaining seconds.
        if (!TextUtils.isEmpty(countdownText)) {
            startCountdown();
        }
        if (hideCancel) {
            cancelView.setVisibility(GONE);
            // Null-checked because findViewById returns null when the layout lacks this ID.
            if (bottomDivider != null) bottomDivider.setVisibility(GONE);
        }
        M();
    }

    public final void startCountdown() {
        // Confirm stays disabled until onCountdownFinished re-enables it.
        confirmView.setEnabled(false);
        // 每秒触发一次倒计时更新
        countdownDisposable = he.d_2.e(1L, TimeUnit.SECONDS)
                .q(bf.a_2.b())
                .q(bf.a_2.c())
                .f(ke.a_2.a())
                .m(this::updateCountdown, LogoutPopupView::handleError);

        new RequestManager().a(countdownDisposable);
    }

    /**
     * 更新倒计时
     */
    private void updateCountdown(Long time) throws Exception {
        // Remaining seconds are 20 minus the tick value: a tick of 5 shows 15秒, and at 20 the
        // label shows 0秒 before onCountdownFinished replaces it with 确定.
        confirmView.setText((20L - time) + "秒");

        if (20L - time <= 0L) {
            onCountdownFinished();
        }
    }

    /**
     * 倒计时结束时调用
     */
    public final void onCountdownFinished() {
        confirmView.setEnabled(true);
        confirmView.setText("确定");

        // Null-checked because this public method can be called before any countdown has started;
        // disposing stops later ticks from writing a seconds label over 确定.
        if (countdownDisposable != null) {
            if (!countdownDisposable.c()) {
                countdownDisposable.dispose(); // 释放 Disposable
            }
        }
    }

    // 错误处理
    public static void handleError(Throwable error) throws Exception {

    }

    @Override
    public int getMaxWidth() {
        // A zero a_5.j means no override, so the parent's maximum width is used.
        return a_5.j == 0 ? super.getMaxWidth() : a_5.j;
    }

    @Override
    public void f() {
        // f() and g() each recolor the title, both buttons and the dividers from their own color
        // set; the dividers are null-checked as in B().
        super.f();
        titleView.setTextColor(getResources().getColor(2131099667));
        cancelView.setTextColor(getResources().getColor(2131099667));
        confirmView.setTextColor(getResources().getColor(2131099667));
        if (topDivider != null) topDivider.setBackgroundColor(getResources().getColor(2131099664));
        if (bottomDivider != null) bottomDivider.setBackgroundColor(getResources().getColor(2131099664));
    }

    @Override
    public void g() {
        super.g();
        titleView.setTextColor(getResources().getColor(2131099661));
        // Cancel uses a fixed gray here rather than a resource color.
        cancelView.setTextColor(Color.parseColor("#666666"));
        confirmView.setTextColor(s8.a_2.c());
        if (topDivider != null) topDivider.setBackgroundColor(getResources().getColor(2131099665));
        if (bottomDivider != null) bottomDivider.setBackgroundColor(getResources().getColor(2131099665));
    }

    /**
     * Wraps text in a page whose styles stretch images to full width. Its onload script gives each
     * img a click handler that calls imagelistener.openImage with that image's src, every image
     * src and its index.
     */
    public void setHtml(String text) {
        String html =
                "<html><head><style type=\"text/css\">progress{width:100%;height:1.2rem;border-radius:10px;overflow:hidden;} " +
                        "progress::-webkit-progress-bar { background: #c2c2c2;}  " +
                        "progress::-webkit-progress-value {background: #13B5B1;}  " +
                        "img{width:100%;height:auto} body{line-height:1.7;color:#585858}" +
                        "</style> <script type=\"text/javascript\"> function imageOnclick(){" +
                        " var objs = document.getElementsByTagName(\"img\");var array=new Array();" +
                        " for(var j=0;j<objs.length;j++){ array[j]=objs[j].src;}" +
                        " for(var i=0;i<objs.length;i++){ objs[i].i=i;objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}}" +
                        " window.onload = function(){ imageOnclick();}</script></head><body style=\"margin:10;\">" + text + "</body></html>";
        contentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public final void initWebView() {
        contentView.setClickable(false);
        contentView.setFocusable(false);
        contentView.setHorizontalScrollBarEnabled(false);
        contentView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        contentView.setScrollbarFadingEnabled(true);
        // The name must match window.imagelistener in the setHtml script.
        contentView.addJavascriptInterface(new JsImageListener(getContext()), "imagelistener");
        WebSettings wSet = contentView.getSettings();
        wSet.setDefaultFontSize(16);
        // JavaScript must be on for the image click script to run.
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(false);
        wSet.setDisplayZoomControls(false);//设置是否显示缩放按钮,仅在WebView使用view.getSettings().setBuiltInZoomControls(true)时有效
        wSet.setBuiltInZoomControls(false);//设置是否使用内置的缩放机制
        wSet.setAllowFileAccess(true);
        wSet.setBlockNetworkImage(false);
        wSet.setPluginState(WebSettings.PluginState.ON);
    }


    /**
     * 点击事件，确定和取消
     */
    @Override
    public void onClick(View v) {
        // Cancel always calls o() after its listener, while confirm calls o() only when a_5.c is
        // true; either listener may be null.
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            o();
        } else if (v == confirmView) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (a_5.c) o();
        }
    }

    @Override
    public int getImplLayoutId() {
        return v == 0 ? R.layout.xpopup_center_impl_confirm : v;
    }

    /**
     * Each setter stores a value and returns this for chaining. B() reads the values once, so
     * calls made after it has run do not change the views already shown.
     */
    public LogoutPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public LogoutPopupView setCountdownText(CharSequence countdownText) {
        this.countdownText = countdownText;
        return this;
    }

    public LogoutPopupView setListeners(c_2 confirmListener, a_2 cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public LogoutPopupView setContents(CharSequence title, CharSequence contents, CharSequence subtitle) {
        this.titleText = title;
        // Treated as HTML by setHtml, not as plain text.
        this.contentHtml = contents;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Each getter looks the view up again by ID, so it returns the same view the matching field
     * holds once B() has run.
     */
    public TextView getCancelTextView() {
        return (TextView) this.findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmTextView() {
        return (TextView) this.findViewById(R.id.tv_confirm);
    }

    public TextView getTitleTextView() {
        return (TextView) this.findViewById(R.id.tv_title);
    }

    public WebView getContentTextView() {
        return (WebView) this.findViewById(R.id.tv_content);
    }
}
