/*
 * Binds bookable courses. Each row shows a title that opens CourseDetailActivity, the teacher
 * names, the start and end times, sign-ups over quota, a month-age icon, a validity status label
 * and a booking button. The button's text and background and the colour of the enrolment count
 * come from getSubscribeState: 1 and 2 show "预约", and 3 and 4 show "取消", each with its own
 * styling. This adapter sets no click listener on the button.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.activity.CourseDetailActivity
import com.yl.lovestudy.sales.bean.SubscribeCourse
import com.yl.lovestudy.utils.DateUtil

/**
 * 可预约课程
 */

class SubscribeCourseAdapter : BaseQuickAdapter<SubscribeCourse, BaseViewHolder>(R.layout.item_subscribe_course) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeCourse) {
        /**
         * 预约按钮
         */
        val tvSubscribeState = holder.getView<TextView>(R.id.tv_again_subscribe)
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


        //课程级别图标
        val ivCourseLevelIco = holder.getView<ImageView>(R.id.iv_course_level_ico)
        //老师名称
        val tvTeacherName = holder.getView<TextView>(R.id.tv_teacher_names)
        //预约状态
        val tvClassStateName = holder.getView<TextView>(R.id.tv_class_state_name)

        // Assigning flags replaces every paint flag with the underline alone, which also clears
        // anti-aliasing; that is why anti-aliasing is switched back on in the next line.
        tvCourseName.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvCourseName.paint.isAntiAlias = true
        // The listener is set again on each bind, so it always refers to the item currently bound
        // to the row.
        tvCourseName.setOnClickListener {
            //打开课程介绍页面
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The whole item is passed under the key "bean", so SubscribeCourse has to be a type
            // that Intent.putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra("bean",item)
            context.startActivity(intent)
        }
        // TextUtils.isEmpty treats null and "" the same, so either one falls back to the course
        // title.
        if (TextUtils.isEmpty(item.getCsDescs())) {
            tvCourseName.text = item.getCourseTitle()
        } else {
            tvCourseName.text = item.getCsDescs()
        }
        tvTeacherName.text = item.getTeacherNames()
        tvClassTime.text = DateUtil.str2Str(item.getStartTime(), "HH:mm") +
                "~" + DateUtil.str2Str(item.getEndTime(), "HH:mm")
        tvEnrollmentNum.text = item.getSignNum().toString() + "/" + item.getQuota()
        val subscrabeState = item.getSubscribeState()
        tvCourseName.setLinksClickable(true)
        // Comparing with true means a null flag hides the icon, just as false does.
        val monthAgeFlag: Boolean = item.getMonthAgeFlag() == true
        if (monthAgeFlag) {
            ivCourseLevelIco.visibility = View.VISIBLE
        } else {
            ivCourseLevelIco.visibility = View.GONE
        }

        // "n" shows the status in red and "y" shows it in blue. Any other value, including null,
        // uses INVISIBLE, so the label keeps its space in the layout.
        when (item.getIsValid()) {
            "n" -> {
                tvClassStateName.visibility = View.VISIBLE
                tvClassStateName.setTextColor(context.resources.getColor(R.color.Red_FF6767))
                tvClassStateName.text = item.getStatus()
            }
            "y" -> {
                tvClassStateName.visibility = View.VISIBLE
                tvClassStateName.setTextColor(context.resources.getColor(R.color.blue_60b1f9))
                tvClassStateName.text = item.getStatus()
            }
            else -> {
                tvClassStateName.visibility = View.INVISIBLE
            }
        }
        //预约状态
        when (subscrabeState) {
            // In every state, a course that has reached its floor shows the count in white on the
            // theme background. The states differ in the count colour when not full: black for 1,
            // theme colour for 2, red for 3 and 4.
            1 -> {
                if (item.isFloorReached()) {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
                } else {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.main_black))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
                }
                // States 1 and 2 both read "预约"; state 1 uses the grey background and state 2 uses
                // rectangle_solid_ff6767.
                tvSubscribeState.setBackgroundResource(R.drawable.rectangle_gray_bdc3cc)
                tvSubscribeState.text = "预约"
            }
            2 -> {
                if (item.isFloorReached()) {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
                } else {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.theme_color))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
                }
                tvSubscribeState.setBackgroundResource(R.drawable.rectangle_solid_ff6767)
                tvSubscribeState.text = "预约"
            }
            3 -> {
                if (item.isFloorReached()) {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
                } else {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.Red_FF6767))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
                }
                // States 3 and 4 both read "取消"; state 3 uses the theme shadow background and
                // state 4 uses the grey one.
                tvSubscribeState.setBackgroundResource(R.drawable.rectangle_solid_theme_shaddow)
                tvSubscribeState.text = "取消"
            }
            4 -> {
                if (item.isFloorReached()) {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(com.just.agentweb.R.color.white))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_theme)
                } else {
                    tvEnrollmentNum.setTextColor(context.resources.getColor(R.color.Red_FF6767))
                    tvEnrollmentNum.setBackgroundResource(R.drawable.rectangle_solid_write_cd)
                }
                tvSubscribeState.setBackgroundResource(R.drawable.rectangle_gray_bdc3cc)
                tvSubscribeState.text = "取消"
            }
        }
    }

}
