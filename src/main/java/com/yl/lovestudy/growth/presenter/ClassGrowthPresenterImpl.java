package com.yl.lovestudy.growth.presenter;

import com.yl.lovestudy.growth.contract.ClassGrowthPresenterInterface;
import com.yl.lovestudy.growth.contract.ClassGrowthView;
import com.yl.lovestudy.rx.Api;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The class growth records of the year picked (all years while none is), and the years offered:
 * this year and the four before it.
 */
public class ClassGrowthPresenterImpl extends ClassGrowthPresenterInterface {
    private static final int YEARS = 5;

    public ClassGrowthPresenterImpl(ClassGrowthView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getClassGrowthList(mView.getDateText(), getPage()));
    }

    @Override
    public void showDatePicker() {
        ArrayList<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < YEARS; i++) {
            years.add(String.valueOf(year - i));
        }
        mView.showPickerPopup(years);
    }
}
