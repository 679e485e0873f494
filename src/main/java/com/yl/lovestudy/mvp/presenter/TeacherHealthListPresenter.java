package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.mvp.contract.TeacherHealthListContract;
import com.yl.lovestudy.mvp.fragment.TeacherHealthListFragment;

public class TeacherHealthListPresenter extends TeacherHealthListContract.Presenter {

    public TeacherHealthListPresenter(TeacherHealthListContract.View view) {
        super(view);
    }

    /**
     * The Intent carries nothing the pages need: both list today's teachers.
     */
    @Override
    public void loadTabs(Intent intent) {
        mView.setPages(new String[]{"已提交", "未提交"}, new Fragment[]{page(true), page(false)});
    }

    /**
     * "flag" true lists who submitted, false who didn't.
     */
    private static Fragment page(boolean submitted) {
        Bundle args = new Bundle();
        args.putBoolean("flag", submitted);
        Fragment fragment = new TeacherHealthListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
