/*
 * Builds tree rows for choosing staff. View type 1 gives a group row that shows a Staff type name
 * with a rotating arrow, and view type 2 gives a person row with a DealPeople name and avatar.
 * When a person row's expand state changes, the registered OnStaffSelectedListener is told which
 * person the row holds.
 */
package com.yl.lovestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.widget.treeview.TreeNode;

import com.yl.lovestudy.widget.treeview.base.BaseNodeViewFactory;

/**
 * 员工列表
 */

public class SelectStaffAdapter extends BaseNodeViewFactory {

    /**
     * Optional; person rows skip the callback while it is null.
     */
    public OnStaffSelectedListener listener;

    public void setListener(OnStaffSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // Any other view type yields null, so nodes are expected to use only types 1 and 2.
        switch (viewType) {
            case 1:
                return new TypeViewBinder(view);
            case 2:
                return new DealPeopleViewBinder(view);
            default:
                return null;
        }
    }

    public class TypeViewBinder extends CheckableNodeViewBinder {
        public TextView titleView;
        public ImageView arrowView;
        public AppCompatCheckBox checkBox;

        public TypeViewBinder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_staff_type_name);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            checkBox = itemView.findViewById(R.id.cb_checked);
        }

        @Override
        public void bind(TreeNode node) {
            if (node != null) {
                // Group nodes must hold a Staff value, or the cast fails.
                Staff staff = (Staff)node.getValue();
                titleView.setText(staff.getTypeName());
            }
            // The check box stays in the layout and its id is still returned by getCheckableId,
            // but group rows never show it.
            checkBox.setVisibility(View.GONE);
        }

        @Override
        public void onExpandChanged(TreeNode item, boolean isExpand) {
            // Over 200 ms the arrow turns to 90 degrees when expanded and back to 0 when
            // collapsed; the targets are absolute angles, so repeated toggles do not overshoot.
            if (isExpand) {
                arrowView.animate().rotation(90f)
                        .setDuration(200)
                        .start();
            }else {
                arrowView.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .start();
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_staff_type;
        }

        @Override
        public int getCheckableId() {
            return R.id.cb_checked;
        }
    }

    public class DealPeopleViewBinder extends CheckableNodeViewBinder {
        public ImageView avatarView;
        public TextView nameView;

        public DealPeopleViewBinder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(TreeNode node) {
            if (node != null) {
                DealPeople people = (DealPeople)node.getValue();
                nameView.setText(people.getName());
                // The picture URL is relative and is appended to the base URL, with the default
                // head icon passed as the placeholder.
                ImageLoaderUtils.getInstance().loadImageWithPlaceholder(itemView.getContext(), Constant.getBaseUrl() + people.getPicUrl(), R.mipmap.icon_head_default, avatarView);
            }
        }

        @Override
        public void onExpandChanged(TreeNode item, boolean isExpand) {
            // The superclass handling runs first, and only then does the listener get the node's
            // value, which must be a DealPeople.
            super.onExpandChanged(item, isExpand);
            if (listener != null && item != null) {
                listener.onStaffSelected((DealPeople) item.getValue());
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_staff;
        }

        @Override
        public int getCheckableId() {
            return R.id.cb_checked;
        }
    }

    /**
     * Receives the person from a person row whose expand state changed, as wired in
     * DealPeopleViewBinder.
     */
    public interface OnStaffSelectedListener {
        void onStaffSelected(DealPeople dealPeople);
    }
}
