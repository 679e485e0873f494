/*
 * Lists schools for switching and marks the user's current school. The mark is hidden on all rows
 * when no current school id is set, and is in the selected state only on the row whose school id
 * matches.
 */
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

public class SwitchSchoolAdapter extends CommonAdapter<Child> {


    public SwitchSchoolAdapter(Context context, List<Child> list) {
        super(context, R.layout.dialog_switch_school_item_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, Child bean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_school_select);
        // Read on every bind, so the mark reflects the current school at each redraw. getUserInfo
        // must not return null.
        String current = Config.getInstance().getUserInfo().getSchoolId();
        if (TextUtils.isEmpty(current)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // The selected state is what distinguishes the matching row's mark, since the mark is
        // visible on every row whenever a current id exists.
        if (!TextUtils.isEmpty(current) && current.equals(bean.getSchoolId())) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        holder.setText(R.id.tv_title, bean.getSchoolName());
    }
}
