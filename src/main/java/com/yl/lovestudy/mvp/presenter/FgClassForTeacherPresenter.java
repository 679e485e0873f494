package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.FgClassForTeacherContract;
import com.yl.lovestudy.mvp.fragment.ClassForAdminPageFragment;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FgClassForTeacherPresenter extends FgClassForTeacherContract.Presenter {

    private List<ClassStudent> mClassStudents;

    public FgClassForTeacherPresenter(FgClassForTeacherContract.View view) {
        super(view);
    }

    @Override
    public void getAllClass() {
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord()) {
            @Override
            protected void _onNext(List<ClassStudent> list) {
                // A null or empty response keeps the previous classes, so getCurSelectClassId
                // still answers for the existing tabs.
                if (list != null && list.size() != 0) {
                    if (mClassStudents != null && mClassStudents.size() > 0) {
                        // Clearing the old list empties it for any holder of that reference before
                        // the new response list replaces it.
                        mClassStudents.clear();
                    }
                    mClassStudents = list;

                    List<String> strings = new ArrayList<>();
                    List<Fragment> fragments = new ArrayList<>();
                    for (ClassStudent classStudent : list) {
                        strings.add(classStudent.getText());
                        Bundle bundle = new Bundle();
                        // Teacher tabs reuse the admin page fragment, which reads the class id
                        // from "String1".
                        bundle.putString("String1", classStudent.getId());
                        ClassForAdminPageFragment fragment = new ClassForAdminPageFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    mView.setViewPagerData(strings, fragments);
                    if (strings.size() == 1) {
                        mView.setTitle(strings.get(0));
                    }
                }
            }
        });
    }

    @Override
    public String getCurSelectClassId(int curPosition) {
        String result = "";
        try {
            if (mClassStudents != null && mClassStudents.size() > 0) {
                result = mClassStudents.get(curPosition).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
