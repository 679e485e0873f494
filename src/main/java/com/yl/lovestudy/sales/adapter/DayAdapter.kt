/*
 * Shows date strings as day cells, each with a weekday label and a month-day label. The row at
 * position 0 is labelled "今天" instead of its weekday. One day is selected at a time: a tap changes
 * selectedPosition, refreshes the old and new rows with a payload, then notifies the item click
 * listener. The payload convert applies the same colour rules without touching the text.
 * getSelectedItem reads back the date at the current selection.
 */
package com.yl.lovestudy.sales.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.utils.DateUtil

class DayAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_day_chooser) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        val layout_name = holder.getView<LinearLayout>(R.id.layout_name)
        // The label depends on the position, not on the date, so row 0 always reads "今天". Other
        // rows get the weekday name from DateUtil.getWeekOfDate, and that name is compared with
        // "周六" and "周日" below.
        val week: String = if (holder.layoutPosition==0) "今天" else DateUtil.getWeekOfDate(item)
        tvWeek.text = week
        // The item holds only a date, so " 00:00:00" is appended to give DateUtil.str2Str a full
        // timestamp to parse before it is reformatted as MM-dd.
        tvDay.text = DateUtil.str2Str(item+" 00:00:00","MM-dd")
        if (holder.layoutPosition==selectedPosition) {
            layout_name.setBackgroundResource(R.drawable.day_chooser_selected)
            tvWeek.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
            tvDay.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
        }
        else {
            layout_name.setBackgroundColor(context.resources.getColor(R.color.white_F7F7F7))

            // Weekend colouring applies only to unselected rows. Row 0 is labelled "今天", so it
            // never gets the weekend colour.
            if (week == "周六" || week == "周日") {
                tvWeek.setTextColor(context.resources.getColor(R.color.weekend_red))
                tvDay.setTextColor(context.resources.getColor(R.color.weekend_red))
            }
            else {
                tvWeek.setTextColor(context.resources.getColor(R.color.main_black))
                tvDay.setTextColor(context.resources.getColor(R.color.main_black))

            }

        }
        // The listener is set again on every full bind and uses layoutPosition at tap time.
        // Selection is updated before the listener runs, so getSelectedItem inside the listener
        // returns the tapped day.
        holder.itemView.setOnClickListener(View.OnClickListener {
            setSelectedPosition(holder.layoutPosition)
            val listener = getOnItemClickListener()
            listener?.onItemClick(this, holder.itemView, holder.layoutPosition)
        })

    }

    @JvmField
    var selectedPosition = 0
    /**
     * Records the new index and refreshes the new row and then the previous one. A previous value
     * of -1 means there was no selection, so only one row is refreshed.
     */
    fun setSelectedPosition(position: Int) {
        val preSelected = selectedPosition
        selectedPosition = position
        notifyItemChanged(position, "changeBg")
        if (preSelected != -1) {
            notifyItemChanged(preSelected, "changeBg")
        }
    }
    override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        val layout_name = holder.getView<LinearLayout>(R.id.layout_name)
        // week is worked out again only to choose the weekend colour; the text views keep the text
        // from the last full bind.
        val week: String = if (holder.layoutPosition==0) "今天" else DateUtil.getWeekOfDate(item)
        if (holder.layoutPosition==selectedPosition) {
            layout_name.setBackgroundResource(R.drawable.day_chooser_selected)
            tvWeek.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
            tvDay.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
        }
        else {
            layout_name.setBackgroundColor(context.resources.getColor(R.color.white_F7F7F7))

            if (week == "周六" || week == "周日") {
                tvWeek.setTextColor(context.resources.getColor(R.color.weekend_red))
                tvDay.setTextColor(context.resources.getColor(R.color.weekend_red))
            }

            else {

                tvWeek.setTextColor(context.resources.getColor(R.color.main_black))
                tvDay.setTextColor(context.resources.getColor(R.color.main_black))

            }

        }

    }

    //获取选中日期
    fun getSelectedItem(): String {
        // Indexes data directly, so the list must hold more than selectedPosition items. With the
        // starting value 0, this means the list must not be empty.
        return data[selectedPosition]
    }

}
