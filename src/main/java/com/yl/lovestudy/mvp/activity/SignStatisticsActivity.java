/*
 * Shows the attendance of one class as two tabs, signed and not signed, with the counts in the tab
 * titles. The class bean and a grade name arrive in the intent; the class id and grade name are
 * passed to both fragments in one Bundle, and both fragments get the same callback object.
 * initData builds the two fragments and replaces the default tabs from getTitles and getFragments
 * with setPages.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.mvp.fragment.SignedFragment;
import com.yl.lovestudy.mvp.fragment.UnSignFragment;


public class SignStatisticsActivity extends BaseViewPagerActivity {

    /**
     * Empty callback handed to both fragments as their listener.
     */
    public StatisticsCallback callback = new StatisticsCallback() {
    };

    public interface StatisticsCallback {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        showLoading();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        SignClass signClass = (SignClass) intent.getSerializableExtra("bean");
        String gradeName = intent.getStringExtra("String1");
        setTitle(gradeName + "考勤统计");
        if (signClass == null) {
            return;
        }
        // One Bundle is shared by both fragments, so both read the same class id under "String1"
        // and grade name under "String2".
        Bundle bundle = new Bundle();
        bundle.putString("String1", signClass.getId());
        bundle.putString("String2", gradeName);
        SignedFragment signedFragment = new SignedFragment();
        signedFragment.setArguments(bundle);
        signedFragment.setStatusCallback(callback);
        UnSignFragment unSignFragment = new UnSignFragment();
        unSignFragment.setArguments(bundle);
        unSignFragment.setListener(callback);

        String numTotal = signClass.getTotalCount();
        int total = 0;
        // A count that is empty or contains any non-digit, such as "-3", is treated as 0.
        if (!TextUtils.isEmpty(numTotal)) {
            if (TextUtils.isDigitsOnly(numTotal)) {
                total = Integer.parseInt(numTotal);
            }
        }
        String numCurrent = signClass.getSignedCount();
        int current = 0;
        if (!TextUtils.isEmpty(numCurrent)) {
            if (TextUtils.isDigitsOnly(numCurrent)) {
                current = Integer.parseInt(numCurrent);
            }
        }

        // For a total of "30" and a signed count of "28" this gives 2.
        int unsignedCount = total - current;
        int size = 2;
        String[] titles = new String[size];
        // The signed tab shows the raw count string, upper-cased by %S, while the unsigned tab
        // shows the computed difference, so the example gives 已打卡(28) and 未打卡(2).
        titles[0] = String.format("已打卡(%S)", numCurrent);
        titles[1] = String.format("未打卡(%d)", unsignedCount);
        Fragment[] fragments = new Fragment[size];
        fragments[0] = signedFragment;
        fragments[1] = unSignFragment;
        setPages(titles, fragments);
        dismissDialog();
    }

    @Override
    public String[] getTitles() {
        // Default tabs without counts or arguments; initData replaces them once the intent data is
        // read.
        return new String[]{"已打卡", "未打卡"};
    }

    @Override
    public Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[2];
        fragments[0] = new SignedFragment();
        fragments[1] = new UnSignFragment();
        return fragments;
    }
}
