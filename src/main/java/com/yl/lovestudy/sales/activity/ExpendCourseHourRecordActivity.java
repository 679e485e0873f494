/*
 * Displays a CourseHour's consumption records in a window sized to full width and 70% of the
 * screen height. initView sets up the window, list and adapter. initData reads the CourseHour from
 * extra "bean", and isCounting() then sets both the adapter's count mode and the title. The list
 * is shown only when the record list is non-empty; a missing bean or an empty or null list shows
 * the empty view instead. The back icon closes the page through the binding's click listener.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.ExpendCourseHourRecordPresenter;
import com.yl.lovestudy.sales.contract.ExpendCourseHourRecordView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.ExpendCourseHourRecordAdapter;
import com.yl.lovestudy.sales.bean.CourseHour;
import com.yl.lovestudy.sales.bean.ExpendCourseHourRecord;
import com.yl.lovestudy.widget.EmptyView;

import com.yl.lovestudy.sales.presenter.ExpendCourseHourRecordPresenterImpl;

import com.yl.lovestudy.utils.DisplayUtils;

import java.util.List;

public class ExpendCourseHourRecordActivity extends BaseActivity<ExpendCourseHourRecordPresenter> implements ExpendCourseHourRecordView {


    @BindView(R.id.mRvRanking)
    public RecyclerView mRvRanking;
    @BindView(R.id.mEmptyView)
    public EmptyView mEmptyView;
    @BindView(R.id.tvMainTitle)
    public TextView tvMainTitle;

    /**
     * Created in initView and used unchecked in initData, so initView must run before initData.
     */
    public ExpendCourseHourRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expend_course_hour_record;
    }

    @Override
    public void initPresenter() {
        presenter = new ExpendCourseHourRecordPresenterImpl(this);
    }

    @Override
    public void initData() {
        // The cast fails if "bean" holds some other Serializable type; a missing extra gives null
        // and the empty view.
        CourseHour courseHour = (CourseHour) getIntent().getSerializableExtra("bean");
        if (null != courseHour) {
            if (courseHour.isCounting()) {
                adapter.setCountMode(true);
                tvMainTitle.setText("畅玩卡消耗记录");
            } else {
                adapter.setCountMode(false);
                tvMainTitle.setText("课时消耗记录");
            }

            List<ExpendCourseHourRecord> datas = courseHour.getCostList();
            // A null list and a zero-size list both fall through to the empty view, so the adapter
            // is never handed null.
            if (null != datas && datas.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mRvRanking.setVisibility(View.VISIBLE);
                adapter.setList(datas);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mRvRanking.setVisibility(View.GONE);
            }

        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRvRanking.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        // full screen width, 70% of the screen height
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this);
        // The height is truncated to an int: on a 1920-pixel-high screen, 1920 × 0.7 gives 1344.
        params.height = (int) (DisplayUtils.getScreenHeight(this) * 0.7);
        window.setAttributes(params);

        mRvRanking.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ExpendCourseHourRecordAdapter();

        mRvRanking.setAdapter(adapter);

    }

    public boolean isCancelable() {
        return true;
    }

    /**
     * Wired by the generated binding through a debouncing listener, so rapid repeat taps reach
     * finish() at most once per debounce window.
     */
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}
