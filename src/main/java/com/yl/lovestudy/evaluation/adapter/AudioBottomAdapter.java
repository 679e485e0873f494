/*
 * Lists description rows, each with an icon that switches the row between two input modes. The
 * current mode is kept as a String tag on the icon itself. Tapping the content text reports that
 * tag and the row position to OnItemActionListener. The tag is null after binding, "1" after the
 * first toggle (text icon) and "2" after the next (voice icon), so listeners receive null, "1" or
 * "2".
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AudioBottomAdapter extends CommonAdapter<String> {

    public OnItemActionListener listener;

    public AudioBottomAdapter(Context context, List<String> list) {
        super(context, R.layout.item_audio_bottom_view, list);
    }

    @Override
    public void convert(ViewHolder holder, String describe, int position) {

        final ImageView iv_icon = holder.getView(R.id.iv_input_type);
        final TextView tv_content = holder.getView(R.id.tv_content);

        holder.setText(R.id.tv_describe,describe);

        // Recycled views keep their tags, so each bind resets the icon, tag and text to the
        // initial voice mode.
        iv_icon.setTag(null);
        iv_icon.setImageResource(R.drawable.voice_input_icon);
        tv_content.setText("\u70b9\u51fb \u8bf4\u8bdd");

        iv_icon.setOnClickListener((View v) -> toggleInputMode(iv_icon, tv_content, v));
        tv_content.setOnClickListener((View v) -> notifyListener(iv_icon, position, v));

    }

    /**
     * A null or "2" tag switches to "1" with the text icon, and "1" switches to "2" with the voice
     * icon. Sequence: null, "1", "2", "1".
     */
    public static void toggleInputMode(ImageView iv_icon, TextView tv_content, View v) {
        String state = (String) iv_icon.getTag();
        if ("1".equals(state)) {
            tv_content.setText("\u70b9\u51fb \u8bf4\u8bdd");
            iv_icon.setTag("2");
            iv_icon.setImageResource(R.drawable.voice_input_icon);
        } else {
            tv_content.setText("\u8f93\u5165 \u6587\u5b57");
            iv_icon.setTag("1");
            iv_icon.setImageResource(R.drawable.text_input_icon);
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the tap is ignored.
     */
    private void notifyListener(ImageView iv_icon, int position, View v) {
        if (listener != null) {
            String state = (String) iv_icon.getTag();
            listener.onAction(state, position);
        }
    }

    public interface OnItemActionListener {

        void onAction(String state, int position);

    }

}
