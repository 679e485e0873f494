/*
 * Renders one card per observed person. Each card has an avatar built from the base URL plus the
 * picture path, the name, the creation time shown as month-day, an observe icon, and a row of up
 * to ten stars driven by the item's count. Tapping the avatar or name opens
 * PersonalEvaluationMainActivity, and tapping the observe icon opens LevelEvaluationMainActivity;
 * both pass the whole item under the extra "bean". Tapping the star area is handed to the host
 * through AddEvaluationCall with the person's uuid and name.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.giftedcat.justifylib.view.JustifyTextView;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationMainActivity;
import com.yl.lovestudy.evaluation.activity.PersonalEvaluationMainActivity;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ObserveEvaluationMainAdapter extends CommonAdapter<ObserveEvaluationMain> {
    private ObserveEvaluationMainAdapter.AddEvaluationCall addEvaluationCall;

    public void setAddEvaluationCall(ObserveEvaluationMainAdapter.AddEvaluationCall addEvaluationCall) {
        this.addEvaluationCall = addEvaluationCall;
    }

    public ObserveEvaluationMainAdapter(Context context, List<ObserveEvaluationMain> datas) {
        super(context, R.layout.item_observe_evaluation_main, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ObserveEvaluationMain t, int position) {
        ImageView img_pic = holder.getView(R.id.img_pic);
        JustifyTextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_class = holder.getView(R.id.tv_class);
        LinearLayout ll_next = holder.getView(R.id.ll_next);

        tv_name.setText(t.getName());
        tv_name.setNumberWord(3);
        tv_class.setText(DateUtil.str2Str(t.getCtime(), "MM-dd"));
        // The item holds a path relative to the server base; the default head image is used while
        // loading or when the load fails.
        String pic_url = Constant.getBaseUrl() + t.getPic_url();
        ImageManager.getInstance().loadCircleImage(mContext, pic_url, R.mipmap.icon_default_man_head, img_pic);

        ImageView iv_observe = holder.getView(R.id.iv_observe);
        String standard = t.getStandard();
        // The observe icon is hidden when standard is empty or "0", using INVISIBLE so the card
        // layout keeps its space.
        if (TextUtils.isEmpty(standard) || "0".equals(standard)) {
            iv_observe.setVisibility(View.INVISIBLE);
        } else {
            iv_observe.setVisibility(View.VISIBLE);
        }


        holder.getView(R.id.img_pic).setOnClickListener(v -> {
            jumPersonalEvaluationMainActivity(t);
        });

        holder.getView(R.id.tv_name).setOnClickListener(v -> {
            jumPersonalEvaluationMainActivity(t);
        });

        // The count arrives as a string, and parseInt throws on a null or non-numeric value. A
        // negative value matches no branch below and leaves the star views as they were.
        int count = Integer.parseInt(t.getCount());

        // Counts 0 to 5 use only the first star row and hide ll_next; stars 6 to 10 are not
        // touched in these branches. Hidden stars use INVISIBLE so the visible ones keep their
        // positions. For example, a count of 2 shows stars 1 and 2 and hides 3 to 5.
        if (count == 0) {
            ll_next.setVisibility(View.GONE);
            holder.getView(R.id.iv_star1).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star2).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star5).setVisibility(View.INVISIBLE);
        } else if (count == 1) {
            ll_next.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_star1, true);
            holder.getView(R.id.iv_star2).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star5).setVisibility(View.INVISIBLE);
        } else if (count == 2) {
            ll_next.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.getView(R.id.iv_star3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star5).setVisibility(View.INVISIBLE);
        } else if (count == 3) {
            ll_next.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.getView(R.id.iv_star4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star5).setVisibility(View.INVISIBLE);
        } else if (count == 4) {
            ll_next.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.getView(R.id.iv_star5).setVisibility(View.INVISIBLE);
        } else if (count == 5) {
            ll_next.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
        } else if (count == 6) {
            ll_next.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
            holder.setVisible(R.id.iv_star6, true);
            holder.getView(R.id.iv_star7).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star8).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star9).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star10).setVisibility(View.INVISIBLE);
        } else if (count == 7) {
            ll_next.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
            holder.setVisible(R.id.iv_star6, true);
            holder.setVisible(R.id.iv_star7, true);
            holder.getView(R.id.iv_star8).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star9).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star10).setVisibility(View.INVISIBLE);
        } else if (count == 8) {
            ll_next.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
            holder.setVisible(R.id.iv_star6, true);
            holder.setVisible(R.id.iv_star7, true);
            holder.setVisible(R.id.iv_star8, true);
            holder.getView(R.id.iv_star9).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_star10).setVisibility(View.INVISIBLE);
        } else if (count == 9) {
            ll_next.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
            holder.setVisible(R.id.iv_star6, true);
            holder.setVisible(R.id.iv_star7, true);
            holder.setVisible(R.id.iv_star8, true);
            holder.setVisible(R.id.iv_star9, true);
            holder.getView(R.id.iv_star10).setVisibility(View.INVISIBLE);
        } else if (count >= 10) {
            ll_next.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_star1, true);
            holder.setVisible(R.id.iv_star2, true);
            holder.setVisible(R.id.iv_star3, true);
            holder.setVisible(R.id.iv_star4, true);
            holder.setVisible(R.id.iv_star5, true);
            holder.setVisible(R.id.iv_star6, true);
            holder.setVisible(R.id.iv_star7, true);
            holder.setVisible(R.id.iv_star8, true);
            holder.setVisible(R.id.iv_star9, true);
            holder.setVisible(R.id.iv_star10, true);
        }

        holder.getView(R.id.iv_observe).setOnClickListener(v -> {
            jumLevelEvaluationMainActivity(t);
        });

        // Without a registered AddEvaluationCall the tap does nothing.
        holder.getView(R.id.ll_star).setOnClickListener(v -> {
            if (addEvaluationCall != null) {
                addEvaluationCall.onAddEvaluationClicked(t.getUuid(), t.getName());
            }
        });


    }


    /**
     * Both jump helpers start the target activity from the adapter's context with the tapped item
     * attached.
     */
    private void jumPersonalEvaluationMainActivity(ObserveEvaluationMain observeEvaluationMain) {
        Intent intent = new Intent(mContext, PersonalEvaluationMainActivity.class);
        intent.putExtra("bean", observeEvaluationMain);
        mContext.startActivity(intent);
    }

    private void jumLevelEvaluationMainActivity(ObserveEvaluationMain observeEvaluationMain) {

        Intent intent = new Intent(mContext, LevelEvaluationMainActivity.class);
        intent.putExtra("bean", observeEvaluationMain);
        mContext.startActivity(intent);


    }


    /**
     * Receives the uuid and display name of the person whose star area was tapped.
     */
    public interface AddEvaluationCall {
        void onAddEvaluationClicked(String uuid, String student);
    }

}
