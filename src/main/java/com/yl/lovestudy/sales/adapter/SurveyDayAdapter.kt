/*
 * Shows SurveyDay rows with a day label and a selection image bound to each item's checked flag,
 * in single- or multi-select mode fixed at construction. A tap flips the flag on the item and
 * triggers payload rebinds that refresh only the image. In single mode the adapter also remembers
 * the last tapped position so it can uncheck that row. getSelectedNames reads the flags back from
 * the data list.
 */
package com.yl.lovestudy.sales.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.SurveyDay

class SurveyDayAdapter(private var singleSelect: Boolean) : BaseQuickAdapter<SurveyDay, BaseViewHolder>(R.layout.item_select_day_layout) {

    /**
     * Position of the last tapped row in single-select mode; -1 until the first tap, and only
     * single mode writes it.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SurveyDay) {
        val imgSelect = holder.getView<ImageView>(R.id.img_select)
        val tvTitle = holder.getView<TextView>(R.id.tv_name)

        tvTitle.text = item.getDay()
        imgSelect.isSelected = item.isChecked()
        holder.itemView.setOnClickListener {
            if (singleSelect){
                val previousSelectedPosition = selectedPosition
                // Toggling instead of forcing true lets a second tap on the same row clear it; the
                // check below then skips, because the previous and current positions match.
                item.setChecked(!item.isChecked())
                selectedPosition = holder.layoutPosition
                notifyItemChanged(selectedPosition, "change")
                // Only clear the previous item when another one was tapped
                if (previousSelectedPosition != -1 && previousSelectedPosition != selectedPosition) {
                    data.get(previousSelectedPosition).setChecked(false)
                    notifyItemChanged(previousSelectedPosition,"change")
                }
            }else{
                item.setChecked(!item.isChecked())
                notifyItemChanged(holder.layoutPosition, "change")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SurveyDay, payloads: List<Any>) {
        val imgSelect = helper.getView<ImageView>(R.id.img_select)
        imgSelect.isSelected = item.isChecked()
    }

    /**
     * Joins the day text of every checked item in list order with commas, e.g. checked "Mon" and
     * "Wed" give "Mon,Wed"; returns an empty string when nothing is checked.
     */
    fun getSelectedNames(): String {
        var names = ""
        data.forEach {
            if (it.isChecked()) {
                names = if (TextUtils.isEmpty(names)) {
                    it.getDay()
                } else
                    "$names,${it.getDay()}"

            }
        }
        return names
    }
}
