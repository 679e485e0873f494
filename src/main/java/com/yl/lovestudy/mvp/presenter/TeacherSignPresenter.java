/*
 * Loads one teacher's attendance for a calendar screen: the in and out record of a chosen day, a
 * status for each day of a month, and the standard start and end times. The teacher id and name
 * come from the launching Intent. Days after today, as read when the presenter is built, are
 * ignored. A month is remembered after a non-null answer, and later requests for it return early.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.bean.AttendanceTime;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.mvp.contract.TeacherSignContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherSignPresenter extends TeacherSignContract.Presenter {

    /**
     * Stay empty when no Intent is given. mTeacherId is also reset to empty when its extra is
     * missing, but mTeacherName may become null, which getPeopleName treats as empty.
     */
    private String mTeacherId = "";
    private String mTeacherName = "";

    private List<SchoolRecord> mRecordList =   new ArrayList<>();

    /**
     * Months, as strings from getStr_YM, already loaded. It is never cleared, so after a non-null
     * answer a month is not fetched again for this presenter's life.
     */
    private List<String> mList = new ArrayList<>();

    public TeacherSignPresenter(TeacherSignContract.View view, Intent intent) {
        super(view);

        if (intent != null) {
            mTeacherId = intent.getStringExtra("String1");
            mTeacherName = intent.getStringExtra("String2");
        }

        if (mTeacherId == null) {
            mTeacherId = "";
        }
    }


    /**
     * 当前时间
     */
    private int mCurrentTime = DateUtil.getTime("yyyyMMdd");

    @Override
    public void getDaySign(final CalendarDate date) {

        int dateInt = date.getYMD();

        // Compared as integers against mCurrentTime, which is read once as yyyyMMdd, so a screen
        // kept open past midnight still treats the new day as future; a later day returns with no
        // dialog and no request.
        if (dateInt > mCurrentTime) {
            return;
        }

        final String dateStr = date.getStr_YMD();
        mView.showDialog("正在获取" + dateStr + "签到情况...");
        // The same endpoint is called with a day string here and a month string in getMonthSign.
        addRx2Stop(new RxSubscriber<List<TeacherSign>>(Api.getTeacherSignByDate(dateStr, mTeacherId), mView) {
            @Override
            protected void _onNext(List<TeacherSign> teacherSigns) {
                mView.updateCurSelectDay(dateStr);

                // Counts punches: 0 with no record, 1 when only one of start or off time is set, 2
                // when both are.
                int num = 0;

                if (teacherSigns != null && teacherSigns.size() > 0) {

                    // Only the first record for the day is used.
                    TeacherSign sign = teacherSigns.get(0);
                    String signIn = sign.getStart_work_time();
                    String signOut = sign.getOff_work_time();

                    if (!TextUtils.isEmpty(signIn)) {
                        num++;
                    }
                    if (!TextUtils.isEmpty(signOut)) {
                        num++;
                    }

                    mView.updateSignIn(sign.getStart_work_time(), sign.getStart_ads(), sign.getLate_work());
                    mView.updateSignOut(sign.getOff_work_time(), sign.getOff_ads(), sign.getEarly_work());
                } else {
                    // Empty strings clear both panels so a previously selected day's values do not
                    // stay shown.
                    mView.updateSignIn("", "", "");
                    mView.updateSignOut("", "", "");
                }
                mView.updateSignNum("" + num);

            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mRecordList.clear();
                mView.toast("获取" + dateStr + "签到情况失败");
            }
        });

    }

    @Override
    public void getMonthSign(final CalendarDate date) {

        int dateInt = date.getYMD();

        if (dateInt > mCurrentTime) {
            return;
        }

        final String monthStr = date.getStr_YM();
        if (mList.contains(monthStr)) {
            return;
        }

        mView.showDialog("正在获取" + monthStr + "签到记录...");
        // Built without mView, unlike getDaySign; both callbacks below dismiss the dialog
        // themselves.
        addRx2Stop(new RxSubscriber<List<TeacherSign>>(Api.getTeacherSignByDate(monthStr, mTeacherId)) {
            @Override
            protected void _onNext(List<TeacherSign> teacherSigns) {
                if (teacherSigns != null) {
                    // Marked loaded even when the list is empty, so an empty month is not asked
                    // for again; a null answer leaves it unmarked, so it is retried.
                    mList.add(monthStr);
                    if (teacherSigns.size() != 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (TeacherSign sign : teacherSigns) {
                            String startStr = sign.getStart_work_time();
                            String endStr = sign.getOff_work_time();
                            String early = sign.getEarly_work();
                            String late = sign.getLate_work();

                            String status = "";
                            // With both times set, early and late both "0" give 正常 and any other
                            // flag, null included, gives 签到异常. Only one time set also gives 签到异常,
                            // and neither gives 未签到. For example, a start time with an empty off
                            // time gives 签到异常.
                            if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                                if ("0".equals(early) && "0".equals(late)) {
                                    status = "正常";
                                } else {
                                    status = "签到异常";
                                }
                            } else if (TextUtils.isEmpty(startStr) && TextUtils.isEmpty(endStr)) {
                                status = "未签到";
                            } else {
                                status = "签到异常";
                            }
                            // Keyed by the record's date, so a later record with the same date
                            // overwrites the earlier one.
                            map.put(sign.getDate(), status);
                        }

                        mView.updateCalendar(monthStr, map);
                    }
                }
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                mView.toast("获取" + monthStr + "签到记录失败");
            }
        });

    }

    @Override
    public String getPeopleName() {
        // A null or empty name gives ""; otherwise 的 is appended, e.g. "X" becomes "X的".
        if (TextUtils.isEmpty(mTeacherName)) {
            return "";
        } else {
            return mTeacherName + "的";
        }
    }

    @Override
    public void getDefaultAmAndPmTime() {
        addRx2Stop(new RxSubscriber<AttendanceTime>(Api.judgeWorking()) {
            @Override
            protected void _onNext(AttendanceTime attendanceTime) {
                // A null answer leaves the view's times as they are; with no _onError override,
                // failures use RxSubscriber's own handling.
                if (attendanceTime != null) {
                    mView.updateDefaultAmAndPmTime(attendanceTime.getStart_stand_time(), attendanceTime.getOff_stand_time());
                }
            }
        });
    }
}
