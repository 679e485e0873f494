/*
 * Binds student rows: name, class, number, parent phone, enrollment time, age, sex icon and
 * avatar. The phone line is shown only when the user is not a parent, and tapping it opens
 * ParentInfoManageActivity. Tapping the row opens SettingStudentInfoActivity with the student.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.StudentInfo;
import com.yl.lovestudy.mvp.activity.ParentInfoManageActivity;
import com.yl.lovestudy.mvp.activity.SettingStudentInfoActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.Calendar;
import java.util.List;

public class StudentInfoListAdapter extends CommonAdapter<StudentInfo> {
    /**
     * Captured once when the adapter is built. Every later bind computes ages from this year.
     */
    public int currentYear;

    public StudentInfoListAdapter(Context context, List<StudentInfo> list) {
        super(context, R.layout.item_list_student_info, list);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void convert(ViewHolder holder, StudentInfo info, int position) {
        holder.setText(R.id.tv_title, info.getName());
        holder.setText(R.id.tv_class_name, "班级：" + info.getClassName());
        holder.setText(R.id.tv_student_number, "学号：" + info.getStudentNo());
        holder.setText(R.id.tv_phone, "家长:" + info.getParentPhone());
        holder.setText(R.id.tv_enter_time, "入园时间：" + info.getEnterTime());
        // setVisible returns the holder, so the click listener is attached even when the phone is
        // hidden. onParentClick checks the role again.
        holder.setVisible(R.id.tv_phone, !Config.getInstance().isParent()).setOnClickListener(R.id.tv_phone, v -> {
            onParentClick(info, v);
        });
        String birthday = info.getBirthday();
        // Age counts calendar years inclusively. A birthday of "2019-05-01" in 2024 gives 2024 -
        // 2019 + 1 = 6岁. The first four characters must be digits, or parseInt throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(birthday) && birthday.length() >= 5) {
            int birthYear = Integer.parseInt(info.getBirthday().substring(0, 4));
            holder.setText(R.id.tv_age, (currentYear - birthYear + 1) + "岁");
        } else {
            // A missing birthday, or one shorter than five characters, shows "0岁".
            holder.setText(R.id.tv_age, 0 + "岁");
        }

        ImageView avatar = (ImageView) holder.getView(R.id.iv_avatar);
        ImageView female = (ImageView) holder.getView(R.id.iv_female_or_male);
        String sex = info.getSex();
        String pathL = info.getAvatarPath();
        boolean loadAvatar = false;
        // The flag keeps the sex-based default below from being loaded over a server avatar.
        if (!StringUtil.isEmpty(pathL)) {
            loadAvatar = true;
            ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() + pathL, avatar);
        }
        // Any value other than "女", including null, gets the male icon and the round default
        // avatar.
        if ("女".equals(sex)) {
            ImageLoaderUtils.getInstance().loadImage(mContext, R.mipmap.icon_female, female);
            if (!loadAvatar)
                ImageLoaderUtils.getInstance().loadAvatar(mContext, R.mipmap.default_header_icon_female, avatar);
        } else {
            ImageLoaderUtils.getInstance().loadImage(mContext, R.mipmap.icon_male, female);
            if (!loadAvatar)
                ImageLoaderUtils.getInstance().loadAvatar(mContext, R.mipmap.default_header_icon_round, avatar);
        }
        holder.getConvertView().setOnClickListener(v -> {
            openSettingActivity(info, v);
        });

    }

    private void onParentClick(StudentInfo bean, View v) {
        // Starts the parent screen only for non-parent users.
        if (!Config.getInstance().isParent()) {
            Intent intent = new Intent(mContext, ParentInfoManageActivity.class);
            intent.putExtra("bean", bean);
            mContext.startActivity(intent);
        }
    }

    private void openSettingActivity(StudentInfo info, View v) {
        Intent intent = new Intent(mContext, SettingStudentInfoActivity.class);
        intent.putExtra("bean", info);
        mContext.startActivity(intent);
    }
}
