/*
 * Binds course rows with name, intro, episode count, a paid-or-free tag, price and cover image. An
 * isFree value of "1" marks a paid course: the "收费" tag, price and asterisk are shown, and a goods
 * trade status of "1" turns the tag into "已购买". Any other value sets the "免费" tag but hides it
 * along with the price.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseGoods;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CourseAdapter extends CommonAdapter<Course> {
    public CourseAdapter(Context context, List<Course> datas) {
        super(context, R.layout.item_class_course, datas);
    }
    @Override
    public void convert(ViewHolder holder, Course course, int position) {
        TextView statusTv = holder.getView(R.id.tv_class_course_type);

        holder.setText(R.id.tv_name, course.getName());
        holder.setText(R.id.tv_content,course.getIntro());
        // Resource type "2" skips the episode count text.
        if(!"2".equals(course.getResourceType())) {
            holder.setText(R.id.tv_image_count, "总共" + course.getFileNum() + "集");
        }
        if("1".equals(course.isFree())){
            statusTv.setBackgroundResource(R.drawable.class_course_tag_shape_2);
            statusTv.setText("收费");
            statusTv.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_class_course_price,true);
            holder.setVisible(R.id.tv_asterisk,true);
            CourseGoods courseGoods = course.getGoodsInfo();
           // The price prefers totalAmount and falls back to goodsPrice only when goods info
           // exists and totalAmount is empty; with no goods info the text is null. Example:
           // totalAmount "" and goodsPrice "99" show "99".
           String totalAmount = courseGoods != null ? courseGoods.getTotalAmount() : null;
            holder.setText(R.id.tv_class_course_price,TextUtils.isEmpty(totalAmount) && courseGoods != null?courseGoods.getGoodsPrice():totalAmount);

            if(courseGoods != null && "1".equals(courseGoods.getTradeStatus())){
                statusTv.setBackgroundResource(R.drawable.class_course_tag_shape_1);
                statusTv.setText("已购买");
            }
        }else {
            statusTv.setBackgroundResource(R.drawable.class_course_tag_shape_free);
            statusTv.setText("免费");
            statusTv.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_class_course_price,false);
            holder.setVisible(R.id.tv_asterisk,false);
        }

        String picUrl = course.getPics();
        // The cover loads only when a path exists.
        if(!TextUtils.isEmpty(picUrl)) {
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl()
                    + picUrl, holder.getView(R.id.iv_course_cover));
        }
    }
}
