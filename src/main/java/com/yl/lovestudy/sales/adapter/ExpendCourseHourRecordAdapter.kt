/*
 * Binds consumed course-hour records in one of two row formats, chosen by countMode. In count mode
 * each row is a sign-in record: the attendance type, the sign time, a fixed count of 1, and an
 * optional photo that opens an image viewer. Otherwise each row is a class session showing its
 * date, its time span and the hours it consumed. countMode is read on every bind, so it should be
 * set before the data is shown.
 */
package com.yl.lovestudy.sales.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.yl.R
import com.yl.lovestudy.sales.bean.ExpendCourseHourRecord
import de.hdodenhof.circleimageview.CircleImageView
import com.yl.lovestudy.Constant
import com.yl.lovestudy.glide.ImageLoaderUtils
import com.yl.lovestudy.utils.ContentOpener
import com.yl.lovestudy.utils.DateUtil
import java.text.NumberFormat
import java.util.ArrayList

class ExpendCourseHourRecordAdapter : BaseQuickAdapter<ExpendCourseHourRecord, BaseViewHolder>(R.layout.item_expend_course_hour_record) {
    @JvmField
    var countMode = false
    /**
     * Only stores the flag. Rows already on screen keep their old format until the adapter rebinds
     * them.
     */
    fun setCountMode(isCount: Boolean) {
        countMode = isCount
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ExpendCourseHourRecord) {
        val tvCourseHourNumLabel = holder.getView<TextView>(R.id.tv_label)
        val tvClass = holder.getView<TextView>(R.id.tv_class_expend)
        val tvClassTime = holder.getView<TextView>(R.id.tv_class_time)
        val tvClassCouHourNum = holder.getView<TextView>(R.id.tv_class_couhour_num)
        val imageView = holder.getView<CircleImageView>(R.id.iv_user)
        if (countMode) {
            tvClass.text = item.getAttType()
            tvCourseHourNumLabel.text = "消耗次数"
            tvClassTime.text = DateUtil.str2Str(item.getSignTime(),"yyyy-MM-dd HH:mm")
            // Each sign-in record stands for one use, so the count is always "1".
            tvClassCouHourNum.text = "1"
            // TextUtils.isEmpty treats null and "" alike, and either one hides the photo. The else
            // branch makes the photo visible again for a recycled row that had hidden it.
            if (TextUtils.isEmpty(item.getPic())) {
                imageView.setVisibility(View.GONE)
            } else {
                imageView.setVisibility(View.VISIBLE)
                ImageLoaderUtils.getInstance().loadImage(
                    context,
                    Constant.getBaseUrl() + item.getPic(),
                    imageView
                )
                imageView.setOnClickListener(View.OnClickListener {
                    val photoList: MutableList<String> =
                        ArrayList()
                    photoList.add(Constant.getBaseUrl()+item.getPic())
                    // Opens a one-image list starting at index 0, using the same full URL that the
                    // thumbnail was loaded from.
                    ContentOpener.openImages(context, photoList, null,0)
                })
            }
        }
        else {
            tvClass.text = item.getTitle()
            tvCourseHourNumLabel.text = "消耗课时"
            // The photo is hidden in this format, so a recycled count-mode row does not keep its
            // image.
            imageView.setVisibility(View.GONE)

            // Builds "MM-dd HH:mm~HH:mm". The date has a midnight time appended so it can be
            // parsed, while the start and end values are passed to str2Str as they are.
            tvClassTime.text = DateUtil.str2Str(item.getCdate()+ " 00:00:00","MM-dd")+" "+
                DateUtil.str2Str(item.getStartTime(),"HH:mm") +
                "~"+
                DateUtil.str2Str(item.getEndTime(),"HH:mm")
            // The default-locale NumberFormat drops trailing zeros and keeps at most three
            // fraction digits, so 2.0 shows as "2" and 1.5 as "1.5".
            tvClassCouHourNum.setText(NumberFormat.getInstance().format(item.getConsumeClassHours()))
        }
    }

}
