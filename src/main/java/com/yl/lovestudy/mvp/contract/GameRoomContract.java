package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.GameRoom;

import java.util.Map;

/**
 * The game rooms with their capacity and the children in them now (游戏坊统计).
 */
public abstract class GameRoomContract extends AListPresenter<GameRoomView, GameRoom> {

    public GameRoomContract(GameRoomView view) {
        super(view);
    }

    /**
     * A room's count changed ({"id": room, "nums": children}): its row is redrawn.
     */
    public abstract void updateGameNum(Map data);
}
