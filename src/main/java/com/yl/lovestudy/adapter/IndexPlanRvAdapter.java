/*
 * Binds teaching plan entries into list rows. Each row shows a circular avatar, the author, the
 * plan type, the title, the content, the class name and a friendly creation time. Tapping a row
 * opens the plan detail screen, which receives the entry.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.mvp.activity.PlanDetailsActivity;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IndexPlanRvAdapter extends CommonAdapter<TeachingPlanInfo> {

    public IndexPlanRvAdapter(Context context, List<TeachingPlanInfo> datas) {
        super(context, R.layout.list_cell_index_plan, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TeachingPlanInfo teachingPlanInfo, int position) {
        String url = teachingPlanInfo.getPic_url();
        ImageView imageView = holder.<ImageView>getView(R.id.iv_avatar);
        // The stored picture path is appended to the base URL, so it is treated as relative. A
        // null path would produce a URL ending in the text null.
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + url, R.mipmap.head_son2, imageView);
        holder.setText(R.id.tv_userName, teachingPlanInfo.getZhname())
                .setText(R.id.tv_planType, teachingPlanInfo.getS_type())
                .setText(R.id.tv_title, teachingPlanInfo.getTitle())
                .setText(R.id.tv_content, teachingPlanInfo.getContent())
                .setText(R.id.tv_schoolName, teachingPlanInfo.getClass_name())
                .setText(R.id.tv_time, DateUtil.getFriendlyTime(teachingPlanInfo.getCreate_time()));
        View convertView = holder.getConvertView();
        // The listener is reset on every bind so a recycled row opens the entry it now shows, not
        // an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlanDetailsActivity.class);
                intent.putExtra("bean", teachingPlanInfo);
                mContext.startActivity(intent);
            }
        });
    }
}
