/*
 * Binds each course product to its row: a cover image, the title, the promotion text and a price.
 * The row sets no click handling of its own, so taps on it can only reach a listener set on the
 * adapter elsewhere.
 */
package com.yl.lovestudy.sales.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.CourseGood
import com.yl.lovestudy.Constant
import com.yl.lovestudy.glide.ImageLoaderUtils

/**
 * 课程产品列表
 */

class CourseGoodAdapter : BaseQuickAdapter<CourseGood, BaseViewHolder>(R.layout.item_course_good) {
    override fun convert(holder: BaseViewHolder, item: CourseGood) {
        val ivImg = holder.getView<ImageView>(R.id.iv_course_good_img)
        val tvName = holder.getView<TextView>(R.id.tv_course_good_name)
        val tvTip = holder.getView<TextView>(R.id.tv_course_good_info)
        val tvPrice = holder.getView<TextView>(R.id.tv_course_good_price)
        /**
         * 课品封面
         */
        ImageLoaderUtils.getInstance().loadImage(context, Constant.getBaseUrl()+item.getIcon(),ivImg)
        /**
         * 课品名称
         */
        tvName?.text = item.getTitle()
        tvTip?.text = item.getPromotionDesc()
        // Only the first ext item's price is shown. If the goods ext has no items, the price is
        // left blank.
        tvPrice?.text = item.getGoodsExt().getSizesList().firstOrNull()?.let { "￥"+it.getPrice() } ?: ""

    }

}
