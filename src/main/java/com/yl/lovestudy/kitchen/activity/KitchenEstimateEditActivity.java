/*
 * Edits the evaluation of each item in an estimate. The screen has a header, a horizontal strip of
 * items, and one edit fragment per item below it; the user switches fragments by tapping the
 * strip. The presenter is built with the launching Intent, and its list is shared with the strip's
 * adapter. showEstimateInfo fills the header, and onDataRefreshed shows the first item. Edit
 * fragments are created lazily and cached in fragments by position, and currentIndex marks the
 * visible one so the submit button can call submit on it. When the activity is destroyed with
 * every item evaluated, it posts EstimateSubmitEvent on the default EventBus.
 */
package com.yl.lovestudy.kitchen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateStudentAdapter;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateEditFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.kitchen.bean.EstimateDetail;
import com.yl.lovestudy.kitchen.bean.EstimateItem;
import com.yl.lovestudy.kitchen.bean.EstimateStudent;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.kitchen.contract.EstimateEditPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateEditView;

import com.yl.lovestudy.kitchen.event.EstimateSubmitEvent;

import com.yl.lovestudy.kitchen.presenter.EstimateEditPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;

public class KitchenEstimateEditActivity extends BaseActivity<EstimateEditPresenter> implements EstimateEditView {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.rb_student)
    public RecyclerView rb_student;

    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public KitchenEstimateStudentAdapter studentAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_kitchen_estimate_edit;
    }

    @Override
    public void initPresenter() {
        presenter = new EstimateEditPresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        setTitle("评价");
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rb_student.setLayoutManager(layoutManager);
        // The adapter wraps the presenter's list itself, so student lists that showFragment adds
        // to items live in the same objects the strip displays.
        studentAdapter = new KitchenEstimateStudentAdapter(mContext, presenter.getEstimateList());

        rb_student.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showFragment(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * The event is posted only if isAllEvaluated holds at the moment the screen is destroyed,
     * whichever way it was left.
     */
    @Override
    public void onDestroy() {
        if (isAllEvaluated()) {
            EventBus.getDefault().post(new EstimateSubmitEvent());
        }
        super.onDestroy();

    }

    /**
     * Returns true only if every item reports isEvaluated, so an empty list yields true. The loop
     * keeps going after the first false, which does not change the result.
     */
    public final boolean isAllEvaluated() {
        boolean isEvaluated = true;
        List<EstimateItem> estimateItemList = presenter.getEstimateList();
        for (EstimateItem item : estimateItemList) {
            if (!item.isEvaluated()) {
                isEvaluated = false;
            }
        }
        return isEvaluated;
    }

    /**
     * One cached edit fragment per item position; null until the first showFragment call creates
     * the array.
     */
    public KitchenEstimateEditFragment[] fragments = null;
    /**
     * Position of the fragment last shown; -1 means none has been shown yet, so submit does
     * nothing.
     */
    public int currentIndex = -1;


    public final void showFragment(int position) {
        try {
            // An out-of-range position fails here, before the cache or currentIndex is touched;
            // any exception in this method is only printed.
            EstimateItem item = presenter.getEstimateList().get(position);
            // The array is sized once, to the list length at the first call, and is not resized
            // when the list changes later.
            if (fragments == null) {
                fragments = new KitchenEstimateEditFragment[presenter.getEstimateList().size()];
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            KitchenEstimateEditFragment fragment = fragments[position];
            // Reusing the cached fragment keeps its state when the user switches back to an item
            // already opened.
            if (fragment == null) {
                Bundle bundle = new Bundle();
                fragment = new KitchenEstimateEditFragment();
                // An item with no students gets one EstimateStudent per name from
                // presenter.getStudentNames, in that order, written into the shared item. For
                // example, names A, B, C give three students A, B, C. The fragment and the list
                // then see the same student objects.
                if (item.getStudentList() == null || item.getStudentList().size() == 0) {
                    List<EstimateStudent> studentList = new ArrayList<>();
                    List<String> studentNameList = presenter.getStudentNames();
                    for (String studentName : studentNameList) {
                        EstimateStudent student = new EstimateStudent(studentName);
                        studentList.add(student);
                    }
                    item.setStudentList(studentList);
                }
                bundle.putSerializable("bean", item);
                fragment.setArguments(bundle);
                fragments[position] = fragment;
            }
            // currentIndex is set before the commit, so the submit button targets this item even
            // before the transaction has run.
            currentIndex = position;
            transaction.replace(R.id.fm_fragment, fragment).show(fragment);
            // commitAllowingStateLoss allows the switch after state has been saved, though the
            // change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitData() {
        // Submit does nothing until a fragment has been shown. Exceptions from the fragment's
        // submit are printed and not rethrown.
        if (fragments != null && currentIndex > -1) {
            try {
                fragments[currentIndex].submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEstimateInfo(EstimateDetail data) {
        tv_title.setText(data.getName());
        tv_name.setText("观察者：" + data.getObserverName());
        tv_date.setText(DateUtil.str2Str(data.getDate(), "yyyy-MM-dd"));
    }

    @Override
    public void onDataRefreshed() {
        if (studentAdapter != null) {
            studentAdapter.notifyDataSetChanged();
            // After each refresh the first item's fragment is shown, taken from the cache if one
            // already exists for position 0.
            showFragment(0);
        }
    }

}
