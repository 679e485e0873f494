/*
 * Lists cameras, each with a check icon. Tapping a row toggles that camera's checked flag in the
 * data and redraws the whole list. When a camera goes from unchecked to checked, the SelectCall is
 * notified first; unchecking does not notify. Several cameras can be checked at once, since
 * nothing here clears the others.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.Cameras;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CamerasAdapter extends CommonAdapter<Cameras> {

    private SelectCall selectCall;

    public void setSelectCall(SelectCall selectCall) {
        this.selectCall = selectCall;
    }

    public interface SelectCall {
        void selectCall();
    }

    public CamerasAdapter(Context context, List<Cameras> mDatas) {
        super(context, R.layout.item_cameras, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Cameras cameras, int position) {
        ImageView checkBox = holder.getView(R.id.img);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(cameras.getName());

        holder.getConvertView().setOnClickListener(v -> {
            onItemClicked(cameras);
        });

        if (cameras.isChecked()) {
            checkBox.setImageResource(R.mipmap.ic_level_selected);
        } else {
            checkBox.setImageResource(R.mipmap.ic_level_select);
        }

    }

    /**
     * The callback runs while the camera is still unchecked. The flag then flips, and every row
     * rebinds to show its new icon.
     */
    private void onItemClicked(Cameras cameras) {
        boolean isChecked = cameras.isChecked();
        if (!isChecked && selectCall != null) {
            selectCall.selectCall();
        }
        cameras.setChecked(!isChecked);
        notifyDataSetChanged();
    }
}
