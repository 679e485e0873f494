/*
 * Shows courses from CoursePresenter in a two-column staggered grid, with the title pushed by the
 * presenter through showTitle. The adapter wraps the presenter's course list. Tapping a course
 * opens CourseScaleActivity for an empty, "1" or "2" resource type and CourseScaleHtmlActivity
 * otherwise. The Course goes along as the "bean" extra.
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

import com.yl.lovestudy.mvp.contract.CoursePresenter;
import com.yl.lovestudy.mvp.contract.CourseView;

import com.yl.lovestudy.mvp.presenter.CoursePresenterImpl;

public class CourseListActivity extends BaseListActivity<CoursePresenter> implements CourseView {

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
        // The presenter is built with the launching intent.
        presenter = new CoursePresenterImpl(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<Course> adapter = new CourseAdapter(this, presenter.getCourseList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The index comes from the same presenter list the adapter shows. A null course
                // ends the tap.
                Course bean = presenter.getCourseList().get(position);
                if (bean == null) {
                    return;
                }
                String type = bean.getResourceType();
                Intent intent;
                //类型 为空,1,2 都调用s=scale，其他用h=html
                if (TextUtils.isEmpty(type) || "1".equals(type) || "2".equals(type)) {
                    // For example, types "", "1" and "2" all come here, while "5" goes to the HTML
                    // screen.
                    intent = new Intent(mContext, CourseScaleActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                }
                // The Course must be Parcelable or Serializable for putExtra to accept it.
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
        // Pull-to-refresh is off; refreshing is set up in onResume instead.
        setRefreshEnabled(false);
    }

    @Override
    public void onResume() {
        // The flag is true before super.onResume runs, so the base class sees it on every return
        // to this screen.
        mIsRefresh = true;
        super.onResume();
    }

}
