/*
 * Pages through the course rooms with the base presenter's paging; getRooms returns the same list
 * that the paging fills.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.sales.bean.CourseRoom;
import com.yl.lovestudy.sales.contract.RoomPresenter;
import com.yl.lovestudy.sales.contract.RoomView;

import java.util.List;

public class RoomPresenterImpl extends RoomPresenter {
    public RoomPresenterImpl(RoomView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // getPage is read after the base call has handled isRefresh.
        setDataSource(Api.getCourseRoomList(getPage()));
    }

    @Override
    public List<CourseRoom> getRooms() {
        return getDataList();
    }
}
