/*
 * Builds one menu row from the saved notification preference and shows it through MyMenuAdapter,
 * which also gets the opening Intent. Turning the row's switch comes back as an item click whose
 * view is the SwitchButton. The new state is stored in the row, in UserPreferences and in the NIM
 * SDK. Logout goes through FgMyPresenter; the profile callbacks it calls on this view are left
 * empty here.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.suke.widget.SwitchButton;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MyMenuAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Menu;
import com.yl.lovestudy.bean.VipStatus;
import com.yl.lovestudy.mvp.contract.FgMyContract;
import com.yl.lovestudy.mvp.presenter.FgMyPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置: the profile's settings, opened from the profile's menus: the IM messages' notification
 * switch and the logout.
 */
public class SettingActivity extends BaseActivity<FgMyPresenter> implements FgMyContract.View {
    /**
     * The rows of the menu; an adapter position is an index here.
     */
    private final List<Menu> mMenus = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FgMyPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        // The switch starts from the saved preference, so it shows the last choice.
        mMenus.add(new Menu("消息提醒", UserPreferences.getNotificationToggle()));
        RecyclerView list = findViewById(R.id.rv_menu);
        list.setLayoutManager(new LinearLayoutManager(this));
        MyMenuAdapter adapter = new MyMenuAdapter(this, mMenus, getIntent());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The notification switch was turned.
                if (view instanceof SwitchButton) {
                    // The row model is updated so that a rebind keeps the state. The preference
                    // keeps it across starts, and NIMClient applies it to the IM notifications at
                    // once.
                    boolean on = ((SwitchButton) view).isChecked();
                    mMenus.get(position).setChecked(on);
                    UserPreferences.setNotificationToggle(on);
                    NIMClient.toggleNotification(on);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        // The presenter performs the logout itself.
        findViewById(R.id.tv_logout).setOnClickListener(v -> mPresenter.logout());
    }

    /**
     * Nothing is loaded: the single row is built from preferences in initView.
     */
    @Override
    protected void initData() {
    }

    /**
     * The settings show neither the user, his VIP state nor the profile's menu.
     */
    @Override
    public void updateUserInfo(NimUserInfo user) {
    }

    @Override
    public void showVipStatus(VipStatus vipStatus) {
    }

    @Override
    public void addReissueMenu() {
    }
}
