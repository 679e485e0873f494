/*
 * Shows signed students with an avatar and name. Unless hideBookItem is set, it appends one extra
 * trailing row that triggers onBookClick. Tapping a student row opens CourseListActivity for that
 * student, and tapping the book icon reports the student's id and position to
 * StudentActionListener. All binding happens in the overridden two-argument onBindViewHolder, so
 * convert stays empty. getItemCount adds the extra row, and the bind compares the position against
 * mDatas to tell the trailing row from real students.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.activity.CourseListActivity;
import com.yl.lovestudy.sales.bean.SignStudent;
import com.yl.lovestudy.widget.MarqueeText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class SignStudentAdapter extends CommonAdapter<SignStudent> {
    /**
     * May be null. Every click path checks it first, so clicks are ignored until setListener is
     * called.
     */
    public StudentActionListener listener;
    public boolean hideBookItem = false;

    public SignStudentAdapter(Context context, List<SignStudent> datas, boolean hideBookItem) {
        super(context, R.layout.item_sign_student, datas);
        this.hideBookItem = hideBookItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, including the trailing row that has no entry
        // in mDatas.
        return 0;
    }

    /**
     * Left empty because onBindViewHolder below does all the binding itself.
     */
    @Override
    public void convert(ViewHolder holder, SignStudent item, int position) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        ImageView ivBook = holder.getView(R.id.iv_book);
        MarqueeText tvName = holder.getView(R.id.tv_sub_title);
        // With hideBookItem, getItemCount equals mDatas.size(), so every position has a student.
        if (hideBookItem) {// 特殊处理 隐藏底部增加预约项
            // The colour is reset on every bind because a recycled view may have been the trailing
            // row, which uses the theme colour.
            tvName.setTextColor(mContext.getResources().getColor(R.color.main_black));
            SignStudent item = mDatas.get(position);
            tvName.setText(item.getStudName());
            if (item.isMale()) {// 男生
                // The avatar URL is the base URL plus the student's picture path. The placeholder
                // image is chosen from isMale.
                ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getStudPic(), R.mipmap.men_df, ivUser);
            } else {
                ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getStudPic(), R.mipmap.women_df, ivUser);
            }
            if (hideBookItem){
                ivBook.setVisibility(View.GONE);
            }else {
                ivBook.setVisibility(View.VISIBLE);
            }
            // Reports the student id together with the position captured at bind time.
            ivBook.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStudentClick(item.getId(), position);
                }
            });

            holder.itemView.setOnClickListener(v -> {
                openCourseList(item);
            });
        } else {
            // Positions below mDatas.size() are students. Position mDatas.size() is the extra
            // booking row added by getItemCount.
            if (position < mDatas.size()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.main_black));
                SignStudent item = mDatas.get(position);
                tvName.setText(item.getStudName());
                if (item.isMale()) {// 男生
                    ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getStudPic(), R.mipmap.men_df, ivUser);
                } else {
                    ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getStudPic(), R.mipmap.women_df, ivUser);
                }
                if (hideBookItem){
                    ivBook.setVisibility(View.GONE);
                }else {
                    ivBook.setVisibility(View.VISIBLE);
                }
                ivBook.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStudentClick(item.getId(), position);
                    }
                });

                holder.itemView.setOnClickListener(v -> {
                    openCourseList(item);
                });
            } else {
                // The trailing row is restyled completely: theme colour, add icon, hidden book
                // icon and fixed label. Its tap calls onBookClick instead of opening a course
                // list.
                tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                ImageLoaderUtils.getInstance().loadResource(mContext, R.mipmap.ic_add, ivUser);
                ivBook.setVisibility(View.GONE);
                tvName.setText("我要预约");
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBookClick();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 students give 3 rows with hideBookItem set and 4 rows otherwise, the 4th
        // being the booking row.
        if (hideBookItem) {
            return mDatas.size();
        }
        return mDatas.size() + 1;
    }

    /**
     * Passes the student's uuid as "String1" and name as "String2". mContext must be able to start
     * an activity; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openCourseList(SignStudent item) {
        Intent intent = new Intent(mContext, CourseListActivity.class);
        intent.putExtra("String1", item.getStudUuid());
        intent.putExtra("String2", item.getStudName());
        mContext.startActivity(intent);
    }

    public interface StudentActionListener {
        void onStudentClick(String studentId, int position);

        void onBookClick();
    }

    public void setListener(StudentActionListener listener) {
        this.listener = listener;
    }


}
