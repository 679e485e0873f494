/*
 * Binds editable contact group rows and remembers which name field last gained focus, so
 * keyboardHide can check that edit when the soft keyboard closes. The default group named 我的好友
 * cannot be renamed or deleted. Other groups show a delete icon that removes the group from the
 * shared list and notifies the optional listener. A valid new name is kept with setTempName and
 * does not replace the group's name.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.netease.nim.yl.Group;
import com.socks.library.KLog;
import com.yl.lovestudy.R;
import com.yl.lovestudy.utils.T;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 通讯录 分组管理
 */
public class GroupManagerAdapter extends CommonAdapter<Group> {
    private static final String TAG = GroupManagerAdapter.class.getSimpleName();
    /**
     * The name field that last gained focus. It is paired with mGroup, and both stay set after
     * focus leaves.
     */
    private EditText mEditText;
    private Group mGroup;//当前获取焦点的分组
    private DeleteListener mDeleteListener;

    public GroupManagerAdapter(Context context, List<Group> datas) {
        super(context, R.layout.item_contact_group_manager, datas);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    @Override
    protected void convert(ViewHolder holder, final Group group, final int position) {
        ImageView imageView = holder.getView(R.id.iv_icon);
        final EditText etName = holder.getView(R.id.tv_group_name);
        // Icon visibility and enabled state are set in both branches because rows are recycled.
        if ("我的好友".equals(group.getName())) {
            imageView.setVisibility(View.INVISIBLE);
            etName.setEnabled(false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            etName.setEnabled(true);
        }
        KLog.d(TAG, position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"我的好友".equals(group.getName())) {//如果分组不是默认分组
                    // Removes the group by object rather than by the captured position, which can
                    // be stale after earlier removals.
                    mDatas.remove(group);
                    notifyDataSetChanged();
                    if (mDeleteListener != null) {
                        mDeleteListener.delete();
                    }
                }
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus updates the pair, so keyboardHide reads the last focused row
                // even after focus has moved away.
                if (hasFocus) {
                    mEditText = etName;
                    mGroup = group;
                }
            }
        });
        holder.setText(R.id.tv_group_name, group.getName());
    }

    /**
     * 如果软键盘消失，获取当前焦点赋值
     */
    public void keyboardHide() {
        if (mEditText != null && mGroup != null) {
            String name = mEditText.getText().toString();
            // An empty name is rejected and the field is restored to the stored name; tempName is
            // left unchanged.
            if (TextUtils.isEmpty(name)) {
                T.showShort(mContext, "分组名不能为空");
                mEditText.setText(mGroup.getName());
            } else {
                for (Group group : mDatas) {
                    // Compares by reference to skip the group itself. For example, renaming to
                    // another group's name restores the field and sets tempName to an empty
                    // string.
                    if (mGroup != group) {//不是当前分组
                        if (name.equals(group.getName())) {
                            T.showShort(mContext, "分组名已经存在");
                            mEditText.setText(mGroup.getName());
                            mGroup.setTempName("");
                            return;
                        }
                    }
                }
                // The accepted name goes only into tempName; the group's name is not set here.
                mGroup.setTempName(name);
            }
        }
    }

    public interface DeleteListener {
        void delete();
    }
}
