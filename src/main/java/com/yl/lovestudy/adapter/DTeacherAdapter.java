/*
 * Shows one row per ParentScore, with the same layout and flow as DETAdapter: parent avatar and
 * name, a collapsible single-column list of ParentScoreContent through DTeacherItemAdapter, and
 * the mean of their scores. The arrow toggles the list, and the stream call needs API level N.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.ParentScore;
import com.yl.lovestudy.bean.ParentScoreContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class DTeacherAdapter extends CommonAdapter<ParentScore> {

    public DTeacherAdapter(Context context, List<ParentScore> datas) {
        super(context, R.layout.item_detail_evaluation, datas);
    }

    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void convert(ViewHolder holder, ParentScore bean, int position) {

        // The parent picture path is relative, so the base URL is prefixed, with the default head
        // icon as placeholder.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + bean.getParentPic(), R.mipmap.icon_head_default, (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getParentName());

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_des);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);

        List<ParentScoreContent> list = bean.getTypes();
        // A null or empty list shows "0" with no decimal, and the item adapter is cleared.
        if (list != null && list.size() > 0) {

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new DTeacherItemAdapter(mContext, list));

            // The mean of the option scores is shown to one decimal; for example, 3 and 4 give
            // 3.5.
            double sum = list.stream().mapToDouble(ParentScoreContent::getScoreAsDouble).sum();
            int count = list.size();
            double avgScore = (count > 0) ? sum / count : 0.0;

            tvScore.setText(String.format("%.1f", avgScore));
        } else {
            // Clearing the adapter keeps a recycled row from showing another parent's items.
            recyclerView.setAdapter(null);
            tvScore.setText("0");
        }

        final ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        ivArrow.setOnClickListener(view -> toggleList(recyclerView, ivArrow, view));

    }

    /**
     * Visible becomes gone and gone becomes visible, with the arrow icon swapped to match. An
     * INVISIBLE list stays unchanged, and the view argument is unused.
     */
    public static void toggleList(RecyclerView recyclerView, ImageView ivArrow, View view) {
        int visibility = recyclerView.getVisibility();

        if (visibility == View.VISIBLE) {
            //收起
            ivArrow.setImageResource(R.mipmap.ic_det_arrow_down);
            recyclerView.setVisibility(View.GONE);
        } else if (visibility == View.GONE) {
            //展开
            ivArrow.setImageResource(R.mipmap.ic_det_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
