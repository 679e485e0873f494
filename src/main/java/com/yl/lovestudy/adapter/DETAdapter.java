/*
 * Shows one row per DirectorEvaluation: teacher avatar and name, a collapsible two-column list of
 * scored items through DETItemAdapter, and the items' mean score. The arrow icon toggles the list
 * through toggleList. The stream call needs API level N, as the annotation states.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DirectorEvaluation;
import com.yl.lovestudy.bean.DirectorEvaluationContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class DETAdapter extends CommonAdapter<DirectorEvaluation> {

    public DETAdapter(Context context, List<DirectorEvaluation> datas) {
        super(context, R.layout.item_detail_evaluation, datas);
    }

    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void convert(ViewHolder holder, DirectorEvaluation bean, int position) {

        // The avatar path is relative, so the base URL is prefixed, with the default head icon as
        // placeholder.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + bean.getTeacherPic(), R.mipmap.icon_head_default, (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getTeacherName());

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_des);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);

        List<DirectorEvaluationContent> list = bean.getTypes();
        // A null or empty list shows "0" with no decimal, and the item adapter is cleared.
        if (list != null && list.size() > 0) {

            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
            recyclerView.setAdapter(new DETItemAdapter(mContext, list));

            // The mean of the item scores is shown to one decimal; for example, 4, 5 and 5 give
            // 14/3, shown as 4.7. Formatting uses the default locale's decimal separator.
            double sum = list.stream().mapToDouble(DirectorEvaluationContent::getScoreAsDouble).sum();
            int count = list.size();
            double avgScore = (count > 0) ? sum / count : 0.0;

            tvScore.setText(String.format("%.1f", avgScore));
        } else {
            // Clearing the adapter stops a recycled row from showing the previous teacher's items.
            recyclerView.setAdapter(null);
            tvScore.setText("0");
        }

        final ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        ivArrow.setOnClickListener(view -> toggleList(recyclerView, ivArrow, view));


    }

    /**
     * Flips the list between visible and gone and swaps the arrow icon to match. An INVISIBLE list
     * is left unchanged. The view argument is not used.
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
