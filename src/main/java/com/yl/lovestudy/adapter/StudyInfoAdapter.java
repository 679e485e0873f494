/*
 * Shows each study record as one line of HTML: the title followed by the watch time in red.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.StudyInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StudyInfoAdapter extends CommonAdapter<StudyInfoBean> {

    public StudyInfoAdapter(Context context, List<StudyInfoBean> list) {
        super(context, R.layout.item_study_info_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, StudyInfoBean studyInfo, int position) {
        // For a duration of 120, the text ends with "观看时长(120秒)" in color #D43D3D. Html.fromHtml
        // parses the whole string, so tags or entities in the title are rendered as markup too.
        String html = studyInfo.getTitle() + "，<font color='#D43D3D'> 观看时长(" + studyInfo.getDuration() + "秒)</font>";
        ((TextView) holder.getView(R.id.tv_content)).setText(Html.fromHtml(html));
    }
}
