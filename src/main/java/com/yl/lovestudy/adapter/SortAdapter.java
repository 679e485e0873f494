/*
 * Renders receivers as a list grouped by letter. Each row shows an avatar, the name with an
 * optional read-state suffix, a checkbox, and a letter header when it is the first row of its
 * group. A section is the character code of the first character of getLetters.
 * getPositionForSection scans data from the top for the first row whose upper-cased letters start
 * with that code. In checkbox mode a row tap toggles the entity's selected flag and reports the
 * change to the hosting activity, so the context must be a SelectPeopleActivity.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.mvp.activity.SelectPeopleActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class SortAdapter extends CommonAdapter<MessageReceiverEntity> {

    /**
     * Section lookups, headers and names read from this field; setData replaces it and the rows.
     */
    public List<MessageReceiverEntity> data;
    public OnItemClickListener listener;
    /**
     * When false, rows show only the plain name, whatever read state the entity carries.
     */
    public boolean showReadState = true;

    /**
     * Set only by the constructor. It decides whether rows show the checkbox and react to taps by
     * toggling selection.
     */
    public boolean showCheckBox;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public SortAdapter(Context mContext, List<MessageReceiverEntity> list, boolean checkBox) {
        super(mContext, R.layout.item_recycleview_contact, list);
        showCheckBox = checkBox;
        data = list;
    }

    @Override
    public void convert(ViewHolder holder, MessageReceiverEntity bean, int position) {
        // A value of "0" means unread and "1" means read. Any other non-empty value gives an empty
        // suffix.
        String state = bean.getSName();//已读状态
        TextView header = (TextView) holder.getView(R.id.catalog);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + bean.getPicUrl(), R.mipmap.default_header_icon_round, (ImageView) holder.getView(R.id.tv_initial));
        String readState = null;
        if (state != null && state.equals("0")) {
            readState = " (未读)";
        } else if (state != null && state.equals("1")) {
            readState = " (已读)";
        } else {
            readState = "";
        }
        String name = bean.getName();
        // The suffix is shrunk to 0.8 size and greyed by spans over its last characters. For
        // example, "Li" with state "0" gives "Li (未读)", with the final 5 characters styled. An
        // empty suffix makes both spans zero-length.
        if (!TextUtils.isEmpty(state) && showReadState) {
            SpannableString spannableString = new SpannableString(name + readState);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(sizeSpan, spannableString.length() - readState.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.test_msg_grey));
            spannableString.setSpan(colorSpan, spannableString.length() - readState.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(spannableString);
        } else {
            tvName.setText(name);
        }
        AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.cb_select);
        // The checkbox does not take taps itself. Toggling goes through the row listener, which
        // updates the checkbox, the bean and the activity's count together.
        checkBox.setClickable(false);
        checkBox.setChecked(bean.isSelected());
        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            holder.getConvertView().setOnClickListener(v -> {
                onCheckClick(bean, checkBox, v);
            });
        } else {
            // INVISIBLE rather than GONE, so the row layout keeps the checkbox's space.
            checkBox.setVisibility(View.INVISIBLE);
        }
        // For letters "A", "A", "B", position 1 has section 65, whose first row is 0, so its
        // header is hidden. Position 2 has section 66, first found at 2, so "B" is shown.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            header.setVisibility(View.VISIBLE);
            header.setText(data.get(position).getLetters());
        } else {
            header.setVisibility(View.GONE);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
        // Tapping the name shows a toast with the full name from data at that position.
        tvName.setOnClickListener(v -> {
            onNameClick(position, v);

        });
    }

    private void onNameClick(int position, View v) {
        Toast.makeText(mContext, data.get(position).getName(), Toast.LENGTH_SHORT).show();

    }

    private void onCheckClick(MessageReceiverEntity bean, AppCompatCheckBox checkBox, View v) {
        // Flips the bean's flag and the checkbox together. The activity is told whether one more
        // or one fewer person is selected.
        if (bean.isSelected()) {
            checkBox.setChecked(false);
            bean.setSelected(false);
            ((SelectPeopleActivity) mContext).updateSelectedCount(false);
        } else {
            checkBox.setChecked(true);
            bean.setSelected(true);
            ((SelectPeopleActivity) mContext).updateSelectedCount(true);
        }
    }

    public int getPositionForSection(int section) {
        // Returns -1 when no row starts with the given code. The scan stops at the first match.
        int positin = -1;
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getLetters().toUpperCase();
            int firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                positin = i;
                break;
            }
        }
        return positin;
    }

    public int getSectionForPosition(int position) {
        // getLetters must be non-empty, or charAt(0) throws StringIndexOutOfBoundsException.
        return data.get(position).getLetters().charAt(0);
    }

    /**
     * Sets both the section list and the base class's row list to the same list, then redraws
     * every row.
     */
    public void setData(List<MessageReceiverEntity> data) {
        this.data = data;
        mDatas = data;
        notifyDataSetChanged();
    }
}
