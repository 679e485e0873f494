/*
 * Lets the user pick classes from a list the presenter loads and returns the choice to the caller.
 * initData asks the presenter, which answers through setClassSelect; that copies the items into
 * classList and builds a fresh adapter. The menu button returns the selection as an OK result
 * under the PEOPLE_SELECT_RETURN_LIST key and then finishes.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.yl.lovestudy.adapter.ClassSelectAdapter;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ClassSelect;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.TreeClassSelectContract;

import com.yl.lovestudy.mvp.presenter.TreeClassSelectPresenter;

public class TreeClassSelectActivity extends BaseActivity<TreeClassSelectPresenter> implements TreeClassSelectContract.View, View.OnClickListener {
    public ClassSelectAdapter classAdapter;
    /**
     * The activity's own list, which is reused across loads and cleared before each refill.
     */
    public List<ClassSelect> classList = new ArrayList<>();

    /**
     * Passed to the adapter when it is built; it stays false unless something sets it first.
     */
    public boolean isMultiSelect;
    @BindView(R.id.listView)
    public ListView mListView;



    @Override
    public void createPresenter() {
        mPresenter = new TreeClassSelectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tree_class_select;
    }

    @Override
    public void initView() {
        setTitle("\u9009\u62e9\u73ed\u7ea7");
        setMenuText("\u786e\u5b9a");
    }

    @Override
    public void initData() {
        loadClassList();
    }


    @Override
    public void onClick(View view) {
    }


    public void loadClassList() {
        mPresenter.getClassSelect();
    }

    @Override
    public void onMenuClicked() {
        returnSelectedClasses();
    }

    public void returnSelectedClasses() {
        // A null adapter means no list has arrived yet, so a toast is shown instead of a result.
        if (classAdapter != null) {
            ArrayList<ClassSelect> selectList = classAdapter.getSelectedList();

            // An empty selection does nothing: the activity stays open and no result is set.
            if (selectList != null && selectList.size() > 0) {
                //返回数据
                Intent data = new Intent();
                data.putExtra("PEOPLE_SELECT_RETURN_LIST", selectList);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            showToast("\u6570\u636e\u83b7\u53d6\u5931\u8d25!");
        }
    }

    @Override
    public void setClassSelect(List<ClassSelect> list) {
        // A null or empty list keeps the previous list and adapter unchanged.
        if (list != null && list.size() > 0) {
            showClassList(list);
        }
    }

    public void showClassList(List<ClassSelect> list) {
        classList.clear();

        classList.addAll(list);

        // A new adapter is built on each load, so selections made before a reload are dropped.
        classAdapter = new ClassSelectAdapter(this, classList, isMultiSelect);
        mListView.setAdapter(classAdapter);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so every menu item is treated as handled here.
        return true;
    }
}
