/*
 * Shows a parent's completed homework page in the web view, using the HomeWork passed in the
 * "bean" extra, and can offer a resubmit menu that opens SubmitHomeWorkActivity with the
 * homework's title, id and class id. initData must run first, because onMenuClicked reads the
 * homeWork it sets.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.HomeWork;

/**
 * 家长已完成的家作
 */
public class HomeworkParentCompleteDetailsActivity extends BaseWebViewActivity {
    public HomeWork homeWork;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        homeWork = (HomeWork) intent.getSerializableExtra("bean");
        if (homeWork == null) {
            finish();
            return;
        }
        setTitle(homeWork.getTitle());
        loadUrl(homeWork.getUrl());

        // The "重新提交" menu text is set only when read status is "0" and getAllowResubmit() is 1;
        // any other status, such as "1", leaves the menu text unset.
        if ("0".equals(homeWork.getReadStatus()) && homeWork.getAllowResubmit() == 1) {
            setMenuText("重新提交");
        }
    }


    @Override
    public void onMenuClicked() {
        if ("1".equals(homeWork.getReadStatus())) {
            showToast("已经被批阅");
        } else {
            Intent intent = new Intent(this,SubmitHomeWorkActivity.class);
            intent.putExtra("String1", homeWork.getTitle());
            intent.putExtra("String2", homeWork.getId());
            intent.putExtra("String3", homeWork.getClassId());
            startActivity(intent);
            // Finishing here means going back from the submit screen does not return to these
            // details.
            finish();
        }
    }
}
