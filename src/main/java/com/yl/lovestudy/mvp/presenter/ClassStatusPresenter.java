/*
 * Sets up the class status screen from its intent. The title comes from the class name, and the
 * two ClassStatueFragment tabs share the class code and differ only in their flag.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.mvp.contract.ClassStatusContract;
import com.yl.lovestudy.mvp.fragment.ClassStatueFragment;

public class ClassStatusPresenter extends ClassStatusContract.Presenter {

    public ClassStatusPresenter(ClassStatusContract.View view) {
        super(view);
    }

    @Override
    public void handleIntent(Intent intent) {
        mView.setTitle(intent.getStringExtra("class_name"));
        String classCode = intent.getStringExtra("class_code");
        // Titles and pages are paired by position: the first title goes with flag true and the
        // second with false, so reordering one array means reordering the other.
        mView.initTabs(new String[]{"已提交", "未提交"},
                new Fragment[]{page(classCode, true), page(classCode, false)});
    }

    /**
     * A page of the class: "flag" true lists who submitted, false who didn't.
     */
    private static Fragment page(String classCode, boolean submitted) {
        // Each page gets its own Bundle, because the two pages carry different flags.
        Bundle args = new Bundle();
        args.putString("class_code", classCode);
        args.putBoolean("flag", submitted);
        Fragment fragment = new ClassStatueFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
