/*
 * Shows one teacher's profile: header image, name, class, birthday, address and phone, plus a
 * study-history list and an honor list. initPresenter takes the teacher uuid from the "String1"
 * argument, falls back to the current user's uuid from Config, and passes it to
 * TeacherInfoPresenterImpl. initView asks the presenter to load that teacher and configures both
 * lists. The presenter calls back showTeacherInfo, which fills the text fields and then sets an
 * adapter on each list.
 */
package com.yl.lovestudy.mvp.fragment;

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

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.HonorInfoAdapter;
import com.yl.lovestudy.adapter.StudyInfoAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.HonorInfo;
import com.yl.lovestudy.bean.TeacherInfo;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.mvp.contract.TeacherInfoPresenter;
import com.yl.lovestudy.mvp.contract.TeacherInfoView;

import com.yl.lovestudy.mvp.presenter.TeacherInfoPresenterImpl;

public class TeacherInfoFragment extends BaseFragment<TeacherInfoPresenter> implements TeacherInfoView {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.txt_birth)
    public YLTextViewGroup txtBirth;
    @BindView(R.id.txt_address)
    public YLTextViewGroup txtAddress;
    @BindView(R.id.txt_phone)
    public YLTextViewGroup txtPhone;
    @BindView(R.id.honor_rv)
    public RecyclerView honorRv;
    @BindView(R.id.study_info_rv)
    public RecyclerView studyInfoRv;

    public LinearLayoutManager honorLayoutManager;
    public LinearLayoutManager studyLayoutManager;
    /**
     * Starts empty and is replaced in initPresenter. initView reads it again, so initPresenter
     * must run first.
     */
    public String uuid = "";

    @Override
    public void initPresenter() {
        Bundle b = getArguments();
        if(b != null){
            // getString returns null when the key is absent, and TextUtils.isEmpty treats null and
            // "" alike, so both cases fall back below.
            uuid = b.getString("String1");
        }
        if(TextUtils.isEmpty(uuid)){
            uuid = Config.getInstance().getUser().getUuid();
        }
        presenter = new TeacherInfoPresenterImpl(this, uuid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    public void initView() {
        // The load starts before the lists get their layout managers. The adapters are attached
        // later, in showTeacherInfo.
        presenter.loadTeacherInfo(uuid);
        honorRv.setFocusable(false);
        honorRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both lists have focus off, no over-scroll effect and nested scrolling disabled.
        honorRv.setNestedScrollingEnabled(false);
        honorLayoutManager = new LinearLayoutManager(mActivity);
        honorRv.setLayoutManager(honorLayoutManager);
        studyInfoRv.setFocusable(false);
        studyInfoRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        studyInfoRv.setNestedScrollingEnabled(false);
        studyLayoutManager = new LinearLayoutManager(mActivity);
        studyInfoRv.setLayoutManager(studyLayoutManager);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        // The image URL is the base URL with the relative picUrl appended, and the default head
        // icon is passed along with it.
        ImageLoaderUtils.getInstance().load(mActivity, Constant.getBaseUrl() + teacherInfo.getInfo().getPicUrl(),R.mipmap.icon_head_default, ivHead);
        // An empty or null value leaves the view's current text in place instead of blanking it.
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getName())){
            tvName.setText(teacherInfo.getInfo().getName());
        }
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getClassName())) {
            tvClass.setText(teacherInfo.getInfo().getClassName());
        }
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getBirthDay())) {
            txtBirth.setTextRight(teacherInfo.getInfo().getBirthDay());
        }
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getInhabitedArea())) {
            txtAddress.setTextRight(teacherInfo.getInfo().getInhabitedArea());
        }
        if(!TextUtils.isEmpty(teacherInfo.getInfo().getPhone())) {
            txtPhone.setTextRight(teacherInfo.getInfo().getPhone());
        }
        // The study list is set before the honor list. Each call builds a new adapter from
        // teacherInfo that replaces the list's previous one.
        setupStudyList(teacherInfo);
        setupHonorList(teacherInfo);
    }

    public final void setupHonorList(TeacherInfo teacherInfo) {
        MultiItemTypeAdapter<HonorInfo> adapter = new HonorInfoAdapter(mActivity, teacherInfo.getHonor());
        // The click method does nothing, and the long-click method returns false so long clicks
        // are not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        honorRv.setAdapter(adapter);
    }

    public final void setupStudyList(TeacherInfo teacherInfo) {
        StudyInfoAdapter adapter = new StudyInfoAdapter(mActivity, teacherInfo.getStudyInfo());
        studyInfoRv.setAdapter(adapter);
    }
}
