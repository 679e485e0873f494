/*
 * Lists parent records with name, birthday, nationality, guardian flag and avatar, and opens the
 * teacher's parent-editing screen when a row is tapped. The tapped record travels in the intent
 * under "bean". The optional string set through setExtra is added under "String1" only when it is
 * non-empty.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.mvp.activity.EditParentByTeacherActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class ParentInfoListAdapter extends CommonAdapter<ParentInfoNew> {
    /**
     * Read when a row is tapped, so a value set after binding still reaches rows tapped later.
     */
    public String extra;

    public ParentInfoListAdapter(Context context, List<ParentInfoNew> data) {
        super(context, R.layout.item_parent_info, data);
    }

    private void openEditParent(ParentInfoNew pin, View view) {
        Intent intent = new Intent(mContext, EditParentByTeacherActivity.class);
        intent.putExtra("bean", pin);
        // For an empty value the receiving screen gets no "String1" extra at all, not an empty
        // one.
        if (!TextUtils.isEmpty(extra))
            intent.putExtra("String1", extra);
        mContext.startActivity(intent);
    }

    @Override
    public void convert(ViewHolder holder, final ParentInfoNew pin, int position) {
        holder.setText(R.id.tv_text, pin.getName());
        holder.setText(R.id.tv_birthday, pin.getBirthDay());
        holder.setText(R.id.tv_nation, pin.getNational());
        holder.setText(R.id.tv_is_primary_guardian, pin.getIsmaster());
        // The picture path is appended directly to the base URL. head_man is the placeholder shown
        // while the image loads.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + pin.getPicUrl(), R.drawable.head_man, (ImageView) holder.getView(R.id.iv_parent_head));

        holder.getConvertView().setOnClickListener(view -> openEditParent(pin, view));
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
