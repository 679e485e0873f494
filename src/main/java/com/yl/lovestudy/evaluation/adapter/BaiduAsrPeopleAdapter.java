/*
 * Shows recognised speech entries as list rows. Each row gets its text and title, and an entry
 * with a positive duration also gets a seconds label and a bubble whose width grows with the
 * duration. Tapping the bubble hands the entry and its audio icon to the AudioPlayItemCall set
 * through setAudioPlayItemCall. If no callback is set or the duration is not positive, the tap
 * does nothing.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.AsrText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import pw.xiaohaozi.bubbleview.BubbleView;

public class BaiduAsrPeopleAdapter extends CommonAdapter<AsrText> {
    /**
     * May stay null; bubble taps are ignored until a callback is set.
     */
    private AudioPlayItemCall audioPlayItemCall;

    public void setAudioPlayItemCall(AudioPlayItemCall audioPlayItemCall) {
        this.audioPlayItemCall = audioPlayItemCall;
    }

    public BaiduAsrPeopleAdapter(Context context, List<AsrText> mDatas) {
        super(context, R.layout.item_person_evaluation_audio, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, AsrText asrText, int position) {
        ImageView ivAudio = holder.getView(R.id.iv_audio);
        TextView tvDuration = holder.getView(R.id.tv_duration);
        BubbleView tvTips = holder.getView(R.id.tv_tips);
        holder.setText(R.id.tv_msg, asrText.getTrans_text());
        holder.setText(R.id.tv_type, asrText.getTitle());

        final int duration = asrText.getDuration();
        if (duration > 0) {
            tvDuration.setVisibility(View.VISIBLE);
            // Seconds are shown followed by two single quotes, for example 7''.
            tvDuration.setText(duration + "''");

            // The cast requires the bubble's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTips.getLayoutParams();
            // Widths are in pixels. Up to 4 seconds the bubble is 150 wide, and each extra second
            // adds 15, so 10 seconds gives 150 + 6*15 = 240.
            if (duration <= 4) {
                lp.width = 150;
            } else {
                lp.width = 150 + (duration - 4) * 15;
            }
            tvTips.setLayoutParams(lp);
        } else {
            // The label is cleared as well as hidden because a recycled row may still hold a
            // previous entry's duration text.
            tvDuration.setText("");
            tvDuration.setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_tips).setOnClickListener(v -> {
            if (audioPlayItemCall != null && duration > 0) {
                audioPlayItemCall.onCall(asrText, ivAudio);
            }
        });
    }

    /**
     * Receives the tapped entry together with that row's audio icon view.
     */
    public interface AudioPlayItemCall {
        void onCall(AsrText asrText, ImageView ivAudio);
    }
}
