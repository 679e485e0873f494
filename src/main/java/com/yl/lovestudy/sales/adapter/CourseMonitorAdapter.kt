/*
 * Lists monitor items as a single-choice list in which the selected title is red and every other
 * title is white, starting with row 0. A tap goes through setSelectedPosition, which requests
 * partial refreshes of the new and old rows with a payload. Those refreshes land in the
 * three-argument convert, which only recolours the title. The title text and the click listener
 * are set only by the full bind.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.bean.MonitorItem

class CourseMonitorAdapter : BaseQuickAdapter<MonitorItem, BaseViewHolder>(R.layout.item_course_monitor) {

    @JvmField
    var selectedPosition = 0
    /**
     * Example: the selection is at 2 and row 5 is tapped; row 5 and then row 2 are refreshed, so
     * only those two titles change colour. A previous value of -1 skips the second refresh.
     */
    fun setSelectedPosition(position: Int) {
        val preSelected = selectedPosition
        selectedPosition = position
        notifyItemChanged(position, "changeBg")
        if (preSelected != -1) {
            notifyItemChanged(preSelected, "changeBg")
        }
    }



    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MonitorItem) {
        val tv_monitor_title = holder.getView<TextView>(R.id.tv_course_good_name)
        tv_monitor_title.text = item.getTitle()
        if (holder.layoutPosition == selectedPosition) {
            tv_monitor_title.setTextColor(context.getResources().getColor(R.color.Red_FF6767))
        }
        else {
            tv_monitor_title.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white))
        }
        // The listener reads holder.layoutPosition when the tap happens, not when the row is
        // bound, so it uses the row's current place even after items move.
        holder.itemView.setOnClickListener(View.OnClickListener {
            setSelectedPosition(holder.layoutPosition)
            val listener = getOnItemClickListener()
            listener?.onItemClick(this, holder.itemView, holder.layoutPosition)
        })

    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MonitorItem, payloads: List<Any>) {
        val tv_monitor_title = holder.getView<TextView>(R.id.tv_course_good_name)
        if (holder.layoutPosition == selectedPosition) {
            tv_monitor_title.setTextColor(context.getResources().getColor(R.color.Red_FF6767))
        } else {
            tv_monitor_title.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white))
        }

    }

}
