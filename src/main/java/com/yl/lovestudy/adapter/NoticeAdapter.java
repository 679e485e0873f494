/*
 * Binds notice records into rows: each row shows the content, a title joining sender and publish
 * time, an optional validity time, and a delete button that appears only on the current user's own
 * notices. Tapping a row opens the notice content in a web detail screen. Tapping delete does not
 * remove anything here: it reports the row position to the registered listener, which must do the
 * removal.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.WebDetails;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class NoticeAdapter extends CommonAdapter<Notice> {
    /**
     * Null until setListener is called; delete taps are dropped while it is null.
     */
    public OnPositionClickListener listener;

    public NoticeAdapter(Context context, List<Notice> data) {
        super(context, R.layout.item_notice, data);
    }

    private void openNoticeDetail(Notice notice, View view) {
        WebDetails details = new WebDetails("通知消息", notice.getContent());
        ContentOpener.openWebDetails(mContext, details);
    }

    /**
     * Only the adapter position is forwarded, so the listener has to find the notice from that
     * position itself.
     */
    private void notifyListener(int position, View view) {
        if (listener != null)
            listener.onPositionClick(position);
    }

    @Override
    public void convert(ViewHolder holder, final Notice notice, final int position) {
        String create  = DateUtil.str2Str(notice.getCreateTime(), "yyyy-MM-dd HH:mm");

        holder.setText(R.id.tv_content, notice.getContent());
        holder.setText(R.id.tv_title, String.format("%s发布于%s", notice.getSenderName(), create));

        // The validity line is hidden when the notice has no last time and shown otherwise. Both
        // branches are needed because row views are reused and may still show an earlier state.
        String last = notice.getLastTime();
        if (!TextUtils.isEmpty(last)) {
            holder.setVisible(R.id.tv_last_time, true);
            holder.setText(R.id.tv_last_time, "有效时间：" + DateUtil.str2Str(last, "yyyy-MM-dd HH:mm"));
        } else {
            holder.setVisible(R.id.tv_last_time,false);
        }

        holder.getConvertView().setOnClickListener(view -> openNoticeDetail(notice, view));

        String senderUuid = notice.getSenderUuid();
        // equals is called on the logged-in user's uuid, so a null sender uuid simply hides the
        // button. This line assumes Config already holds a user.
        if (Config.getInstance().getUser().getUuid().equals(senderUuid)) {
            holder.setVisible(R.id.tv_del, true);
        } else {
            holder.setVisible(R.id.tv_del, false);
        }

        holder.getView(R.id.tv_del).setOnClickListener(view -> notifyListener(position, view));
    }

    public void setListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    public interface OnPositionClickListener {
        void onPositionClick(int pos);
    }
}
