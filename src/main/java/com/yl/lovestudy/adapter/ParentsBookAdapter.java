/*
 * Shows a parent contact book: each row has a name, an avatar loaded from the base URL plus the
 * stored path, a phone icon and a message icon. The phone icon posts an AddressEvent carrying the
 * number on the default EventBus, for whichever subscriber handles it. The message icon opens a
 * one-to-one chat session keyed by the parent's uuid.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.ParentBook;
import com.yl.lovestudy.event.AddressEvent;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParentsBookAdapter extends CommonAdapter<ParentBook> {

    public ParentsBookAdapter(Context context, List<ParentBook> data) {
        super(context, R.layout.item_parents_book, data);
    }

    /**
     * An empty or null phone posts nothing, so subscribers hear nothing for contacts without a
     * number.
     */
    public static void postBookEvent(String phone, ParentBook book, View view) {
        if (!TextUtils.isEmpty(phone)) {
            EventBus.getDefault().post(new AddressEvent(phone));
        }
    }

    /**
     * Rows without a uuid do nothing on tap, so no session is started with an empty account.
     */
    private void startChat(ParentBook book, View view) {
        String uuid = book.getUuid();
        if (!TextUtils.isEmpty(uuid))
            SessionHelper.startP2PSession(mContext, uuid);
    }

    @SuppressLint({"CheckResult", "ShowToast"})
    @Override
    public void convert(ViewHolder holder, ParentBook book, final int position) {
        holder.setText(R.id.tv_parent_name, book.getName());

        // Captured for the click lambda, so the phone icon uses the number bound into this row.
        final String phone = book.getPhone();

        ImageLoaderUtils.getInstance().load(mContext, Constant.getBaseUrl() + book.getPicUrl(), (ImageView) holder.getView(R.id.iv_contact_head));
        holder.getView(R.id.iv_phone).setOnClickListener(view -> postBookEvent(phone, book, view));
        holder.getView(R.id.iv_message).setOnClickListener(view -> startChat(book, view));
    }
}
