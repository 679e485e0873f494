/*
 * Shows one attendance record per row: the morning or afternoon period, the reference clock-in or
 * clock-out time, the address, any temperature, the recorded sign time, and a state label. The row
 * is driven by a type code that is one of four constants. That code selects the period label and
 * background and a word for arriving or leaving. The status and whether a sign time exists then
 * decide between success, late, early-leave and not-signed wording.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeacherSignSimple;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class TeacherSignAdapter extends CommonAdapter<TeacherSignSimple> {

    public TeacherSignAdapter(Context context, List<TeacherSignSimple> datas) {
        super(context, R.layout.item_teacher_sign, datas);
    }

    /**
     * The four type codes compared against TeacherSignSimple.getType(): the am_ and pm_ prefixes
     * pick the period, and the _s and _o suffixes pick arriving or leaving.
     */
    public static String AM_START_TYPE = "am_s";
    public static String AM_END_TYPE = "am_o";
    public static String PM_START_TYPE = "pm_s";
    public static String PM_END_TYPE = "pm_o";

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, TeacherSignSimple object, int position) {
        TextView tvPeriod = (TextView) holder.getView(R.id.tv_time_moring);
        TextView tvSignState = (TextView) holder.getView(R.id.tv_state);
        TextView tvSignTime = (TextView) holder.getView(R.id.tv_clock_in_time);
        TextView tvPeriodTime = (TextView) holder.getView(R.id.tv_on_class_full_time);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_clock_in_place);
        String signType = object.getType();
        String periodTime = object.getSignReferenceTime();
        String address = object.getAddress();
        String signTime = object.getSignTime();

        // 体温显示
        String temperature = object.getTemperature();
        // The temperature view is hidden when empty and shown otherwise. For example, "36.5"
        // renders as "体温: 36.5℃".
        if (TextUtils.isEmpty(temperature)) {
            holder.setVisible(R.id.tv_temperature, false);
        } else {
            holder.setVisible(R.id.tv_temperature, true);
            holder.setText(R.id.tv_temperature, String.format("体温: %s℃", temperature));
        }

        // This holds the arriving or leaving word used as the prefix of the state label. If the
        // type matches none of the four codes it stays empty, and the state reads only "打卡成功",
        // "未打卡" and so on.
        String periodAM = "";
        if (AM_START_TYPE.equals(signType)) {
            //上午，上班，上班时间
            tvPeriod.setText("上午");
            tvPeriod.setBackground(mContext.getResources().getDrawable(R.drawable.shape_period_am));
            tvPeriodTime.setText("(上班时间：" + periodTime + ")");
            periodAM = "上班";

        } else if (AM_END_TYPE.equals(signType)) {
            //上午，下班，下班时间
            tvPeriod.setText("上午");
            tvPeriod.setBackground(mContext.getResources().getDrawable(R.drawable.shape_period_am));
            tvPeriodTime.setText("(下班时间：" + periodTime + ")");
            periodAM = "下班";

        } else if (PM_START_TYPE.equals(signType)) {
            //下午，上班，上班时间
            tvPeriod.setText("下午");
            tvPeriod.setBackground(mContext.getResources().getDrawable(R.drawable.shape_period_pm));
            tvPeriodTime.setText("(上班时间：" + periodTime + ")");
            periodAM = "上班";

        } else if (PM_END_TYPE.equals(signType)) {
            //下午，下班，下班时间
            tvPeriod.setText("下午");
            tvPeriod.setBackground(mContext.getResources().getDrawable(R.drawable.shape_period_pm));
            tvPeriodTime.setText("(下班时间：" + periodTime + ")");
            periodAM = "下班";
        }
        // 地址
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        } else {
            // INVISIBLE rather than GONE keeps the row's height the same whether or not an address
            // exists.
            tvAddress.setVisibility(View.INVISIBLE);
        }
        // 签到状态
        if (!DateUtil.isEmptyDate(signTime)) {
            String status = object.getStatus();
            tvSignTime.setVisibility(View.VISIBLE);
            tvSignTime.setText(DateUtil.str2Str(signTime, "HH:mm:ss"));
            // Status "0" means the punch counted as normal, shown in main_black. Any other status
            // is shown in orange_hint and worded by type: start codes read as late and end codes
            // as early leave. For example, am_s with status "1" shows the arriving word plus "迟到".
            if ("0".equals(status)) {
                tvSignState.setText(periodAM + "打卡成功");
                tvSignState.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                tvSignState.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
                if (AM_START_TYPE.equals(signType) || PM_START_TYPE.equals(signType)) {
                    tvSignState.setText(periodAM + "迟到");
                } else if (AM_END_TYPE.equals(signType) || PM_END_TYPE.equals(signType)) {
                    tvSignState.setText(periodAM + "早退");
                }
            }
        } else {
            // With no recorded sign time the row says not signed, and the time view is hidden with
            // INVISIBLE so the layout keeps its shape.
            tvSignState.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
            tvSignState.setText(periodAM + "未打卡");
            tvSignTime.setVisibility(View.INVISIBLE);
        }
    }
}
