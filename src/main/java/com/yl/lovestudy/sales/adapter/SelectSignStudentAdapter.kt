/*
 * Lets the user pick several students. Each row shows the student's name and photo, and a tap
 * flips that student's own isSelected flag. The selection is stored on the items rather than in
 * the adapter, so it survives row recycling and can be read back from the data list.
 */
package com.yl.lovestudy.sales.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.SignStudent
import com.yl.lovestudy.widget.MarqueeText
import com.yl.lovestudy.Constant
import com.yl.lovestudy.glide.ImageLoaderUtils

class SelectSignStudentAdapter : BaseQuickAdapter<SignStudent, BaseViewHolder>(R.layout.item_select_student_really) {


    override fun convert(holder: BaseViewHolder, item: SignStudent) {
        //学生头像
        val ivHeadImg = holder.getView<ImageView>(R.id.iv_user)
        //学生别名
        val tvStuAlias = holder.getView<MarqueeText>(R.id.tv_teacher_name)
        tvStuAlias.text = item.getStudName()
        val imgUrl: String = Constant.getBaseUrl() + item.getStudPic()
        // The two calls differ only in the default head resource passed with the image, which is
        // picked by isMale.
        if (item.isMale()) ImageLoaderUtils.getInstance().loadImage(context,imgUrl,R.mipmap.icon_head_default,ivHeadImg)
        else ImageLoaderUtils.getInstance().loadImage(context,imgUrl,R.mipmap.icon_head_default_girl,ivHeadImg)

        // Draws the row from the item's flag, so a recycled row shows the selection state of the
        // student it is now bound to.
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            // Refreshes only this row with "change_bg". The payload convert then reapplies the
            // flag, leaving the image and the name as they are.
            notifyItemChanged(holder.layoutPosition, "change_bg")
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignStudent, payloads: List<Any>) {
        // Payloads other than "change_bg" change nothing here.
        if (payloads.contains("change_bg")) holder.itemView.isSelected = item.isSelected
    }
}
