/*
 * Subscription-confirmation popup built on BaseSubscribeCoursePopup that keeps the title and
 * confirm text in the theme colour under both themes and shows caller-supplied HTML in tv_content,
 * wrapped in a fixed styled page.
 */
package com.yl.lovestudy.sales.popup

import android.content.Context

import com.netease.nim.yl.R

class SureSubscribeCoursePopup(context: Context, parentLayoutId: Int): BaseSubscribeCoursePopup(context,parentLayoutId) {

    override fun applyDarkTheme() {
        // The base theme runs first, so these two colours override whatever it sets on the same
        // views.
        super.applyDarkTheme()
        tv_title.setTextColor(resources.getColor(R.color.theme_color))
        tv_confirm.setTextColor(resources.getColor(R.color.theme_color))
    }

    /**
     * Repeats the colours set in applyDarkTheme.
     */
    override fun applyLightTheme() {
        super.applyLightTheme()
        tv_title.setTextColor(resources.getColor(R.color.theme_color))
        tv_confirm.setTextColor(resources.getColor(R.color.theme_color))
    }

    override fun setHtml(content: String) {
        // Inline CSS styles progress bars, stretches images to full width and sets body text
        // spacing and colour.
        val header = "<html><head><style type=\"text/css\"> progress{width:100%;height:1.2rem;border-radius:10px;overflow:hidden;} progress::-webkit-progress-bar { background: #c2c2c2;}  progress::-webkit-progress-value {background: #13B5B1;}  img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style></head><body style=\"margin:10;\">"
        var html = content
        html += "</body></html>"
        // Content is inserted raw between this header and the closing tags, without escaping.
        html = header + html
        tv_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
