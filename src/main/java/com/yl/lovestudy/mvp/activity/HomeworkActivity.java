/*
 * Lists homework tasks, with the screen set up by the role in Config. Students get the title
 * "今日小任务" and a menu that opens their own tasks. Teachers get "家园共育", no menu, and a release row
 * that opens AddHomeworkActivity. The presenter owns the list and loads pages. Tapping a row
 * stores its NodeContent in the NodeContentCache singleton and opens HomeworkDetailsActivity,
 * which reads it back. The activity is registered with EventBus from initPresenter to onDestroy;
 * while registered, a RefreshEvent4 reloads page data on the main thread. A result with code 110
 * and RESULT_OK puts the cached content at the top of the list.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.HomeworkAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.listener.ToolbarScrollListener;

import com.yl.lovestudy.mvp.contract.HomeworkManageContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.HomeworkManagePresenter;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.event.RefreshEvent4;

import com.yl.lovestudy.utils.NodeContentCache;

/**
 * 小任务提交显示页面
 */

public class HomeworkActivity extends BaseListActivity<HomeworkManageContract.Presenter> implements HomeworkManageContract.View {
    @BindView(R.id.ll_release)
    public LinearLayout mLlRelease;

    @Override
    public void initPresenter() {
        // 接收消息通知
        EventBus.getDefault().register(this);
        // Registration comes first in setup and must be matched by the unregister in onDestroy;
        // otherwise EventBus keeps a reference to the finished activity.
        mPresenter = new HomeworkManagePresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        HomeworkAdapter adapter = new HomeworkAdapter(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 记录当前点击的内容节点
                NodeContent content = adapter.getDatas().get(position);
                // 保存当前要操作的内容节点信息


                NodeContentCache.getInstance().setNodeContent(content);
                // The chosen item is passed through NodeContentCache, not the intent.
                // HomeworkDetailsActivity reads it back and closes if it is missing.
                Intent intent = new Intent(mContext, HomeworkDetailsActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long clicks, so nothing else handles them.
                return true;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        // A user who is neither student nor teacher keeps the layout's title and release-row
        // visibility.
        if (Config.getInstance().isStudent()) {
            // 学生登陆，显示标题
            setTitle("今日小任务");
            showMenu();

            setMenuText("我的小任务");

            mLlRelease.setVisibility(View.GONE);
        } else if (Config.getInstance().isTeacher()) {
            setTitle("家园共育");
            hideMenu();

            mLlRelease.setVisibility(View.VISIBLE);
        }

        // The toolbar layout may be absent, so the scroll listener is attached only when it
        // exists.
        if (mToolbarLayout != null) {
            mToolbarLayout.setScrollListener(new ToolbarScrollListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 检查请求码110是否返回成功
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // On code 110 with RESULT_OK, the new item comes from NodeContentCache, not from the
            // result intent.
            mPresenter.getDataList().add(0, NodeContentCache.getInstance().getNodeContent());
            // The item is inserted at index 0, so it shows first after the list is redrawn.
            updateList();
        }
    }

    @Override
    public void onDestroy() {
        // 清理监听
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @OnClick(R.id.ll_release)
    public void onLlReleaseClicked() {
        // 老师登录后才显示，显示布局就是接着跳转发布
        if (Config.getInstance().isTeacher()) {
            // The role check repeats the visibility rule, so only a teacher can open the release
            // screen.
            startActivity(new Intent(this, AddHomeworkActivity.class));
        }
    }

    @Override
    public void onMenuClicked() {
        // 老师登录菜单是隐藏的，直接进入菜单就是我的小任务
        if (Config.getInstance().isStudent()) {
            // Teachers have the menu hidden, so only students reach their own task list here.
            startActivity(new Intent(this, MyHomeworkListActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent4 event) {
        if (null != event) {
            // Any non-null RefreshEvent4 triggers a page load, passing true, on the main thread.
            mPresenter.getPageData(true);
        }
    }
}
