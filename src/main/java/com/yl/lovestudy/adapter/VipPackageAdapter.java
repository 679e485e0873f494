/*
 * Lists VIP packages as single-choice rows: selectedPosition holds the chosen position, or -1 for
 * none, and the chosen row gets a tinted background. selectItem rebinds the new and old rows with
 * a "changeBg" payload, and onBindViewHolder answers it by recoloring only. The open or renew
 * button also selects its row and reports the position through the listener's p0.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.VipPackage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VipPackageAdapter extends CommonAdapter<VipPackage> {
  public int     selectedPosition = -1;
  /**
   * Read at bind time to pick the button label, so a change shows as rows rebind.
   */
  public boolean renewal          = false;

  public VipPackageAdapter(Context context, List<VipPackage> datas) {
    super(context, 2131558931, datas);
  }

  @Override public void convert(ViewHolder holder, VipPackage vp, int position) {
    ((TextView) (holder.getView(R.id.tv_package_name))).setText(Html.fromHtml(vp.getGoodsTitle()
        + "<font color='#D6Ae52'>" + vp.getGoodsPrice() + "</font>元"));
    holder.setText(R.id.tv_info, vp.getPromotionDesc());
    if (renewal) {
      holder.setText(R.id.tv_renewal, "续费");
    } else {
      holder.setText(R.id.tv_renewal, "开通");
    }
    holder.itemView.setBackgroundColor(
        position == selectedPosition ? 0xFFFBEFD9 : Color.WHITE);

    // item点击监听
    holder.itemView.setOnClickListener(v -> onPackageClick(position, v));

    //续费或开通按钮点击
    holder.setOnClickListener(R.id.tv_renewal, v -> onOpenButtonClick(position, v));
  }

  private void onPackageClick(int position, View v) {
    selectItem(position);
  }

  private void onOpenButtonClick(int position, View v) {
    selectItem(position);
    if (mOnItemClickListener != null) {
      mOnItemClickListener.p0(null, null, position);
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    if (payloads == null || payloads.size() == 0) {
      super.onBindViewHolder(holder, position);
    } else {
      // Any non-empty payload only recolors the background; text and listeners from the last full
      // bind stay as they were.
      holder.itemView.setBackgroundColor(
          position == selectedPosition ? 0xFFFBEFD9 : Color.WHITE);
    }
  }

  public final void selectItem(int position) {
    int previousSelectedPosition = selectedPosition;
    selectedPosition = position;
    notifyItemChanged(position, "changeBg");
    // Example: selecting 2 and then 4 rebinds row 4 (tinted) and row 2 (white). On the first
    // selection there is no previous row to clear.
    if (previousSelectedPosition != -1) {
      notifyItemChanged(previousSelectedPosition, "changeBg");
    }
  }

  public void setRenewal(boolean renewal) {
    this.renewal = renewal;
  }
}
