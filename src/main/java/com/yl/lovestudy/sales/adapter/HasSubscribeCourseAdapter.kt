/*
 * Binds the user's booked courses: the title, the date and time span, and sign-ups over quota.
 * isOperable splits the rows into two looks. Operable rows hide the consumed hours and show the
 * rebook button in the theme style. Rows that are not operable either show the hours consumed, if
 * isLaunched, or a grey rebook button. In every case isFloorReached puts the enrolment count in
 * white on the theme background.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.SubscribeCourse
import com.yl.lovestudy.utils.DateUtil
import java.text.NumberFormat

/**
 * 列表已预约的课程
 */

class HasSubscribeCourseAdapter : BaseQuickAdapter<SubscribeCourse, BaseViewHolder>(R.layout.item_has_subscribe_course) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeCourse) {

        /**
         * 再次预约
         */
        val tvAgainSubscribe = holder.getView<TextView>(R.id.tv_again_subscribe)
        /**
         * 课程名称
         */
        val tvCourseName = holder.getView<TextView>(R.id.tv_class_expend)
        /**
         * 上课时间
         */
        val tvClassTime = holder.getView<TextView>(R.id.tv_class_time)
        /**
         * 报名人数/名额
         */
        val tvEnrollmentNum = holder.getView<TextView>(R.id.tv_enrollment_num)
        /**
         * 已消耗的课时数
         */
        val tvHasCost = holder.getView<TextView>(R.id.tv_class_couhour_num)

        /**
         * 已消耗课时描述
         */
        val tv_hasCost_desc = holder.getView<TextView>(R.id.tv_hasCost_desc)

        tvCourseName.text = item.getCourseTitle()
        // The class date gets a midnight time so it can be parsed as MM-dd; the start and end
        // times are reformatted to HH:mm, giving "MM-dd HH:mm~HH:mm".
        tvClassTime.text = DateUtil.str2Str(item.getCdate()+" 00:00:00","MM-dd")+" "+DateUtil.str2Str(item.getStartTime(),"HH:mm") +
            "~"+ DateUtil.str2Str(item.getEndTime(),"HH:mm")
        // For example, 8 sign-ups with a quota of 10 shows "8/10".
        tvEnrollmentNum.text = item.getSignNum().toString()+"/"+item.getQuota()
        //判断课程是否可操作
        if (item.isOperable()) {
            //当前已满员
            if (item.isFloorReached()) {
                tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
            }
            else {
                // When an operable course is not full, its count is black; a course that is not
                // operable uses the theme colour instead.
                tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.main_black))
                tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
            }

            //课程可操作时不显示已消耗课时
            tvHasCost.visibility = View.GONE
            // Every branch sets the visibility of all three views, because a recycled row may come
            // from the other state.
            tv_hasCost_desc.visibility = View.GONE
            tvAgainSubscribe.visibility = View.VISIBLE
            tvAgainSubscribe.setBackgroundResource(R.drawable.rectangle_solid_theme_shaddow)
        }
        else {
            //当前已满员
            if (item.isFloorReached()) {
                tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
            }
            else {
                // Same light background as the operable case, but with theme-coloured text, so the
                // two states can be told apart.
                tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.theme_color))
                tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
            }

            // isLaunched chooses between showing the hours already consumed, with the rebook
            // button hidden, and showing the rebook button on a grey background.
            if (item.isLaunched()) {
                tvHasCost.visibility = View.VISIBLE
                // NumberFormat drops trailing zeros, so 2.0 hours shows as "2".
                tvHasCost.text = NumberFormat.getInstance().format(item.getConsumeClassHours())
                tv_hasCost_desc.visibility = View.VISIBLE
                tvAgainSubscribe.visibility = View.GONE
            }
            else {
                tvHasCost.visibility = View.GONE
                tv_hasCost_desc.visibility = View.GONE
                tvAgainSubscribe.visibility = View.VISIBLE
                tvAgainSubscribe.setBackgroundResource(R.drawable.rectangle_gray_bdc3cc)
            }
        }
    }
}
