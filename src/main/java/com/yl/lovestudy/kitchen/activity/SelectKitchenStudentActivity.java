/*
 * Shows a list of students passed in through the "bean" extra; the adapter handles marking them as
 * selected. The confirm menu button joins the selected students' ids and names with commas. It
 * returns them as "String1" and "String2" with RESULT_OK and closes the screen. No presenter is
 * used.
 */
package com.yl.lovestudy.kitchen.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenSelectStudentAdapter;

import com.yl.lovestudy.kitchen.bean.KitchenSelectableStudent;

import java.util.ArrayList;
import java.util.List;

public class SelectKitchenStudentActivity extends BaseActivity {

    public KitchenSelectStudentAdapter studentAdapter;
    public List<KitchenSelectableStudent> students=new ArrayList<>();

    @BindView(R.id.mRv)
    public RecyclerView mRv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_general_recycler_view;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        // initView must have run before this, since studentAdapter is used two lines down. A
        // missing extra makes the cast yield null, and addAll(null) then throws.
        ArrayList<KitchenSelectableStudent> result=(ArrayList<KitchenSelectableStudent>)getIntent().getSerializableExtra("bean");
        students.addAll(result);
        studentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        setTitle("选择学生");
        setMenuText("确定");
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        studentAdapter=new KitchenSelectStudentAdapter(mContext,students);
        mRv.setAdapter(studentAdapter);
    }

    @Override
    public void onMenuClicked() {
        // Example: if students with ids 3 and 7, named A and C, are selected, the result is "3,7"
        // and "A,C". With nothing selected, both strings are empty but RESULT_OK is still
        // returned.
        String stuIds="";
        String stuNames="";
        for(KitchenSelectableStudent student:students){
            if(student.isSelected()){
                // An empty stuIds marks the first selected student, which is written without a
                // leading comma.
                if(TextUtils.isEmpty(stuIds)){
                    stuIds=student.getId();
                    stuNames=student.getName();
                }else{
                    stuIds+=","+student.getId();
                    stuNames+=","+student.getName();
                }
            }
        }
        Intent intent=new Intent();
        intent.putExtra("String1",stuIds);
        intent.putExtra("String2",stuNames);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
