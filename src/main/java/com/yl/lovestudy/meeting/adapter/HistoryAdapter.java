/*
 * Binds call-history rows: the members' names are joined into one comma-separated line, and a
 * summary shows the start time, the direction and either the duration or an unanswered marker. The
 * row is coloured by whether the call connected. The members' pictures are combined into one grid
 * avatar through CombineBitmap. That load finishes later, so the ImageView is tagged with the URL
 * list it asked for, and a result is dropped if the view has since been rebound. A focus callback
 * switches the name between marquee scrolling and an end ellipsis.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.bean.History;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ScaleConstraintLayout;
import com.yl.lovestudy.widget.combinebitmap.CombineBitmap;
import com.yl.lovestudy.widget.combinebitmap.layout.WechatLayoutManager;
import com.yl.lovestudy.widget.combinebitmap.listener.OnProgressListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends CommonAdapter<History> {
    public HistoryAdapter(Context context, List<History> datas) {
        super(context, R.layout.meeting_item_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, History history, int position) {
        ImageView imageView = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_video = holder.getView(R.id.iv_video);

        List<String> memberUrls = new ArrayList<>();
        List<History.MemberInfo> member_info = history.getMember_info();
        String name = "";
        // A null or empty member list leaves the name blank and the URL list empty. Each member
        // adds exactly one URL, using the base URL when its picture URL is empty, so the grid has
        // one cell per member. Names build up as "A", then "A,B", then "A,B,C".
        if (member_info != null && member_info.size() > 0) {
            for (History.MemberInfo info : member_info) {
                String url = Constant.getBaseUrl();
                if (!TextUtils.isEmpty(info.getPic_url())) {
                    url = info.getPic_url();
                }
                memberUrls.add(url);
                if (TextUtils.isEmpty(name)) {
                    name = info.getName();
                } else {
                    name = name + "," + info.getName();
                }
            }
        }
        tv_name.setText(name);

        if (history.isConnect()) {
            // Duration comes from the start and end times parsed with this pattern. The start time
            // is reformatted to month, day, hour and minute, and the three parts are separated by
            // three spaces.
            String duration = DateUtil.getDuration("yyyy-MM-dd HH:mm:ss", history.getStart_time(), history.getEnd_time());
            tv_title.setText(String.format("%s   %s   %s", DateUtil.str2Str(history.getStart_time(), "MM月dd日 HH:mm")
                    , history.getDirection(), duration));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            ImageManager.getInstance().loadImage(mContext, R.mipmap.meeting_video_icon_w, iv_video);
        } else {
            // Calls that didn't connect show a fixed marker in place of a duration and use the
            // history colour and the other video icon.
            tv_title.setText(String.format("%s   %s   %s", DateUtil.str2Str(history.getStart_time(), "MM月dd日 HH:mm"),
                    history.getDirection(), "未接通"));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.meeting_item_history));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.meeting_item_history));
            ImageManager.getInstance().loadImage(mContext, R.mipmap.meeting_video_icon_r, iv_video);
        }
        loadDingBitmap(imageView, memberUrls);

        ScaleConstraintLayout layout = (ScaleConstraintLayout) holder.getConvertView();
        layout.setFocusChangeCall((view, isFocuseView) -> {
            if (isFocuseView) {
                // A repeat limit of -1 makes the marquee repeat without end while focused. When
                // focus leaves, it stops and the text is cut with an ellipsis at the end.
                tv_name.setMarqueeRepeatLimit(-1);
                tv_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                tv_name.setMarqueeRepeatLimit(0);
                tv_name.setEllipsize(TextUtils.TruncateAt.END);
            }
        });

    }

    /**
     * The placeholder is set at once so a recycled view doesn't keep the previous row's avatar
     * while the grid image is built.
     */
    private void loadDingBitmap(ImageView imageView, List<String> memberUrls) {
        // The view id is reused as the tag key. Each convert creates a new list, so comparing
        // against this exact list instance is what detects a rebind.
        imageView.setTag(R.id.iv_head, memberUrls);
        imageView.setImageResource(R.mipmap.icon);
        CombineBitmap.init(mContext)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(180)
                .setPlaceholder(R.mipmap.icon)
                .setGap(2)
                .setUrls(memberUrls.toArray(new String[0]))
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // If the view was rebound before the combined bitmap finished, its tag
                        // holds a different list and this result is discarded.
                        if (imageView.getTag(R.id.iv_head) != memberUrls) {
                            return;
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                }).build();
    }
}
