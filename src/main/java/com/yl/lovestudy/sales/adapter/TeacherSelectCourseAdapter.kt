/*
 * Renders selectable SubscribeCourse rows like the teacher course list, plus a nested four-column
 * grid of signed-up students, and allows one selected row at a time. The selected row is tracked
 * only by position in selectedPosition. Taps go through setSelectedPosition, which issues payload
 * rebinds so that the payload overload swaps just the icon on the new and previous rows.
 * getSelectedCourseId and getSelectedChildren read the course at that position back out, and
 * clearSelection resets the position without redrawing.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.bean.ChildrenBean
import com.yl.lovestudy.sales.bean.SubscribeCourse

import com.yl.lovestudy.utils.DateUtil

class TeacherSelectCourseAdapter : BaseQuickAdapter<SubscribeCourse, BaseViewHolder>(R.layout.adapter_teacher_select_course_item) {

    /**
     * Adapter position of the chosen row, or -1 for none; every full and payload bind compares its
     * row against it.
     */
    private var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeCourse) {
        val viewTime = holder.getView<TextView>(R.id.tv_time)
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        val viewGradeClass = holder.getView<TextView>(R.id.tv_grade_class)
        val viewBookNum = holder.getView<TextView>(R.id.tv_book_num)
        val recycler = holder.getView<RecyclerView>(R.id.recycle_select)
        val imgSelect = holder.getView<ImageView>(R.id.img_select)

        if (TextUtils.isEmpty(item.getCsDescs())){
            viewGradeClass.text = item.getCourseTitle()
        }else
            viewGradeClass.text = item.getCsDescs()
        viewTime.text = DateUtil.str2Str(item.getStartTime(), "HH:mm") + "~" + DateUtil.str2Str(item.getEndTime(), "HH:mm")
        viewBookNum.text = item.getSignNum().toString() + "/" + item.getQuota()
        tvRemark.text = item.getCsDesc()

        // Full binds also check selectedPosition so that recycled views show the right icon after
        // scrolling.
        if (selectedPosition == holder.layoutPosition)
            imgSelect.setImageResource(R.mipmap.icon_selected)
        else
            imgSelect.setImageResource(R.mipmap.icon_unselected)

        if (item.isOperable()) {
            viewBookNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
            viewBookNum.setBackgroundResource(R.drawable.icon_num_bg)
        } else {
            viewBookNum.setTextColor(context.resources.getColor(R.color.main_black))
            viewBookNum.setBackgroundResource(R.drawable.icon_empty_noresource_bg)
        }

        // A new student adapter is created on every bind and replaces the one on the recycled
        // nested list; setList fills it with this item's signed students.
        val adapter = SelectSignStudentAdapter()
        // Span count 4 with vertical orientation lays the students out in four columns.
        recycler.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        recycler.adapter = adapter
        adapter.setList(item.getSignStudList())
        if (recycler.visibility == View.VISIBLE) {

        } else {
        }
        holder.itemView.setOnClickListener {
            setSelectedPosition(holder.layoutPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SubscribeCourse, payloads: List<Any>) {
        val imgSelect = helper.getView<ImageView>(R.id.img_select)
        if (selectedPosition == helper.layoutPosition)
            imgSelect.setImageResource(R.mipmap.icon_selected)
        else
            imgSelect.setImageResource(R.mipmap.icon_unselected)
    }

    /**
     * The new position is stored before notifying, so both payload rebinds see it and the old row
     * draws unselected. Tapping the selected row again notifies it twice, and it stays selected.
     */
    fun setSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition, "changeBg")
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition, "changeBg")
        }
    }

    /**
     * Returns the course id at the selected position, or null when nothing is selected.
     */
    fun getSelectedCourseId(): String?{
        if (selectedPosition > -1){
            return data.get(selectedPosition).getCourseId()
        }
       return null
    }

    /**
     * Turns the selected course's signed students into ChildrenBean entries, with the id taken
     * from studUuid and the text from studName. The list is empty when nothing is selected or the
     * student list is null.
     */
    fun getSelectedChildren(): ArrayList<ChildrenBean>{
        val childrens = ArrayList<ChildrenBean>()
        if (selectedPosition > -1){
            data.get(selectedPosition).getSignStudList()?.let {
                it.forEach {
                    val bean = ChildrenBean()
                    bean.setId(it.getStudUuid())
                    bean.setText(it.getStudName())
                    childrens.add(bean)
                }
            }
        }
        return childrens
    }

    /**
     * Resets the field without notifying, so an icon already drawn as selected keeps that look
     * until its row is rebound.
     */
    fun clearSelection(){
        selectedPosition = -1
    }
}
