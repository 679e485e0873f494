package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.User;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChangeChildrenAdapter extends CommonAdapter<Child> {

    /**
     * Read from Config once in the constructor, so the arrow follows the user held at that moment,
     * not any later change.
     */
    private User user;
    private ChildrenChangeListener mChildrenChangeListener;

    public ChangeChildrenAdapter(Context context, List<Child> datas) {
        super(context, R.layout.item_changechildren, datas);
        user = Config.getInstance().getUser();
    }

    @Override
    protected void convert(ViewHolder holder, final Child child, int position) {
        holder.setText(R.id.child_name, child.getS_name())
                .setText(R.id.child_school, child.getSchool_name())
                .setText(R.id.child_class, child.getClass_name());
        // Matching is by name, so every child whose name equals the user's student name gets the
        // arrow.
        if (user.getStud_name().equals(child.getS_name())) {
            holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it stay
            // aligned.
            holder.getView(R.id.arrow).setVisibility(View.INVISIBLE);
        }

        holder.getView(R.id.focuslayout).setOnClickListener(v -> {
            if (mChildrenChangeListener != null) {
                mChildrenChangeListener.OnChildrenChangeListener(child);
            }
        });
    }

    public void setChildrenChangeListener(ChildrenChangeListener childrenChangeListener) {
        this.mChildrenChangeListener = childrenChangeListener;
    }

    public interface ChildrenChangeListener {
        void OnChildrenChangeListener(Child child);
    }
}
