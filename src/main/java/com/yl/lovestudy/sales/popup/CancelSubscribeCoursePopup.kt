/*
 * Concrete subscribe-course popup that keeps the base dialog behavior, sets the title and confirm
 * colors again after each theme change, and wraps the content in a styled HTML page before loading
 * it into the WebView. The class is open, so other variants can extend it.
 */
package com.yl.lovestudy.sales.popup

import android.annotation.SuppressLint
import android.content.Context

import com.netease.nim.yl.R

@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
open class CancelSubscribeCoursePopup (
    context: Context,
    layoutId: Int
) : BaseSubscribeCoursePopup(context, layoutId) {

    /**
     * Runs the base recoloring first and then writes the title and confirm colors, so these values
     * are the ones that end up shown.
     */
    override fun applyDarkTheme() {
        super.applyDarkTheme()
        tv_title.setTextColor(resources.getColor(R.color.text_primary_light))
        tv_confirm.setTextColor(resources.getColor(R.color.text_primary_light))
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        tv_title.setTextColor(resources.getColor(R.color.text_primary_light))
        tv_confirm.setTextColor(resources.getColor(R.color.text_primary_light))
    }

    /**
     * Wraps the content in a page with fixed styles for progress bars, full-width images and body
     * text, then loads it as UTF-8 HTML with a null base URL.
     */
    override fun setHtml(content: String) {
        val html = "<html><head><style type=\"text/css\">progress{width:100%;height:1.2rem;border-radius:10px;" +
                "overflow:hidden;} progress::-webkit-progress-bar { background: #c2c2c2;}" +
                "  progress::-webkit-progress-value {background: #ff8800;}" +
                "  img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style></head><body style=\"margin:10;\">$content" +
                "</body></html>"
        tv_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

}
