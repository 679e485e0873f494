package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import session.UrlConfig;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.mvp.activity.SignActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import util.DateUtils2;
import util.ImageLoader;

import java.util.List;

/**
 * One school record per row with its times, temperature and avatar. Tapping a row opens
 * SignActivity.
 */
public class SignStatisticsAdapter extends CommonAdapter<SchoolRecord> {

    public SignStatisticsAdapter(Context context, List<SchoolRecord> list) {
        super(context, R.layout.item_list_statistics_layout, list);
    }


    @Override
    public void convert(ViewHolder holder, SchoolRecord schoolRecord, int position) {
        String in = schoolRecord.getInTime();
        String out = schoolRecord.getOutTime();

        // With both times the summary is "HH:mm ~ HH:mm". With only one time it shows that time,
        // and with neither it stays empty.
        String record = "";
        if (!DateUtils2.isEmpty(in) && !DateUtils2.isEmpty(out)) {
            record = DateUtils2.formatDate(in, "HH:mm") + " ~ "
                    + DateUtils2.formatDate(out, "HH:mm");
        } else if (!DateUtils2.isEmpty(in) && DateUtils2.isEmpty(out)) {//入园
            record = DateUtils2.formatDate(in, "HH:mm");
        } else if (DateUtils2.isEmpty(in) && !DateUtils2.isEmpty(out)) {//离园
            record = DateUtils2.formatDate(out, "HH:mm");
        }
        String ct = schoolRecord.getTemperature();
        if (!TextUtils.isEmpty(ct)) {
            // Without times the temperature stands alone; otherwise it follows the times after
            // five spaces, e.g. "08:10 ~ 16:30     体温：36.5℃".
            if (TextUtils.isEmpty(record)) {
                record = "体温：" + ct + "℃";
            } else {
                record += "     体温：" + ct + "℃";
            }

        }
        holder.setText(R.id.tv_sign_name, schoolRecord.getName());
        holder.setText(R.id.tv_summary, record);
        holder.setText(R.id.tv_sign_class, schoolRecord.getClassName());
        String pathL = schoolRecord.getPhotoPath();
        // The path is relative to the server base URL, and nothing is loaded when it is empty.
        if (!StringUtil.isEmpty(pathL)) {
            ImageLoader.getInstance().loadAvatar(mContext, UrlConfig.getBaseUrl() + pathL, (ImageView) holder.getView(R.id.iv_sign_avatar));
        }
        holder.getConvertView().setOnClickListener(v -> {
            openSignActivity(schoolRecord, v);
        });
    }

    private void openSignActivity(SchoolRecord schoolRecord, View view) {
        Intent intent = new Intent(mContext, SignActivity.class);
        // The id and name go out under "String1" and "String2", so the receiving activity must
        // read the same keys.
        intent.putExtra("String1", schoolRecord.getId());
        intent.putExtra("String2", schoolRecord.getName());
        mContext.startActivity(intent);
    }
}
