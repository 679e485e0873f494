/*
 * Lets the user pick a school and return it to the caller as a School in the result extra "bean"
 * with RESULT_OK. Typing a name and choosing a popup entry looks the school up through the
 * presenter. Tapping a row in the list instead takes the School at that position. The presenter
 * supplies the autocomplete names, the list data and the name lookup. BaseListActivity drives the
 * list with refresh turned off and pages of 10.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.SearchSchoolRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.School;
import com.yl.lovestudy.widget.autotextview.KMPAutoComplTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.SchoolSearchContract;
import com.yl.lovestudy.mvp.presenter.SchoolSearchPresenter;

public class SearchSchoolActivity extends BaseListActivity<SchoolSearchPresenter> implements SchoolSearchContract.View {
    @BindView(R.id.mAutoTextView)
    public KMPAutoComplTextView mAutoTextView;

    @Override
    public void initEvents() {
        // Uses presenter, so createPresenter must have run before initEvents.
        mAutoTextView.setDatas(presenter.getSchoolNames());
        // Tapping a popup entry passes its text to selectSchoolByName, which closes the screen
        // only when that text matches a school.
        mAutoTextView.setOnPopupItemClickListener(this::selectSchoolByName);
    }

    @Override
    public void createPresenter() {
        presenter = new SchoolSearchPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is built from the presenter's data list, so the presenter must already exist
        // when the base class asks for the adapter.
        MultiItemTypeAdapter adapter = new SearchSchoolRvAdapter(this, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // The school is read from presenter.getDataList() at click time. A bad position
                    // or any other failure is only printed, and the screen stays open.
                    School bean = presenter.getDataList().get(position);
                    finishWithSchool(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        setTitle("选择学校");
        // Pull-to-refresh is off; the base class still loads pages of 10 items, as set below.
        setRefreshEnabled(false);
        setPageSize(10);
    }

    private void selectSchoolByName(CharSequence name) {
        // Null or empty text is ignored, and so is a name that findSchool cannot match; in both
        // cases the screen stays open.
        if (name != null && !TextUtils.isEmpty(name)) {
            School school = presenter.findSchool(name.toString());
            if (school != null) {
                finishWithSchool(school);
            }
        }
    }

    public final void finishWithSchool(School school) {
        // The School goes into the intent under the key "bean"; the caller reads it from there
        // once this activity finishes with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("bean", school);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school;
    }
}
