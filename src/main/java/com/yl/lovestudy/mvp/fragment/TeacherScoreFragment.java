/*
 * Shows a teacher's header (image, name and class) above a list of scores. The teacher uuid comes
 * from the "String1" argument or, when that is empty, from the current user in Config. Loading is
 * chained: initView requests the teacher info, showTeacherInfo fills the header and then requests
 * the scores, and showScores builds the list adapter. Tapping a score opens TeacherFilesActivity
 * with that score's id and name and the teacher uuid.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TeacherScoreAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.TeacherInfo;
import com.yl.lovestudy.bean.TeacherScore;
import com.yl.lovestudy.mvp.activity.TeacherFilesActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacherScorePresenter;
import com.yl.lovestudy.mvp.contract.TeacherScoreView;

import com.yl.lovestudy.mvp.presenter.TeacherScorePresenterImpl;

public class TeacherScoreFragment extends BaseFragment<TeacherScorePresenter> implements TeacherScoreView {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_class)
    public TextView tvClass;

    public LinearLayoutManager layoutManager;

    public String teacherUuid = "";

    @Override
    public void initPresenter() {
        Bundle b = getArguments();
        if(b != null){
            teacherUuid = b.getString("String1");
        }
        if(TextUtils.isEmpty(teacherUuid)){
            teacherUuid = Config.getInstance().getUser().getUuid();
        }
        // The presenter receives the uuid at construction and again on each load call below.
        presenter = new TeacherScorePresenterImpl(this, teacherUuid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_score;
    }

    @Override
    public void initView() {
        presenter.loadTeacherInfo(teacherUuid);
        rv.setFocusable(false);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        ImageLoaderUtils.getInstance().load(mActivity, Constant.getBaseUrl() + teacherInfo.getInfo().getPicUrl(),R.mipmap.icon_head_default, ivHead);
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getName())){
            tvName.setText(teacherInfo.getInfo().getName());
        }
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getClassName())) {
            tvClass.setText(teacherInfo.getInfo().getClassName());
        }
        // This is the only place the scores are requested, and it runs after the teacher info has
        // been shown.
        presenter.loadScores(teacherUuid);
    }

    @Override
    public void showScores(final List<TeacherScore> scores) {
        MultiItemTypeAdapter<TeacherScore> adapter = new TeacherScoreAdapter(mActivity, scores);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, TeacherFilesActivity.class);
                // The extras use positional keys: String1 holds the score id, String2 its name and
                // String3 the teacher uuid.
                intent.putExtra("String1", scores.get(position).getId());
                intent.putExtra("String2", scores.get(position).getName());
                intent.putExtra("String3", teacherUuid);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }
}
