/*
 * Lets the user pick classrooms from a list and returns the choice to the calling screen. The
 * presenter owns the room list, and the adapter is built over that same list. Taps go through
 * changeItem with a changeBg payload. When the menu button is pressed, the checked flags are read
 * from the presenter's rooms. The result is either one parcelled room or comma-joined ids and
 * titles, depending on the boolean1 extra.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.contract.RoomPresenter;
import com.yl.lovestudy.sales.contract.RoomView;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.sales.adapter.SelectCourseRoomAdapter;
import com.yl.lovestudy.sales.bean.CourseRoom;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.presenter.RoomPresenterImpl;

public class SelectRoomActivity extends BaseListActivity<RoomPresenter> implements RoomView {
    /**
     * Set from the boolean1 extra; it controls both how SelectCourseRoomAdapter shows items and
     * which result onMenuClicked returns.
     */
    public boolean multiSelect = false;

    @Override
    public void initPresenter() {
        multiSelect = getIntent().getBooleanExtra("boolean1", false);
        mPresenter = new RoomPresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Depends on mPresenter, so this only works after initPresenter has run.
        MultiItemTypeAdapter adapter = new SelectCourseRoomAdapter(mContext, multiSelect, mPresenter.getRooms());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                changeItem(position, "changeBg");
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        setTitle("选择教室");
        setMenuText("确定");
        setRefreshEnabled(false);
    }

    @Override
    public void onMenuClicked() {
        // With the flag set, the first checked room is returned whole under bean. If none is
        // checked, the screen stays open and a toast is shown.
        if (multiSelect) {
            //单选
            CourseRoom bean = null;
            for (CourseRoom room : mPresenter.getRooms()) {
                if (room.isChecked()) {
                    bean = room;
                    break;
                }
            }
            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast("还没有选择课程信息！");
            }

        } else {
            //多选
            String id = "";
            String title = "";
            // Otherwise all checked rooms are joined in list order. For example, rooms 2 and 5
            // titled R1 and R2 give String1 "2,5" and String2 "R1,R2". With none checked, both
            // strings are empty and RESULT_OK is still returned.
            for (CourseRoom room : mPresenter.getRooms()) {
                if (room.isChecked()) {
                    if (TextUtils.isEmpty(id)) {
                        id = room.getId();
                        title = room.getTitle();
                    } else {
                        id = id + "," + room.getId();
                        title = title + "," + room.getTitle();
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("String1", id);
            intent.putExtra("String2", title);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package;
    }

}
