/*
 * Binds teacher rows. Each row loads a photo from the base URL plus the picture path, sets the
 * name, and shows a role tag chosen by getPeopleType.
 */
package com.yl.lovestudy.sales.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.CourseTeacher
import com.yl.lovestudy.Constant
import com.yl.lovestudy.glide.ImageLoaderUtils

class CourseTeacherAdapter : BaseQuickAdapter<CourseTeacher, BaseViewHolder>(R.layout.item_course_teacher) {

    override fun convert(holder: BaseViewHolder, item: CourseTeacher) {
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        val ic_user = holder.getView<ImageView>(R.id.ic_user)
        ImageLoaderUtils.getInstance().loadImage(
            context,
            Constant.getBaseUrl() + item.getPicUrl(),
            ic_user
        )
        holder.setText(R.id.tv_teacher_name, item.getName())
        // Type 1 shows "主" on the red drawable and type 2 shows "助" on rectangle_solid_org. Any
        // other value hides the tag. The hiding branch matters because a recycled row could
        // otherwise keep the tag of a teacher shown before.
        when (item.getPeopleType()) {
            1 -> {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "主"
                tvTag.background = context.getDrawable(R.drawable.rectangle_solid_red)

            }
            2 -> {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "助"
                tvTag.background = context.getDrawable(R.drawable.rectangle_solid_org)

            }
            else -> {

                tvTag.visibility = View.GONE
            }
        }
    }

}
