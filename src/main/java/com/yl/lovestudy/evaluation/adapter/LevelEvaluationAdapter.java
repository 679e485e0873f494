/*
 * Renders top-level indices, each row showing the index name beside a stacked column of its
 * secondary options, and handles taps on those options. A tap flips the option, sets the parent's
 * selected flag from its children, and clears the previously touched parent and all its options
 * when a different parent is tapped. It then reports the parent through LevelEvaluationCall and
 * rebinds the whole list. preStairIndexSelectPosition carries the last touched parent across taps
 * and may be seeded by the caller. While it names the tapped parent, removing that parent's last
 * selected option is refused and reported through onlyLeftOne. When the adapter is not editable,
 * taps only show a short toast.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.SecondaryIndex;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LevelEvaluationAdapter extends CommonAdapter<StairIndex> {
    private LevelEvaluationCall levelEvaluationCall;
    /**
     * Index of the parent row touched last; -1 means none yet, and the clearing step in
     * secondaryIndexSelect skips it in that case.
     */
    private int  preStairIndexSelectPosition;

    public void setLevelEvaluationCall(LevelEvaluationCall levelEvaluationCall) {
        this.levelEvaluationCall = levelEvaluationCall;
    }

    public LevelEvaluationAdapter(Context context, List<StairIndex> datas) {
        super(context, R.layout.item_level_evaluation, datas);
        preStairIndexSelectPosition=-1;
    }

    /**
     * editable false: the rows only show the scoring (the level-evaluation pages of a user who
     * may not change it); a tap on an option says so.
     */
    public LevelEvaluationAdapter(Context context, List<StairIndex> datas, boolean editable) {
        this(context, datas);
        this.editable = editable;
    }

    /**
     * Defaults to true. Field initializers run inside the two-argument constructor after super, so
     * the three-argument constructor's later assignment is what overrides it.
     */
    private boolean editable = true;

    @Override
    protected void convert(ViewHolder holder, StairIndex t, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(t.getName());

        List<SecondaryIndex> list = t.getList();
        int listSize = 0;
        if (list != null) {
            listSize = list.size();
        }
        // A parent counts as selected when any of its options is selected (see
        // secondaryIndexSelect); it then gets the filled border with white text, otherwise the
        // plain border with orange text.
        if (t.isSelected()) {
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_level_select));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.textview_border_level));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        LinearLayout ll_answerContainer = holder.getView(R.id.ll_answerContainer);
        // Row views are recycled, so option views from an earlier bind must be dropped before
        // inflating this parent's options, or they would pile up.
        ll_answerContainer.removeAllViews();


        for (int i = 0; i < listSize; i++) {
            SecondaryIndex secondaryIndex = list.get(i);

            View item = LayoutInflater.from(mContext).inflate(R.layout.item_level_evaluation_secondary, null);
            TextView tv_option = item.findViewById(R.id.tv_option);
            ImageView iv_option = item.findViewById(R.id.iv_option);
            tv_option.setText(secondaryIndex.getDesc());
            if (secondaryIndex.isSelected()) {
                iv_option.setSelected(true);
            } else {
                iv_option.setSelected(false);
            }
            final int finalIndex = i;
            // Captures the bind-time row position and option index; every successful selection
            // ends in notifyDataSetChanged, which rebinds all rows so these captured values are
            // refreshed.
            item.setOnClickListener(v -> secondaryIndexSelect(position, finalIndex, t));
            ll_answerContainer.addView(item);
        }
        // A MeasureSpec of 0 is UNSPECIFIED, so the container reports the natural height of all
        // stacked options; the name cell is then stretched to that height to line up with them.
        ll_answerContainer.measure(0, 0);
        int humHeight = ll_answerContainer.getMeasuredHeight();
        tv_name.invalidate();
        tv_name.setHeight(humHeight);
    }

    public void setPreStairIndexSelectPosition(int preStairIndexSelectPosition) {
        this.preStairIndexSelectPosition = preStairIndexSelectPosition;
    }



    /**
     * True only when exactly one option of the parent is selected and it is the one at index. For
     * example, with options [selected, unselected], index 0 gives true and index 1 gives false; a
     * null or empty list gives false.
     */
    private boolean isOnlyLeftOne(final StairIndex stairIndex, int index) {
        final List<SecondaryIndex> secondaryIndices = stairIndex.getList();
        if (secondaryIndices != null && secondaryIndices.size() > 0) {
            int selectCount = 0;
            for (SecondaryIndex e : secondaryIndices) {
                if (e.isSelected()) {
                    selectCount++;
                }
            }
            if (selectCount == 1) {
                SecondaryIndex secondaryIndex = secondaryIndices.get(index);
                if (secondaryIndex.isSelected()) {
                    return true;
                }
            }

        }

        return false;
    }

    private void secondaryIndexSelect(int stairIndexPosition, int secondaryIndexPosition, StairIndex stairIndex) {
        if (!editable) {
            android.widget.Toast.makeText(mContext, "没有操作权限！", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // The guard applies only to the parent touched last, so the current parent always keeps at
        // least one choice. A different parent is not guarded here.
        if (preStairIndexSelectPosition == stairIndexPosition && isOnlyLeftOne(stairIndex, secondaryIndexPosition)) {
            if (levelEvaluationCall != null) {
                levelEvaluationCall.onlyLeftOne();
            }
            return;
        }
        List<SecondaryIndex> list = stairIndex.getList();
        SecondaryIndex secondaryIndex = list.get(secondaryIndexPosition);
        // Toggles the tapped option; the rest of the method derives the parent's state from the
        // result.
        secondaryIndex.setSelected(!secondaryIndex.isSelected());

        //设置父级的选择状态
        stairIndex.setSelected(false);
        for (int i = 0; i < list.size(); i++) {
            SecondaryIndex secondaryIndex1 = list.get(i);
            if (secondaryIndex1.isSelected()) {
                stairIndex.setSelected(true);
                break;
            }
        }

        //取消上一个选择的
        if (preStairIndexSelectPosition != stairIndexPosition && preStairIndexSelectPosition != -1) {
            StairIndex preStairIndex = getDatas().get(preStairIndexSelectPosition);
            preStairIndex.setSelected(false);
            List<SecondaryIndex> preList = preStairIndex.getList();
            for (int j = 0; j < preList.size(); j++) {
                preList.get(j).setSelected(false);
            }
        }

        if (levelEvaluationCall != null) {
            levelEvaluationCall.onLevelEvaluationCall(stairIndex);
        }

        // A full rebind is used because both the tapped row and the cleared previous row may have
        // changed.
        notifyDataSetChanged();


        // Recorded only after the update, so the next tap compares against this parent.
        preStairIndexSelectPosition = stairIndexPosition;


    }


    /**
     * onLevelEvaluationCall receives the tapped parent after its state has been updated;
     * onlyLeftOne fires when a deselection is refused.
     */
    public interface LevelEvaluationCall {
        void onLevelEvaluationCall(StairIndex stairIndex);
        void onlyLeftOne();
    }
}
