/*
 * Lists game-room statistics in a BaseListActivity and keeps them current from NIM custom
 * notifications. The presenter owns the list shown by the adapter and loads its pages. initView
 * turns off load-more and registers the notification observer; onDestroy unregisters the same
 * observer instance. The content of each notification is parsed as JSON. Only type "gameNum" with
 * a data object reaches the presenter's updateGameNum.
 */
package com.yl.lovestudy.mvp.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yl.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.lovestudy.adapter.GameRoomAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Map;

import com.yl.lovestudy.mvp.contract.GameRoomContract;
import com.yl.lovestudy.mvp.contract.GameRoomView;

import com.yl.lovestudy.mvp.presenter.GameRoomPresenter;

/**
 * 游戏坊统计页面
 */
public class GameRoomActivity extends BaseListActivity<GameRoomContract> implements GameRoomView {
    @Override
    public void initPresenter() {
        mPresenter = new GameRoomPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new GameRoomAdapter(this, mPresenter.getDataList());
    }

    @Override
    public void initView() {
        setTitle("游戏坊统计");
        setLoadMoreEnabled(false);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_room;
    }

    /**
     * Does nothing until the adapter exists; after that it asks the presenter for page data,
     * passing true.
     */
    public void onLoadMore(int loadType) {
        if (null == mAdapter) {
            return;
        }

        mPresenter.getPageData(true);
    }

    /**
     * Kept in a field so that the same instance is passed when registering and unregistering; a
     * new instance would not be removed.
     */
    public Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            handleNotification(notification);
        }
    };
    private void handleNotification(CustomNotification notification) {
        if (notification == null) {
            return;
        }
        try {
            // Content that does not parse, or a data value that is not a Map, throws and is caught
            // below, so the notification is logged and dropped.
            JSONObject json = JSON.parseObject(notification.getContent());
            String type = json.getString("type");
            Map data = (Map) json.get("data");

            // Content such as {"type":"gameNum","data":{...}} is forwarded; any other type, or a
            // missing data object, is ignored.
            if ("gameNum".equals(type) && data != null) {
                //更新發在線遊戲人數
                mPresenter.updateGameNum(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        // 清理监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver,false);
        super.onDestroy();
    }
}
