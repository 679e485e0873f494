/*
 * Lists training materials from the presenter, opens the tapped one, and reports how long the user
 * spent on it. A tap records the click, stores the node, starts a timer and clears canReport. The
 * next onResume then computes the elapsed time and reports it once. The menu opens a year picker
 * covering the last ten years, and confirming a year sets it on the presenter and reloads the list
 * from the start.
 */
package com.yl.lovestudy.mvp.activity;

import com.lxj.xpopupext.listener.TimePickerListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TrainingAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.fragment.ResourceVideoFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Calendar;
import java.util.Date;

import com.yl.lovestudy.mvp.contract.TrainingMaterialsContract;

import com.yl.lovestudy.mvp.presenter.TrainingMaterialsPresenter;

import com.yl.lovestudy.utils.ContentOpener;

public class TrainingMaterialsActivity extends BaseListActivity<TrainingMaterialsPresenter> implements TrainingMaterialsContract.View {

    /**
     * The item opened last; onResume reads its id for the study-time report.
     */
    public NodeContent currentNode;
    /**
     * False while an opened item's time is still waiting to be reported. Starting as true means
     * the first onResume reports nothing.
     */
    public boolean canReport = true;
    /**
     * Wall-clock milliseconds at the moment the last item was opened.
     */
    public long startTime = 0L;

    @Override
    public void createPresenter() {
        mPresenter = new TrainingMaterialsPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter adapter = new TrainingAdapter(mContext, mPresenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                currentNode = mPresenter.getList().get(position);
                mPresenter.recordClick(currentNode.getId());

                startTime = System.currentTimeMillis();
                canReport = false;
                // Checked in order link, video, file, and the first non-empty one wins; a node
                // with both a link and a file opens the link.
                if (!TextUtils.isEmpty(currentNode.getLinkUrl())) {
                    ContentOpener.open(mContext, currentNode, "t");
                } else if (!TextUtils.isEmpty(currentNode.getVideo().getUrl())) {
                    ResourceVideoFragment.startDragPreview(mContext, view, currentNode, "t");
                } else if (!TextUtils.isEmpty(currentNode.getFileUrl())) {
                    FilePreviewWithCommonActivity.start(mContext, currentNode, "t");
                } else {
                    // Nothing was opened, so reporting is re-enabled and the next onResume sends
                    // no zero-length report.
                    canReport = true;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        setTitle("\u57f9\u8bad\u8d44\u6599");
        setMenuText("\u7b5b\u9009");

        mPresenter.loadData(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        showTimePicker();
    }

    public final void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The range runs from ten years before now up to now, and the default is now; if the
        // current year is Y, the picker offers Y-10 through Y.
        startDate.add(Calendar.YEAR, -10);

        TimePickerPopup popup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.Y)//显示类型
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Only the year of the confirmed date is used; month and day are dropped
                        // before the presenter reloads.
                        int year = calendar.get(Calendar.YEAR);
                        mPresenter.setYear(String.valueOf(year));
                        mPresenter.loadData(true);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new XPopup.Builder(mContext)
                .asCustom(popup)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early unless an item was opened since the last report.
        if (canReport) {
            return;
        }
        // Set back to true before reporting, so each open produces at most one report even if
        // onResume runs again.
        canReport = true;
        long now = System.currentTimeMillis();
        long time = now - startTime;
        // A negative span means the clock moved back while the user was away, for example a start
        // of 5000 and a now of 3000 gives -2000. In that case a toast is shown instead of a
        // report.
        if (time >= 0) {
            mPresenter.reportStudyTime(currentNode.getId(), time);
        } else {
            Toast.makeText(mContext, "\u4e0a\u62a5\u65f6\u95f4\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        }
    }
}
