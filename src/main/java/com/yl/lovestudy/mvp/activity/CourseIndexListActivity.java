/*
 * Shows a course list in a two-column staggered grid and opens the chosen course. The adapter
 * wraps the presenter's course list, and the presenter sets the title through showTitle. A tap
 * opens CourseScaleActivity when the resource type is empty, "1" or "2", and
 * CourseScaleHtmlActivity for any other type. Either way the Course goes along as the "bean"
 * extra.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CourseAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.Course;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseIndexPresenter;
import com.yl.lovestudy.mvp.contract.CourseIndexView;

import com.yl.lovestudy.mvp.presenter.CourseIndexPresenterImpl;

/**
 * 课程目录列表界面
 */
public class CourseIndexListActivity extends BaseListActivity<CourseIndexPresenter> implements CourseIndexView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_index;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void initPresenter() {
        // The presenter receives the launching intent when it is built.
        presenter = new CourseIndexPresenterImpl(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<Course> adapter = new CourseAdapter(this, presenter.getCourseList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // The position is read from the same presenter list the adapter shows. A null
                // entry opens nothing.
                Course bean = presenter.getCourseList().get(position);
                if (bean == null) {
                    return;
                }
                String type = bean.getResourceType();
                Intent intent;
                //类型 为空,1,2 都调用s=scale，其他用h=html
                if (TextUtils.isEmpty(type) || "1".equals(type) || "2".equals(type)) {
                    // For example, a null or "" type lands here, like "1", while type "3" takes
                    // the HTML branch.
                    intent = new Intent(mContext, CourseScaleActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                }
                // putExtra accepts the Course only because it is Parcelable or Serializable.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        //瀑布是显示
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        // Pull-to-refresh is off here; onResume sets the refresh flag instead.
        setRefreshEnabled(false);
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume, so it is already true when the base onResume
        // runs.
        mIsRefresh = true;
        super.onResume();
    }

}
