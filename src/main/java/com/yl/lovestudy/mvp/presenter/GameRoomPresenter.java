/*
 * Pages the game rooms and updates a room's count when a notification map arrives.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.GameRoom;
import com.yl.lovestudy.mvp.contract.GameRoomContract;
import com.yl.lovestudy.mvp.contract.GameRoomView;
import com.yl.lovestudy.rx.Api;

import java.util.Map;

/**
 * The school's game rooms; a room's count follows the notifications.
 */
public class GameRoomPresenter extends GameRoomContract {

    public GameRoomPresenter(GameRoomView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getGameRoomList(getPage()));
    }

    @Override
    public void updateGameNum(Map data) {
        // The loop keeps going after a match, so every row with that id is updated and redrawn
        // with the "gameroom" payload.
        for (int i = 0; i < mDataList.size(); i++) {
            GameRoom room = mDataList.get(i);
            // String.valueOf lets a numeric id such as 12 match a room id of "12".
            if (room.getId() != null && room.getId().equals(String.valueOf(data.get("id")))) {
                room.setNums(String.valueOf(data.get("nums")));
                mView.changeItem(i, "gameroom");
            }
        }
    }
}
