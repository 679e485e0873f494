/*
 * Shows the teachers of one class in a three-column grid and lets the user switch class through a
 * popup. initView asks the presenter for the classes. showClasses stores them, picks the first one
 * and loads its teachers, and selectClass does the same for a later choice. showTeachers builds a
 * fresh adapter on each load, and tapping a teacher opens TeacherInfoActivity with that teacher's
 * uuid as "String1".
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TeacherListAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.TeacherPic;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.widget.ClassSelectPopup;

import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacherInfoListPresenter;
import com.yl.lovestudy.mvp.contract.TeacherInfoListView;

import com.yl.lovestudy.mvp.presenter.TeacherInfoListPresenterImpl;

public class TeacherInfoListActivity extends BaseActivity<TeacherInfoListPresenter> implements TeacherInfoListView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.txt_class)
    public TextView txtClass;

    public GridLayoutManager gridLayoutManager;

    /**
     * This is null until showClasses runs, and the popup receives whatever is stored at the moment
     * of the tap.
     */
    public List<ClassSelect> classes;
    /**
     * className and classId change only in selectClass. The default pick in showClasses leaves
     * them as "".
     */
    public String className = "";
    public String classId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherInfoListPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("教师列表");
        presenter.loadClasses();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns: for example, 7 teachers fill rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void showTeachers(List<TeacherPic> teacherPics) {
        MultiItemTypeAdapter<TeacherPic> adapter = new TeacherListAdapter(activity, teacherPics);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(activity, TeacherInfoActivity.class);
                // teacherPics is the list this adapter holds, so the position maps straight to it.
                // TeacherInfoActivity reads the uuid back from the same "String1" key.
                intent.putExtra("String1", teacherPics.get(position).getUuid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.txt_class)
    public void onViewClicked() {
        new ClassSelectPopup(activity, classes).show(txtClass);
    }

    @Override
    public void showClasses(List<ClassSelect> classSelects) {
        this.classes = classSelects;
        // The first class is selected by default. An empty list selects nothing.
        if (classSelects.isEmpty()) {
            return;
        }
        txtClass.setText(classSelects.get(0).getName());
        // This uses the stored field, which is the same list as classSelects. The label and the
        // load both follow element 0.
        presenter.loadTeachers(classes.get(0).getId());
    }

    /**
     * The label and the loaded teachers follow the chosen class. For example, choosing ("Class 2",
     * "c2") shows "Class 2" and loads the teachers for "c2".
     */
    public void selectClass(String className, String classId) {
        this.className = className;
        this.classId = classId;
        txtClass.setText(this.className);
        presenter.loadTeachers(this.classId);
    }
}
