/*
 * Shows a flat list of selectable entries, each a label with a checkbox backed by the checked flag
 * of a ClassSelect in the supplied list. Tapping a checkbox flips that entry's flag and redraws
 * the list. getMultiSelectPeople later reads the flags back and returns copies of the checked
 * entries in list order.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassSelect;

import java.util.ArrayList;
import java.util.List;

public class TreeListViewAdapter extends BaseAdapter {

    protected Context mContext;

    /**
     * Mutated in place: toggles write straight into these objects, so the caller's list sees the
     * new checked states.
     */
    protected List<ClassSelect> mAllNodes;

    protected List<ClassSelect> classSelects = new ArrayList<>();

    private boolean isMultiSelect;

    public TreeListViewAdapter(Context mContext, List<ClassSelect> mAllNodes, boolean isMultiSelect) {
        this.mContext = mContext;
        this.mAllNodes = mAllNodes;
        this.isMultiSelect = isMultiSelect;
    }

    @Override
    public int getCount() {
        return mAllNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mAllNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Reuses the holder stored in a recycled row's tag, so the view lookups run only once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_cell_people_select, null);
            holder = new ViewHolder();

            holder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.id_treenode_checkBox);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClassSelect classBean = (ClassSelect) mAllNodes.get(position);
        boolean isChecked = classBean.getChecked();
        holder.label.setText(classBean.getText());
        holder.checkBox.setChecked(isChecked);
        // The listener is set again on every bind so a recycled checkbox toggles the entry now at
        // this position, not the one it showed before.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateTreeCheckBoxState(position);

            }
        });

        return convertView;
    }

    /**
     * 返回选中的人员
     */
    public List getMultiSelectPeople() {
        List<ClassSelect> students = new ArrayList<>();
        // Each result is a new ClassSelect holding only id, text and checked; if iteration throws,
        // the stack trace is printed and the entries gathered so far are returned.
        try {
            for (int i = 0, size = mAllNodes.size(); i < size; i++) {
                ClassSelect classSelect = mAllNodes.get(i);
                if (classSelect.getChecked()) {//子节点选中
                    ClassSelect student = new ClassSelect();
                    student.setId(classSelect.getId());
                    student.setText(classSelect.getText());
                    student.setChecked(classSelect.getChecked());
                    students.add(student);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return students;
    }

    public void updateTreeCheckBoxState(int position) {
        if (mAllNodes.get(position).getChecked()) {
            mAllNodes.get(position).setChecked(false);
        } else {
            mAllNodes.get(position).setChecked(true);
        }
        // Redraws every row so the checkbox reflects the flipped flag.
        notifyDataSetChanged();
    }


    static final class ViewHolder {
        ImageView icon;
        TextView label;
        CheckBox checkBox;
    }


}
