package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.CourseRoom;

import java.util.List;

/**
 * The school's class rooms, to pick one (or several) for a scheduled course.
 */
public abstract class RoomPresenter extends AListPresenter<RoomView, CourseRoom> {
    public RoomPresenter(RoomView view) {
        super(view);
    }

    public abstract List<CourseRoom> getRooms();
}
