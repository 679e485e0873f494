/*
 * Lists message receivers with an avatar, a name that can carry a read-state suffix, and a
 * checkbox. getSName holds the read state: "0" adds the unread suffix and "1" adds the read
 * suffix. When selectable is true, tapping a row flips both the checkbox and the entity's selected
 * flag. convert re-applies isSelected on every bind, so the selection stays with the entity as
 * holders are reused.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class MessageReceiverAdapter extends CommonAdapter<MessageReceiverEntity> {

    public boolean selectable = false;

    /**
     * When false, names are shown plain, without the styled suffix.
     */
    public boolean highlightUnread = true;

    public MessageReceiverAdapter(Context context, List<MessageReceiverEntity> datas, boolean selectable) {
        super(context, R.layout.item_message_receiver, datas);
        this.selectable = selectable;
    }

    /**
     * Keeps the checkbox and the model in step by flipping both together. The view argument is not
     * used.
     */
    public static void toggleChecked(MessageReceiverEntity receiver, AppCompatCheckBox checkBox, View v) {
        if (receiver.isSelected()) {
            checkBox.setChecked(false);
            receiver.setSelected(false);
        } else {
            checkBox.setChecked(true);
            receiver.setSelected(true);
        }
    }

    @Override
    public void convert(ViewHolder holder, MessageReceiverEntity receiver, int position) {
        String status = receiver.getSName();
        ImageView iv = holder.getView(R.id.avatar);
        ImageLoaderUtils.getInstance().displayWithPlaceholder(mContext, Constant.getBaseUrl() + receiver.getPicUrl(), R.mipmap.icon_head_default, iv);

        String suffix = "";
        if (status != null && status.equals("0")) {
            suffix = " (未读)";
        } else if (status != null && status.equals("1")) {
            suffix = " (已读)";
        }

        String myName = receiver.getName();
        // The last suffix.length() characters are shrunk to 80% and colored. Example: "Ann" plus "
        // (未读)" gives a length of 8, and the spans cover characters 3 to 8. If the status is some
        // other non-empty value, the suffix is empty and the spans are zero-length.
        if (!TextUtils.isEmpty(status) && highlightUnread) {
            TextView tvName = holder.getView(R.id.tv_receiver_name);
            SpannableString sp = new SpannableString(myName + suffix);
            sp.setSpan(new RelativeSizeSpan(0.8f), sp.length() - suffix.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.message_unread)), sp.length() - suffix.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(sp);
        } else {
            holder.setText(R.id.tv_receiver_name, myName);
        }

        AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.cb_check);
        // Because the checkbox is not clickable, taps reach the row's listener. Its checked state
        // then changes only through toggleChecked or the next bind.
        checkBox.setClickable(false);
        checkBox.setChecked(receiver.isSelected());
        if (selectable) {
            checkBox.setVisibility(View.VISIBLE);
            holder.getConvertView().setOnClickListener(v -> toggleChecked(receiver, checkBox, v));
        } else {
            // INVISIBLE rather than GONE keeps the layout aligned when selection is off.
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    public void setHighlightUnread(boolean highlightUnread) {
        this.highlightUnread = highlightUnread;
    }
}
