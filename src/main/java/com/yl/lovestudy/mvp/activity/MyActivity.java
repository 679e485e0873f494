/*
 * Hosts MyFragment in the R.id.fl container of an otherwise empty layout, titled 个人中心.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.fragment.MyFragment;

/**
 * 个人中心
 */
public class MyActivity extends BaseActivity {


    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        setTitle("个人中心");
        // Adds the fragment only when the container is empty, so a recreated activity whose
        // fragment was restored does not get a second copy stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl,new MyFragment()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initData() {

    }
}
