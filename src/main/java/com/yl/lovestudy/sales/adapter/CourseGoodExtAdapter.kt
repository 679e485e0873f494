/*
 * Shows a course product's ext items as a single-choice list whose first row starts out selected,
 * since selectedPosition begins at 0. A tap first moves the selection with setSelectedPosition and
 * only then calls the adapter's item click listener, so the listener already sees the new
 * selectedPosition.
 */
package com.yl.lovestudy.sales.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.CourseGoodExtItem

class CourseGoodExtAdapter : BaseQuickAdapter<CourseGoodExtItem, BaseViewHolder>(R.layout.item_course_good_ext) {
    override fun convert(holder: BaseViewHolder, courseGoodExtItem: CourseGoodExtItem) {
        val tvTimes = holder.getView<TextView>(R.id.tv_course_good_name)
        tvTimes.text = courseGoodExtItem.getTitle()
        holder.itemView.setOnClickListener(View.OnClickListener {
            setSelectedPosition(holder.layoutPosition)
            val listener = getOnItemClickListener()
            listener?.onItemClick(this, holder.itemView, holder.layoutPosition)
        })
        // Both branches set the background and the text colour because rows are recycled; a row
        // that was selected before must be reset when it is bound again.
        if (selectedPosition == holder.layoutPosition) {
            holder.itemView.setBackground(context.resources.getDrawable(R.drawable.sale_good_ext_selected))
            tvTimes.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
        } else {
            holder.itemView.setBackground(context.resources.getDrawable(R.drawable.rectangle_solid_bj_stroke_line))

            tvTimes.setTextColor(context.resources.getColor(R.color.main_black))

        }
    }

    @JvmField
    var selectedPosition = 0
    /**
     * Stores the new position, then asks for a refresh of the new row and of the previous one. A
     * previous value of -1 means no row was selected, so only one row is refreshed.
     */
    fun setSelectedPosition(position: Int) {
        val preSelected = selectedPosition
        selectedPosition = position
        notifyItemChanged(position, "changeBg")
        if (preSelected != -1) {
            notifyItemChanged(preSelected, "changeBg")
        }
    }
}
