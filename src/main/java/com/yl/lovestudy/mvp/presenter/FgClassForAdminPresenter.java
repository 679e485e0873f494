/*
 * Builds the tabs of the admin class screen from the server's class list, one title and one
 * ClassForAdminPageFragment per class. Each fragment gets its class id under "String1". With a
 * single class, that class's name also becomes the screen title. A null or empty list leaves the
 * view untouched.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.mvp.contract.FgClassForAdminContract;
import com.yl.lovestudy.mvp.fragment.ClassForAdminPageFragment;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班级信息页面 view presenter
 */
public class FgClassForAdminPresenter extends FgClassForAdminContract.Presenter {

    public FgClassForAdminPresenter(FgClassForAdminContract.View view) {
        super(view);
    }

    @Override
    public void getAllClass() {
        addRx2Destroy(new RxSubscriber<List<Option>>(Api.getClassList()) {
            @Override
            protected void _onNext(List<Option> list) {
                if (list != null && list.size() != 0) {
                    List<String> strings = new ArrayList<>();
                    List<Fragment> fragments = new ArrayList<>();
                    for (Option option : list) {
                        strings.add(option.getText());
                        Bundle bundle = new Bundle();
                        bundle.putString("String1", option.getId());
                        ClassForAdminPageFragment fragment = new ClassForAdminPageFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    // Titles and fragments are built in the same order, so tab i shows class i.
                    mView.setViewPagerData(strings, fragments);
                    // Example: one class named "Class A" gives one tab and the title "Class A".
                    // Two classes give two tabs and leave the title as it was.
                    if (strings.size() == 1) {
                        mView.setTitle(strings.get(0));
                    }
                }
            }
        });
    }
}
