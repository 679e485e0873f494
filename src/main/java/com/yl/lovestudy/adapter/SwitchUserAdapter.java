package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Child;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Uses the same row layout as the school picker, but matches on the current child and shows
 * "school---child".
 */
public class SwitchUserAdapter extends CommonAdapter<Child> {


    public SwitchUserAdapter(Context context, List<Child> list) {
        super(context, R.layout.dialog_switch_school_item_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, Child bean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_school_select);
        // Without a current child the mark is hidden on every row. getUserInfo must not
        // return null.
        String current = Config.getInstance().getUserInfo().getStud_uuid();
        if (TextUtils.isEmpty(current)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(current) && current.equals(bean.getStudentUuid())) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        holder.setText(R.id.tv_title, bean.getSchoolName() + "---" + bean.getChildName());
    }
}
