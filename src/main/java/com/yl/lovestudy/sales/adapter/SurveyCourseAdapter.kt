/*
 * Binds each CourseManagement to a row with a title and a selection image that mirrors the item's
 * checked flag. A tap flips the flag on the item itself and asks for a partial rebind with a
 * payload, and the payload overload then refreshes only the image. Selection state lives in the
 * data items, so any number of rows can be checked at once.
 */
package com.yl.lovestudy.sales.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.CourseManagement

class SurveyCourseAdapter : BaseQuickAdapter<CourseManagement, BaseViewHolder>(R.layout.item_select_day_layout) {

    override fun convert(holder: BaseViewHolder, item: CourseManagement) {
        val imgSelect = holder.getView<ImageView>(R.id.img_select)
        val tvTitle = holder.getView<TextView>(R.id.tv_name)

        tvTitle.text = item.getTitle()
        imgSelect.isSelected = item.isChecked()

        holder.itemView.setOnClickListener {
            item.setChecked(!item.isChecked())
            // A non-empty payload sends the rebind to the three-argument convert below, so only
            // the image is updated and the title is left alone.
            notifyItemChanged(holder.layoutPosition, "change")
        }
    }

    override fun convert(helper: BaseViewHolder, item: CourseManagement, payloads: List<Any>) {
        val imgSelect = helper.getView<ImageView>(R.id.img_select)
        imgSelect.isSelected = item.isChecked()
    }
}
