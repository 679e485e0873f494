/*
 * Shows a teacher's class home page: two four-column grids of node entries, a horizontal strip of
 * daily food items and a class title, all drawn from lists the presenter supplies. initData picks
 * one of two paths. If the user record already holds a class id, that class is loaded and the
 * switch button is hidden; otherwise the presenter fetches all classes and answers through
 * setStudentList. The classId field is the shared state: it is pushed to App, set as the adapters'
 * extra tag and returned by getClassId, and each path that changes it then calls
 * getPageData(true). EventBus registration in createPresenter is paired with unregistering in
 * onDestroyView.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.adapter.DayFoodAdapter;
import com.yl.lovestudy.adapter.NodeAdapter;
import com.yl.lovestudy.base.fragment.BaseNodeContentFragment;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.IMActivity;

import com.yl.lovestudy.widget.StudentPopup;

import java.util.List;

import com.yl.lovestudy.mvp.contract.FgClassForTeacherContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.FgClassForTeacherPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.event.RefreshEvent3;

public class ClassForTeacherFragment extends BaseNodeContentFragment<FgClassForTeacherContract.Presenter>
        implements FgClassForTeacherContract.View {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_node)
    public RecyclerView mRvNode;
    @BindView(R.id.rv_school_node)
    public RecyclerView mRvSchoolNode;
    @BindView(R.id.btn_change)
    public ImageView btnChange;
    @BindView(R.id.rv_feed)
    public RecyclerView mRvFeed;
    @BindView(R.id.ll_feed)
    public LinearLayout llFeed;
    @BindView(R.id.rl_change)
    public RelativeLayout changeLayout;
    @BindView(R.id.rl_title)
    public RelativeLayout tvLayout;

    public NodeAdapter nodeAdapter;
    public NodeAdapter schoolNodeAdapter;
    public DayFoodAdapter feedAdapter;
    public List<ClassStudent> studentList;
    public String classId;
    public StudentPopup<ClassStudent> studentPopup;

    @Override
    public void initData() {
        // A non-empty class id on the user means the teacher's class is fixed, so there is nothing
        // to switch between.
        if (!TextUtils.isEmpty(Config.getInstance().getUserInfo().getClass_id())) {
            btnChange.setVisibility(View.GONE);
            loadCurrentClass();
            presenter.getPageData(true);
        } else {
            btnChange.setVisibility(View.VISIBLE);
            // The class list is expected to come back through setStudentList, which picks the
            // current class and loads the page.
            presenter.getAllClass();
        }
    }

    /**
     * Called only with a bound class or on DataChangedEvent, so the user's class is expected to be
     * set. An empty name keeps the old title, but the id is always replaced.
     */
    public final void loadCurrentClass() {
        String className = Config.getInstance().getUserInfo().getClass_name();
        if (!TextUtils.isEmpty(className)) {
            mTvTitle.setText(className);
        }

        classId = Config.getInstance().getUserInfo().getClass_id();
        // updateClassId dereferences nodeAdapter, so initViews must have run before this method is
        // called.
        updateClassId(classId);
        App.getInstance().setClassId(classId);
    }

    @Override
    public void createPresenter() {
        // This registration must stay matched by the unregister in onDestroyView, or events keep
        // reaching a view that is gone.
        EventBus.getDefault().register(this);
        presenter = new FgClassForTeacherPresenter(this);
    }

    @Override
    public void initViews() {
        mRvNode.setHasFixedSize(true);
        mRvNode.setFocusable(false);
        mRvNode.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The presenter is read here, so createPresenter has to run before initViews.
        nodeAdapter = new NodeAdapter(mActivity, presenter.getNodes());
        mRvNode.setAdapter(nodeAdapter);

        mRvSchoolNode.setHasFixedSize(true);
        mRvSchoolNode.setFocusable(false);
        mRvSchoolNode.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        schoolNodeAdapter = new NodeAdapter(mActivity, presenter.getSchoolNodes());
        mRvSchoolNode.setAdapter(schoolNodeAdapter);

        mRvFeed.setHasFixedSize(true);
        mRvFeed.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFeed.setLayoutManager(layoutManager);
        feedAdapter = new DayFoodAdapter(mActivity, presenter.getFeeds());
        mRvFeed.setAdapter(feedAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_for_teacher;
    }

    @Override
    public void refreshNodes() {
        // Both grids are tagged with the current classId before they redraw, so their items carry
        // the class selected at that moment.
        nodeAdapter.setExtraTag(classId);
        nodeAdapter.notifyDataSetChanged();

        schoolNodeAdapter.setExtraTag(classId);
        schoolNodeAdapter.notifyDataSetChanged();
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.iv_im)
    public void onImClicked() {
        startActivity(new Intent(getActivity(), IMActivity.class));
    }

    /**
     * One subscriber takes any object and dispatches on its type. DataChangedEvent re-reads the
     * user's class before refreshing. RefreshEvent3 refreshes and keeps the current id.
     * NodeContent updates content without a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof DataChangedEvent) {
            loadCurrentClass();
            presenter.getPageData(true);
        } else if (object instanceof RefreshEvent3) {
            presenter.getPageData(true);
        } else if (object instanceof NodeContent) {
            updateContent((NodeContent) object);
        }
    }

    @OnClick(R.id.rl_change)
    public void onViewClicked() {
        // With fewer than two classes there is nothing to pick: a list of one returns here, and
        // setStudentList has already hidden the button.
        if (studentList == null || studentList.size() <= 1) {
            return;
        }

        // Keeps the popup from opening over a fragment that is not on screen.
        if (!isVisible()) {
            return;
        }

        // The popup is built only on the first click, with the list held at that moment; a later
        // setStudentList does not rebuild it.
        if (studentPopup == null) {
            studentPopup = new StudentPopup<>(mActivity, studentList);
        }

        studentPopup.showAsDropDown(tvLayout);

        // The icon follows whether the window actually opened, not merely that showAsDropDown was
        // called.
        if(studentPopup.getPopup().getPopupWindow().isShowing()){
            btnChange.setBackgroundResource(R.mipmap.ic_class_switch_open);
        }else{
            btnChange.setBackgroundResource(R.mipmap.ic_class_switch_close);
        }

        // Both listeners are set again on every click, each replacing the one set before.
        studentPopup.setOnItemSelectedListener(student -> selectClass(student));
        studentPopup.getPopup().getPopupWindow().setOnDismissListener(() -> resetChangeIcon());
    }

    @Override
    public void refreshFeed() {
        // Guards against a refresh that arrives before initViews has created the adapter.
        if (feedAdapter != null) {
            // An empty feed list hides the whole food row instead of showing an empty strip.
            if (presenter.getFeeds().size() == 0) {
                llFeed.setVisibility(View.GONE);
            } else {
                llFeed.setVisibility(View.VISIBLE);
            }
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setStudentList(List<ClassStudent> studentList) {
        this.studentList = studentList;
        // A single class hides the switch button but is still selected below; a null list leaves
        // the button as it was.
        if (studentList != null && studentList.size() < 2) {
            btnChange.setVisibility(View.GONE);
        }

        // A null or empty list leaves the title and classId unchanged and loads nothing.
        if (studentList == null || studentList.isEmpty()) {
            return;
        }

        // The first class in the list becomes the current one, for example the only class when the
        // teacher has just one.
        setTitle(studentList.get(0).getName());
        classId = studentList.get(0).getId();
        App.getInstance().setClassId(classId);
        presenter.getPageData(true);
    }

    public void setTitle(String className) {
        mTvTitle.setText(className);
    }

    public void updateClassId(String classId) {
        this.classId = classId;
        // Only the class grid is tagged here; the school grid gets the id later, in refreshNodes
        // or selectClass.
        nodeAdapter.setExtraTag(classId);
    }

    /**
     * Title, id, App and both adapter tags are all updated before getPageData, so the reload starts
     * after the switch is complete.
     */
    private void selectClass(ClassStudent student) {
        setTitle(student.getName());
        classId = student.getId();
        App.getInstance().setClassId(classId);
        if (nodeAdapter != null) {
            nodeAdapter.setExtraTag(classId);
        }

        if (schoolNodeAdapter != null) {
            schoolNodeAdapter.setExtraTag(classId);
        }

        presenter.getPageData(true);
    }

    private void resetChangeIcon(){
        btnChange.setBackgroundResource(R.mipmap.ic_class_switch_close);
    }
}
