/*
 * Renders each TeacherGrowthItem as a name plus finished/total counts, shown in one label per role
 * chosen by each statistic's type.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.growth.bean.TeacherGrowthItem;

public class TeacherGrowthStatisticalAdapter extends CommonAdapter<TeacherGrowthItem> {

  public TeacherGrowthStatisticalAdapter(Context context, List<TeacherGrowthItem> datas) {
    super(context, R.layout.item_teacher_growth_statistical, datas);
  }

  @Override
  public void convert(ViewHolder holder, TeacherGrowthItem item, int position) {
    holder.setText(R.id.main_title, item.getName());
    // For each statistic: type "1" fills the 园长 label, "2" the 老师 label, and any other value,
    // including null, the 家长 label. A later statistic of the same type overwrites the earlier one.
    for (TeacherGrowthItem.GrowthStatisticItem grItem : item.getStatistics()) {
      // %s prints each count as is; for example, 3 finished out of 10 gives "3/10".
      String sum =
          String.format(
              "%s/%s",
              grItem.getFinishedCount(),
              grItem.getTotalCount()
      );

      String type = grItem.getType();
      if ("1".equals(type)) {
        holder.setText(R.id.tv_sum_p, "园长：" + sum);
      } else if ("2".equals(type)) {
        holder.setText(R.id.tv_sum_tas, "老师：" + sum);
      } else {
        holder.setText(R.id.tv_sum_home, "家长：" + sum);
      }
    }
  }
}
