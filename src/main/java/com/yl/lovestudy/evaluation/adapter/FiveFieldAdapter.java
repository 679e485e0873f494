/*
 * Shows the five fields as image tiles, each with a type-specific selector drawable whose look
 * follows the view's selected state. The selected field is the one stored in Config. During a full
 * bind, the tile whose type matches it is marked selected and its position is recorded in
 * mSelectPosition. A tap sends a "left" payload to the previously selected tile and a "right"
 * payload to the tapped one, which onBindViewHolder turns into deselect and select. The new type
 * is then saved to Config and the click is forwarded.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.FiveField;
import com.yl.lovestudy.evaluation.utils.FiveFieldConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FiveFieldAdapter extends CommonAdapter<FiveField> {

    /**
     * Set only when a matching tile is bound or a tile is tapped; until then it is 0.
     */
    private int mSelectPosition;

    public FiveFieldAdapter(Context context, List<FiveField> mDatas) {
        super(context, R.layout.item_observe_five_field, mDatas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            ImageView iv_field = holder.getView(R.id.iv_field);
            // Only the first payload is read, and it must be a String. Any tag other than "left"
            // or "right" leaves the tile unchanged.
            String tag = (String) payloads.get(0);
            if ("left".equals(tag)) {
                iv_field.setSelected(false);
            } else if ("right".equals(tag)) {
                iv_field.setSelected(true);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, FiveField fiveField, int position) {
        ImageView iv_field = holder.getView(R.id.iv_field);

        // Read on every full bind, so a field saved elsewhere shows as selected the next time rows
        // are bound.
        int local_field = Config.getInstance().getFiveField();

        switch (fiveField.getType()) {
            case FiveFieldConstant.FIELD_JK:
                iv_field.setImageDrawable(mContext.getResources().getDrawable(R.drawable.five_field_selector_jk));
                break;
            case FiveFieldConstant.FIELD_YY:
                iv_field.setImageDrawable(mContext.getResources().getDrawable(R.drawable.five_field_selector_yy));
                break;
            case FiveFieldConstant.FIELD_SH:
                iv_field.setImageDrawable(mContext.getResources().getDrawable(R.drawable.five_field_selector_sh));
                break;
            case FiveFieldConstant.FIELD_KX:
                iv_field.setImageDrawable(mContext.getResources().getDrawable(R.drawable.five_field_selector_kx));
                break;
            case FiveFieldConstant.FIELD_YS:
                iv_field.setImageDrawable(mContext.getResources().getDrawable(R.drawable.five_field_selector_ys));
                break;
            // Types outside the five constants get no drawable set here.
            default:
                break;
        }

        if (local_field == fiveField.getType()) {
            mSelectPosition = position;
            iv_field.setSelected(true);
        } else {
            iv_field.setSelected(false);
        }

        holder.getConvertView().setOnClickListener((view) -> {
            // When the tapped tile is already selected, it skips the deselect and that tile only
            // receives "right".
            if (mSelectPosition != position)
                notifyItemChanged(mSelectPosition, "left");
            notifyItemChanged(position, "right");
            mSelectPosition = position;
            // Saving the type means later full binds mark this tile selected from Config.
            Config.getInstance().setFiveField(fiveField.getType());
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, holder, position);
        });
    }
}
