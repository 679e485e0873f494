/*
 * Lists the children of one ClassStudent. Each row has a name, a round avatar loaded from the
 * server base URL plus the child's picture path, and a checkbox image. Tapping the avatar, the
 * checkbox or the name does the same thing: it flips the child's selected flag, requests a payload
 * rebind of that row, and tells SelectCall the parent and the new state. The payload path in
 * onBindViewHolder redraws only the checkbox, while a full bind runs convert, which reloads the
 * avatar and reattaches the listeners. The parent comes from setParent and is null until that is
 * called.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChildStudentAdapter extends CommonAdapter<ClassStudent.ChildrenBean> {

    private ChildStudentAdapter.SelectCall selectCall;
    private ClassStudent parent;

    public void setParent(ClassStudent parent) {
        this.parent = parent;
    }

    public void setSelectCall(SelectCall selectCall) {
        this.selectCall = selectCall;
    }

    public interface SelectCall {
        void selectCall(ClassStudent parent, boolean isChecked);
    }

    public ChildStudentAdapter(Context context, List<ClassStudent.ChildrenBean> mDatas) {
        super(context, R.layout.item_child_student, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassStudent.ChildrenBean childrenBean, int position) {
        ImageView checkBox = holder.getView(R.id.img);
        ImageView iv_user = holder.getView(R.id.iv_user);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(childrenBean.getText());
        // The URL is built by plain concatenation, so pic_url must be a path relative to the base
        // URL. The default head image serves as the fallback.
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + childrenBean.getPic_url(), R.mipmap.icon_default_man_head, iv_user);

        iv_user.setOnClickListener(v -> {
            // The current state comes from the checkbox view, which convert and the payload path
            // keep equal to childrenBean.isSelected().
            boolean isChecked = checkBox.isSelected();
            childrenBean.setSelected(!isChecked);
            // The payload string itself is not read. Any payload only makes onBindViewHolder skip
            // the avatar reload and just swap the icon.
            notifyItemChanged(position, "changeBg");
            if (selectCall != null) {
                selectCall.selectCall(parent, !isChecked);
            }
        });

        // Same handler as for the avatar, so a tap on any of the row's three parts toggles
        // selection.
        checkBox.setOnClickListener(v -> {
            boolean isChecked = checkBox.isSelected();
            childrenBean.setSelected(!isChecked);
            notifyItemChanged(position, "changeBg");
            if (selectCall != null) {
                selectCall.selectCall(parent, !isChecked);
            }
        });

        tvName.setOnClickListener(v -> {
            boolean isChecked = checkBox.isSelected();
            childrenBean.setSelected(!isChecked);
            notifyItemChanged(position, "changeBg");
            if (selectCall != null) {
                selectCall.selectCall(parent, !isChecked);
            }
        });

        if (childrenBean.isSelected()) {
            checkBox.setSelected(true);
            checkBox.setImageResource(R.mipmap.ic_dx_selected);
        } else {
            checkBox.setSelected(false);
            checkBox.setImageResource(R.mipmap.ic_dx_select);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Reads the bean at this position from the adapter's list, so the data must be updated
        // before notifyItemChanged is called.
        if (payloads != null && payloads.size() != 0) {
            ClassStudent.ChildrenBean bean = getDatas().get(position);
            ImageView checkbox = holder.getView(R.id.img);
            if (bean.isSelected()) {
                checkbox.setSelected(true);
                checkbox.setImageResource(R.mipmap.ic_dx_selected);
            } else {
                checkbox.setSelected(false);
                checkbox.setImageResource(R.mipmap.ic_dx_select);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
