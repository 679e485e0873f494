/*
 * Shared body of a centered XPopup dialog with a title, an HTML content WebView and cancel/confirm
 * buttons. Subclasses supply the layout id and how setHtml wraps the content. Callers set texts,
 * button labels, listeners and hideCancel through the chainable setters before the popup is shown,
 * because onCreate reads those fields once while it binds the views. onCreate then hides empty
 * parts and applies the theme, whose overrides recolor the title, buttons and dividers. Button
 * clicks go through onClick to the listeners and to dismissal.
 */
package com.yl.lovestudy.sales.popup

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.netease.nim.yl.R

import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.yl.lovestudy.mvp.web.JsImageListener

@Suppress("DEPRECATION")
abstract class BaseSubscribeCoursePopup ( context: Context, layoutId: Int) : CenterPopupView(context), View.OnClickListener {
    /**
     * Set through setListeners; either may be null, and then the click only does its dismiss step.
     */
    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null
    var title: CharSequence? = null
    var content: CharSequence? = null
    var hint: CharSequence? = null
    /**
     * Assigned in onCreate, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tv_title: TextView
    lateinit var tv_content: WebView
    lateinit var tv_cancel: TextView
    lateinit var tv_confirm: TextView
    private lateinit var inputView: EditText
    private lateinit var divider1: View
    private lateinit var divider2: View
    //是否隐藏取消按钮
    var hideCancel = false
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    init {
        // The layout id is kept in bindLayoutId. getImplLayoutId falls back to the cancel-course layout when
        // it is 0.
        bindLayoutId = layoutId
        // addInnerContent inflates the layout returned by getImplLayoutId, so bindLayoutId has to
        // be assigned before this call.
        addInnerContent()
    }

    override fun onCreate() {
        super.onCreate()
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        inputView = findViewById(R.id.et_input)
        divider1 = findViewById(R.id.xpopup_divider1)
        divider2 = findViewById(R.id.xpopup_divider2)
        tv_cancel.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        tv_title.paint.setFakeBoldText(true)
        tv_confirm.paint.setFakeBoldText(true)
        // A null or empty title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        } else {
            tv_title.visibility = View.GONE
        }

        // The WebView is configured and loaded only when there is content; otherwise it is hidden.
        if (!TextUtils.isEmpty(content)) {
            initWebView()
            setHtml(content.toString())
        }else{
            tv_content.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.text = cancelText
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.text = confirmText
        }
        // Hiding cancel also hides the second divider, so no separator is left dangling next to
        // the confirm button.
        if (hideCancel) {
            tv_cancel.visibility = View.GONE
            divider2.visibility = View.GONE
        }

        // Runs last because the dark and light theme methods write to the views bound above.
        applyTheme()
    }

    /**
     * Makes the WebView non-interactive, enables JavaScript, and exposes JsImageListener to page
     * scripts before any HTML is loaded.
     */
    fun initWebView() {
        // 这3个是必要的配置，3个属性都为false，可以保证不能点击和获取焦点。
        tv_content.isClickable = false
        tv_content.isFocusable = false
        tv_content.isHorizontalScrollBarEnabled = false

        tv_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        tv_content.isScrollbarFadingEnabled = true
        // Page scripts reach this object as window.imagelistener and can call only its methods
        // annotated with @JavascriptInterface.
        tv_content.addJavascriptInterface(JsImageListener(context), "imagelistener")
        val settings = tv_content.settings
        // 设置WebView字体大小
        settings.defaultFontSize = 16
        // 支持js
        settings.javaScriptEnabled = true
        // 不支持缩放
        settings.setSupportZoom(false)
        // 不支持缩放
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        // File access on and network image blocking off let the loaded HTML show images from local
        // files and from the network.
        settings.allowFileAccess = true
        settings.blockNetworkImage = false
        // 支持插件
        settings.setPluginState(WebSettings.PluginState.ON)
    }

    /**
     * These setters return the popup for chaining and take effect only if called before onCreate
     * runs.
     */
    fun setCancelText(cancelText: CharSequence?): BaseSubscribeCoursePopup {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: CharSequence?): BaseSubscribeCoursePopup {
        this.confirmText = confirmText
        return this
    }

    fun setListeners(confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?): BaseSubscribeCoursePopup {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
        return this
    }

    override fun getImplLayoutId(): Int {
        return if (bindLayoutId == 0) R.layout.cancel_subscribe_course_popup_view else bindLayoutId
    }

    /**
     * Width is capped at 70% of XPopupUtils.getAppWidth(context), e.g. 1080 gives 756.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.7f).toInt()
    }

    abstract fun setHtml(html: String)

    fun setTexts(title: CharSequence?, content: CharSequence?, hint: CharSequence?): BaseSubscribeCoursePopup {
        this.title = title
        this.content = content
        this.hint = hint
        return this
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        tv_title.setTextColor(resources.getColor(R.color.text_primary_light))
        tv_cancel.setTextColor(resources.getColor(R.color.gray))
        tv_confirm.setTextColor(resources.getColor(R.color.text_primary_light))
        divider1.setBackgroundColor(resources.getColor(R.color.dialog_divider))
        divider2.setBackgroundColor(resources.getColor(R.color.dialog_divider))
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        tv_title.setTextColor(resources.getColor(R.color.text_primary_light))
        tv_cancel.setTextColor(Color.parseColor("#666666"))
        tv_confirm.setTextColor(resources.getColor(R.color.text_primary_light))
        divider1.setBackgroundColor(resources.getColor(R.color.dialog_divider_default))
        divider2.setBackgroundColor(resources.getColor(R.color.dialog_divider_default))
    }

    /**
     * Matches getMaxWidth, so the popup is always laid out at 70% of the app width.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.7f).toInt()
    }

    /**
     * These getters look the views up by id on each access instead of reading the fields set in
     * onCreate.
     */
    val cancelTextView: TextView
    get() = findViewById(R.id.tv_cancel)

    val confirmTextView: TextView
    get() = findViewById(R.id.tv_confirm)

    val contentTextView: WebView
    get() = findViewById(R.id.tv_content)

    val titleTextView: TextView
    get() = findViewById(R.id.tv_title)

    /**
     * Cancel notifies its listener and always dismisses. Confirm notifies and dismisses only when
     * popupInfo.autoDismiss is true, so a caller can keep the popup open after confirming.
     */
    override fun onClick(v: View) {
        if (v === tv_cancel) {
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
            dismiss()
        } else if (v === tv_confirm) {
            if (confirmListener != null) {
                confirmListener!!.onConfirm()
            }
            if (popupInfo.autoDismiss) {
                dismiss()
            }
        }
    }
}
