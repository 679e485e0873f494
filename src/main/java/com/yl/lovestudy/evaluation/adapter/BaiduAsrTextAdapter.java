/*
 * Lists speech-recognition entries with transcript and title, and shows a play icon and seconds
 * label only when the entry has a positive duration. The delete button reports the item and
 * position to OnAsrItemListener. A row tap asks the listener to play audio. Posting the
 * PAYLOAD_AUDIO payload makes onBindViewHolder refresh only the duration views instead of
 * rebinding the whole row. removeItem drops an entry and renumbers the rows after it.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.BaiduAsrText;

public class BaiduAsrTextAdapter extends CommonAdapter<BaiduAsrText> {

    /**
     * Payload that callers pass to notifyItemChanged to refresh only the duration views.
     */
    public static String PAYLOAD_AUDIO = "baiduAudio";

    public OnAsrItemListener listener;

    public BaiduAsrTextAdapter(Context context, List<BaiduAsrText> datas) {
        super(context, R.layout.item_evaluate_speech_judge, datas);
    }

    @Override
    public void convert(ViewHolder holder, BaiduAsrText item, int position) {

        holder.setText(R.id.shouhua,item.getTrans_text());
        holder.setText(R.id.shouhua_cc,item.getTitle());

        final ImageView iv_icon = holder.getView(R.id.iv_icon);
        final TextView tv_second = holder.getView(R.id.tv_second);
        int second = item.getDuration();
        // Example: a duration of 5 shows the label "5''"; 0 or less hides both views and clears
        // the text.
        if (second > 0){
            iv_icon.setVisibility(View.VISIBLE);
            tv_second.setVisibility(View.VISIBLE);
            tv_second.setText(second + "''");
        }else {
            iv_icon.setVisibility(View.GONE);
            tv_second.setVisibility(View.GONE);
            tv_second.setText("");
        }

        ImageView deleteIv = holder.getView(R.id.btn_delete);
        // The position is captured at bind time; removeItem's range notification rebinds the later
        // rows so their captured positions follow the removal.
        deleteIv.setOnClickListener((View v) -> notifyItemClick(item,position, v));

        // The row tap reaches onAudioPlay only for entries with a positive duration.
        holder.getConvertView().setOnClickListener(v -> notifyAudioPlay(item,iv_icon, v));

    }

    /**
     * A position of -1 or one beyond the list is ignored, and any exception is only printed.
     * Example: removing index 1 of 4 leaves 3 items and re-notifies from index 1.
     */
    public void removeItem(int position){
        try{
            if (position!=-1 && mDatas.size() > position){
                mDatas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position,mDatas.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void notifyItemClick(BaiduAsrText item, int position, View v) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Without payloads the row gets a full bind. Otherwise only the first payload is read, it
        // must be a String, and any value other than PAYLOAD_AUDIO changes nothing.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            if (PAYLOAD_AUDIO.equals(payload)){

                final TextView tv_second = holder.getView(R.id.tv_second);
                final ImageView iv_icon = holder.getView(R.id.iv_icon);

                // The item is read fresh from the list, so the duration reflects any update made
                // before the notification.
                BaiduAsrText audioItem = getDatas().get(position);
                int second = audioItem.getDuration();
                if (second > 0){
                    iv_icon.setVisibility(View.VISIBLE);
                    tv_second.setVisibility(View.VISIBLE);
                    tv_second.setText(second + "''");
                }else {
                    tv_second.setText("");
                    iv_icon.setVisibility(View.GONE);
                    tv_second.setVisibility(View.GONE);
                }

            }
        }
    }

    public void setListener(OnAsrItemListener listener) {
        this.listener = listener;
    }

    private void notifyAudioPlay(BaiduAsrText item, ImageView iv_icon, View v) {
        if (listener != null && item.getDuration() > 0) {
            listener.onAudioPlay(item,iv_icon);
        }
    }

    public interface OnAsrItemListener{
        void onAudioPlay(BaiduAsrText audioItem, ImageView iv_icon);
        void onItemClick(BaiduAsrText item, int position);
    }

}
