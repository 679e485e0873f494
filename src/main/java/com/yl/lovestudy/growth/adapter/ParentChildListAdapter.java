/*
 * Renders one row per ChildGrowth record: the current child's name, the record date and
 * finished/total counts per role. The constructor resolves the child's name once from the current
 * user. A row click adds up the total counts, then opens GrowthTemplateWebActivity when the
 * record's cover is hidden and GrowthTemplateMainActivity otherwise. Both receive the user id,
 * child name, date and a page count.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.ChildGrowth;
import com.yl.lovestudy.bean.InfoBean;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateWebActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParentChildListAdapter extends CommonAdapter<ChildGrowth> {

  /**
   * Stays "" when no child's id matches the current user's id.
   */
  public String currentChildName = "";
  /**
   * Read when the adapter is created; later changes to the current user are not picked up by this
   * adapter.
   */
  public User currentUser = User.getCurrent();

  public ParentChildListAdapter(Context context, List<ChildGrowth> datas) {
    super(context, R.layout.item_parent_child, datas);
    // Every child is checked, and the last one whose childId equals the user's id wins.
    for (int i = 0; i < currentUser.getChildren().size(); i++) {
      if (currentUser.getId().equals(
              currentUser.getChildren().get(i).getChildId())) {
        currentChildName = currentUser.getChildren().get(i).getChildName();
      }
    }
  }

  private void onItemClick(ChildGrowth item, View view) {
    // Sums getAll over all info entries. For example, totals 3 and 5 give 8, so the web screen
    // gets int2 = 9 and int1 = 0, and the main screen gets int2 = 11.
    int mTotalSum = 0;
    for (int x = 0; x < item.getInfo().size(); x++) {
      int sum = item.getInfo().get(x).getAll();
      mTotalSum = mTotalSum + sum;
    }

    if (item.isCoverHidden()) {
      Intent intent = new Intent(mContext, GrowthTemplateWebActivity.class);
      intent.putExtra("String1", currentUser.getId());
      intent.putExtra("String2", currentChildName);
      intent.putExtra("String3", item.getDate());
      intent.putExtra("int2", mTotalSum + 1);
      intent.putExtra("int1",0);
      intent.putExtra("bean", item.getRecord());
      mContext.startActivity(intent);
    } else {
      Intent intent = new Intent(mContext, GrowthTemplateMainActivity.class);
      intent.putExtra("String1", currentUser.getId());
      intent.putExtra("String2", currentChildName);
      intent.putExtra("String3", item.getDate());
      intent.putExtra("int2", mTotalSum + 3);
      mContext.startActivity(intent);
    }
  }

  @Override
  public void convert(ViewHolder holder, ChildGrowth item, int position) {
    holder.setText(R.id.main_title, currentChildName);
    holder.setText(R.id.tv_content, item.getDate());
    LinearLayout ll_dis = holder.getView(R.id.ll_dis);
    List<InfoBean> info = item.getInfo();
    if (info != null) {
      ll_dis.setVisibility(View.VISIBLE);
      // All three labels are cleared first because rows are recycled; a role missing from info
      // then shows empty text instead of the previous row's value.
      holder.setText(R.id.tv_sum_p, "");
      holder.setText(R.id.tv_sum_tas, "");
      holder.setText(R.id.tv_sum_home, "");
      for (InfoBean b : info) {
        String sum =
            String.format(
                "%s/%s",
                b.getSum(),
                b.getAll());
        int power = b.getPower();
        // Power 1 fills the 园长 label, 2 fills the 老师 label, and any other value fills the 家长
        // label. A later entry with the same role overwrites the earlier one; for example, sum 2
        // and all 5 show "老师：2/5".
        if (1 == power) {
          holder.setText(R.id.tv_sum_p, "园长：" + sum);
        } else if (2 == power) {
          holder.setText(R.id.tv_sum_tas, "老师：" + sum);
        } else {
          holder.setText(R.id.tv_sum_home, "家长：" + sum);
        }
      }
    } else {
      // With no info at all, the whole counts block is hidden.
      ll_dis.setVisibility(View.GONE);
    }

    // The listener captures this row's item, so a click always opens the record that was bound
    // here.
    holder.getConvertView().setOnClickListener(v -> onItemClick(item, v));
  }
}
