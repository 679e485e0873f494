/*
 * Renders teacher course rows from SubscribeCourse items. Each row has an underlined class title
 * that opens CourseDetailActivity with the item as the "bean" extra, a time range, a sign-up count
 * against quota, a description and a status label. The colors of the count badge depend on
 * isOperable, and the color of the status label depends on the isValid code. Every bind recomputes
 * the whole row, and the adapter keeps no state of its own.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.activity.CourseDetailActivity
import com.yl.lovestudy.sales.bean.SubscribeCourse

import com.yl.lovestudy.utils.DateUtil

class TeacherCourseAdapter : BaseQuickAdapter<SubscribeCourse, BaseViewHolder>(R.layout.adapter_teacher_course_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeCourse) {
        val viewTime = holder.getView<TextView>(R.id.tv_time)
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        val viewGradeClass = holder.getView<TextView>(R.id.tv_grade_class)
        val viewBookNum = holder.getView<TextView>(R.id.tv_book_num)
        val viewBookCount = holder.getView<TextView>(R.id.tv_book_count)
        // Assigning flags replaces every existing paint flag with the underline flag alone, which
        // is why anti-aliasing is switched on again on the next line.
        viewGradeClass.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewGradeClass.paint.isAntiAlias = true
        // The listener is set again on every bind so that a recycled row always opens the item it
        // currently shows.
        viewGradeClass.setOnClickListener {
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The whole item is passed under the key "bean", which compiles only because
            // SubscribeCourse is Parcelable or Serializable.
            intent.putExtra("bean",item)
            context.startActivity(intent)
        }

        // Prefers the csDescs text and falls back to the course title when it is null or empty.
        if (TextUtils.isEmpty(item.getCsDescs())){
            viewGradeClass.text = item.getCourseTitle()
        }else
            viewGradeClass.text = item.getCsDescs()

        // Both ends are reformatted to hours and minutes and joined with a tilde, e.g. start
        // "09:00" and end "10:30" show "09:00~10:30".
        viewTime.text= DateUtil.str2Str(item.getStartTime(), "HH:mm") + "~" + DateUtil.str2Str(item.getEndTime(), "HH:mm")
        // Signed count over quota, e.g. 3 signed of 10 gives "3/10".
        viewBookNum.text = item.getSignNum().toString() + "/" + item.getQuota()
        tvRemark.text = item.getCsDesc()
        if (item.isOperable()) {
            viewBookNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
            viewBookNum.setBackgroundResource(R.drawable.icon_num_bg)
        } else {
            viewBookNum.setTextColor(context.resources.getColor(R.color.main_black))
            viewBookNum.setBackgroundResource(R.drawable.icon_empty_noresource_bg)
        }

        // The status text is always shown and only its color varies: "n" gives text_primary_light,
        // "y" gives label_red, and any other value gives theme_color.
        when(item.getIsValid()){
           "n" -> {
               viewBookCount.visibility =View.VISIBLE
               viewBookCount.setTextColor(context.resources.getColor(R.color.text_primary_light))
               viewBookCount.text = item.getStatus()
           }
            "y" -> {
                viewBookCount.visibility =View.VISIBLE
                viewBookCount.setTextColor(context.resources.getColor(R.color.label_red))
                viewBookCount.text = item.getStatus()
            }else -> {
                viewBookCount.visibility =View.VISIBLE
                viewBookCount.setTextColor(context.resources.getColor(R.color.theme_color))
                viewBookCount.text = item.getStatus()
            }

        }

    }
}
