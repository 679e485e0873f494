/*
 * Lets the user pick a teacher from a four-column grid and returns the choice to the caller as an
 * activity result. initView starts with the class of the user's first child from Config and loads
 * its teachers, and selectClass reloads for another class. Tapping a teacher returns it as the
 * Serializable "bean" extra, with the current class name as "String1", sets RESULT_OK and closes
 * the page.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TeacherListAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.TeacherPic;
import com.yl.lovestudy.bean.User;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.widget.GradePopup;

import java.io.Serializable;
import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacherListPresenter;
import com.yl.lovestudy.mvp.contract.TeacherListView;

import com.yl.lovestudy.mvp.presenter.TeacherListPresenterImpl;

public class TeacherListActivity extends BaseActivity<TeacherListPresenter> implements TeacherListView {
    @BindView(R.id.rv_monitor)
    public RecyclerView mRecyclerView;
    @BindView(R.id.txt_class)
    public TextView txtClass;

    public GridLayoutManager gridLayoutManager;

    public String classId = "";
    public String className = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherListPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("教师列表");
        User user = Config.getInstance().getUser();
        // The first child's class is the default, so getChildren() must not be empty, or get(0)
        // throws IndexOutOfBoundsException. This local classId shadows the field, which stays ""
        // until selectClass.
        String classId = user.getChildren().get(0).getClassId();
        txtClass.setText(user.getChildren().get(0).getClassName());
        className = user.getChildren().get(0).getClassName();
        presenter.loadTeachers(classId);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Four columns: for example, 10 teachers fill rows of 4, 4 and 2.
        gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }


    @OnClick(R.id.txt_class)
    public void onViewClicked() {
        // GradePopup receives only the context and no class list.
        new GradePopup(mContext).show(txtClass);
    }


    @Override
    public void showTeachers(List<TeacherPic> teacherPics) {
        MultiItemTypeAdapter<TeacherPic> adapter = new TeacherListAdapter(mContext, teacherPics);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) teacherPics.get(position));
                // className is read at tap time, so it holds either the latest selectClass choice
                // or the first child's class set in initView.
                intent.putExtra("String1", className);
                // The chosen teacher reaches the caller through this result Intent rather than
                // through a new screen.
                setResult(Activity.RESULT_OK, intent);
                finishPage();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void selectClass(String className, String classId) {
        this.classId = classId;
        this.className = className;
        txtClass.setText(className);
        presenter.loadTeachers(this.classId);
    }
}
