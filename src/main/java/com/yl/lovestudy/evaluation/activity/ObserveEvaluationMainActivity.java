/*
 * Shows the user's classes in a horizontal strip and the chosen class's students in a two-column
 * grid, with both data lists owned by the presenter. initData asks for the classes, and the
 * presenter answers through updateClassDataView, which picks the first class when none is chosen
 * yet. selectClass stores the class id and then requests the students. The presenter reads that id
 * back through getClassId and answers through updateObserveEvaluationMainView. onResume repeats
 * the student request once a class is known, and the bottom buttons open the add-evaluation and
 * evaluation-index screens.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.adapter.ClassAdapter;
import com.yl.lovestudy.evaluation.adapter.ObserveEvaluationMainAdapter;
import com.yl.lovestudy.evaluation.contract.ObserveEvaluationMainContract;
import com.yl.lovestudy.evaluation.presenter.ObserveEvaluationMainPresenter;
import com.yl.lovestudy.widget.EmptyView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 观察评价: the classes of the user on top, the chosen class's students with their observation
 * stars below. A student's stars add an observation of that student, the observe icon opens the
 * level evaluation, the avatar the student's evaluations.
 */
public class ObserveEvaluationMainActivity extends BaseActivity<ObserveEvaluationMainContract.Presenter> implements ObserveEvaluationMainContract.View {

    @BindView(R.id.rv_class)
    protected RecyclerView rvClass;
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.empty)
    protected EmptyView emptyView;

    private ClassAdapter mClassAdapter;
    private ObserveEvaluationMainAdapter mAdapter;
    /**
     * The chosen class; "" until the classes have come.
     */
    private String mClassId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_observe_evaluation_main;
    }

    @Override
    protected void initMVP() {
        // initView reads the presenter's lists, so the presenter must exist before initView runs.
        mPresenter = new ObserveEvaluationMainPresenter(this);
    }

    @Override
    protected void initView() {
        LinearLayoutManager classLayoutManager = new LinearLayoutManager(mContext);
        classLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClass.setLayoutManager(classLayoutManager);
        // The adapter is handed the presenter's class list once; later changes reach it only
        // through notifyDataSetChanged in updateClassDataView.
        mClassAdapter = new ClassAdapter(mContext, mPresenter.getClassDataList());
        mClassAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectClass(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed, so a long press does not select a
                // class.
                return false;
            }
        });
        rvClass.setAdapter(mClassAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The student adapter is built on the presenter's student list the same way, and
        // updateObserveEvaluationMainView refreshes it.
        mAdapter = new ObserveEvaluationMainAdapter(mContext, mPresenter.getDataList());
        mAdapter.setAddEvaluationCall((uuid, student) -> {
            Intent intent = new Intent(mContext, AddEvaluationActivity.class);
            // The extra keys "String1", "String2" and "boolean1" must match what
            // AddEvaluationActivity reads. The boolean marks this launch as coming from a student
            // card, unlike the extra-free launch in onAddEvaluationClicked.
            intent.putExtra("String1", uuid);
            intent.putExtra("String2", student);
            intent.putExtra("boolean1", true);
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getStandardClassList();
    }

    private void selectClass(int position) {
        // The id must be stored before the request, because the presenter takes the class through
        // getClassId. For example, with classes [A, B], tapping position 1 stores B's id, then
        // loads B's students.
        mClassId = mPresenter.getClassDataList().get(position).getId();
        mPresenter.getStandardStudentList();
    }

    @Override
    public void updateClassDataView() {
        mClassAdapter.notifyDataSetChanged();
        // The first class is shown until another is chosen.
        if (TextUtils.isEmpty(mClassId) && mPresenter.getClassDataList().size() > 0) {
            // This runs only while no class is chosen and the list is not empty. An empty class
            // list selects nothing, and a later reload of the classes keeps the class already
            // chosen.
            selectClass(0);
        }
    }

    @Override
    public void updateObserveEvaluationMainView() {
        mAdapter.notifyDataSetChanged();
        // The empty view shows for zero students and hides otherwise; for example, 0 students
        // gives VISIBLE and 5 gives GONE.
        emptyView.setVisibility(mPresenter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from an observation or an evaluation: the class's stars may have changed.
        if (!TextUtils.isEmpty(mClassId)) {
            // On the first resume the classes have not arrived yet, so mClassId is "" and no
            // request is sent; the first load comes from updateClassDataView instead.
            mPresenter.getStandardStudentList();
        }
    }

    @OnClick(R.id.ll_addEvaluation)
    public void onAddEvaluationClicked() {
        startActivity(new Intent(mContext, AddEvaluationActivity.class));
    }

    @OnClick(R.id.ll_evaluationIndex)
    public void onEvaluationIndexClicked() {
        startActivity(new Intent(mContext, EvaluationIndexActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void onViewBackClicked() {
        finishActivity();
    }
}
