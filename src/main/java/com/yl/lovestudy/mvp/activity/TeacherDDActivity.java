/*
 * Shows one teacher's header (avatar, name, class), a score and three vertical lists, all driven
 * by a TeacherDDPresenterImpl built from the launching Intent. The presenter owns the list data:
 * initView wraps the lists returned by getDList, getPList and getParentItems in adapters, so the
 * presenter must already exist when initView runs. initData asks the presenter to load.
 * refreshLists and showScore are the view callbacks through which results come back to the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.DTeacherAdapter;
import com.yl.lovestudy.adapter.TDPAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.TeacherDDPresenter;
import com.yl.lovestudy.mvp.contract.TeacherDDView;

import com.yl.lovestudy.mvp.presenter.TeacherDDPresenterImpl;

public class TeacherDDActivity extends BaseActivity<TeacherDDPresenter> implements TeacherDDView {
    @BindView(R.id.drv)
    public RecyclerView mDrv;
    @BindView(R.id.prv)
    public RecyclerView mPrv;
    @BindView(R.id.iv_head)
    public HeadImageView mHeadImageView;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_class)
    public TextView mTvClass;
    @BindView(R.id.tv_zh_score)
    public TextView mTvZhScore;
    @BindView(R.id.parent_item_rv)
    public RecyclerView mParentItemrv;

    /**
     * These are set in initView and stay null before it, which is why refreshLists checks each
     * one. The two TDPAdapter fields use the same adapter class for different presenter lists.
     */
    public TDPAdapter drvAdapter;
    public TDPAdapter prvAdapter;
    public DTeacherAdapter parentItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_dd;
    }

    @Override
    public void createPresenter() {
        presenter = new TeacherDDPresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        presenter.loadData();
    }


    @Override
    public void initView() {
        setTitle("专业发展");
        mDrv.setLayoutManager(new LinearLayoutManager(this));
        drvAdapter = new TDPAdapter(activity, presenter.getDList());
        mDrv.setAdapter(drvAdapter);

        mPrv.setLayoutManager(new LinearLayoutManager(this));
        prvAdapter = new TDPAdapter(activity, presenter.getPList());
        mPrv.setAdapter(prvAdapter);

        mParentItemrv.setLayoutManager(new LinearLayoutManager(this));
        parentItemAdapter = new DTeacherAdapter(activity, presenter.getParentItems());
        mParentItemrv.setAdapter(parentItemAdapter);

        // The header comes straight from the Intent extras "String1", "String2" and "String4". A
        // missing extra gives null rather than throwing.
        String head = getIntent().getStringExtra("String1");
        String tvName = getIntent().getStringExtra("String2");
        String sclass = getIntent().getStringExtra("String4");
        mHeadImageView.loadBuddyAvatar(head);
        mTvClass.setText(sclass);
        mTvName.setText(tvName);

    }

    @Override
    public void refreshLists() {
        // Notifying only redraws rows from the lists each adapter was given at construction, so a
        // data change is seen only if the presenter alters those same list objects.
        if (drvAdapter != null) {
            drvAdapter.notifyDataSetChanged();
        }
        if (prvAdapter != null) {
            prvAdapter.notifyDataSetChanged();
        }
        if (parentItemAdapter != null) {
            parentItemAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showScore(String score) {
        // The score is shown exactly as the presenter formats it, with no parsing or formatting
        // here.
        mTvZhScore.setText(score);
    }
}
