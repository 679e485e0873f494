/*
 * Presenter for one child's sign-in calendar: it shows a day's entry and exit records and marks a
 * month's days with their status. The student id and name come from the launching Intent's
 * "String1" and "String2" extras. getDaySign stores the day's records in mRecordList, which
 * signImageClick later reads to open a photo preview, so a tap shows data from the last day
 * loaded. getMonthSign remembers in mList each month it has already loaded and skips it on later
 * calls. Both skip dates after today.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.SchoolRecord;
import com.yl.lovestudy.bean.SignRecord;
import com.yl.lovestudy.mvp.contract.SignContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能: 孩子-签到
 */

public class SignPresenter extends SignContract.Presenter{

    private String mStudentId = "";
    private String mStudentName = "";
    private List<SchoolRecord> mRecordList = new ArrayList<>();
    private List<String> mList = new ArrayList<>();

    public SignPresenter(SignContract.View view, Intent intent) {
        super(view);

        if (intent != null){
            mStudentId = intent.getStringExtra("String1");
            mStudentName = intent.getStringExtra("String2");
        }
        // A missing extra leaves the id null; it is replaced with "" so every request gets a
        // string.
        if (mStudentId == null) {
            mStudentId = "";
        }
    }
   //获取当前系统年月日
    private int mCurrentTime = DateUtil.getTime("yyyyMMdd");

    @Override
    public void getDaySign(final CalendarDate date) {

        //判断日历的年月日是否大于当前年月日，如果大于则不查询签到信息
        if(date.getYMD() > mCurrentTime) return;
        final String param = date.getStr_YMD();//年月日
        mView.showDialog("正在获取"+param+"签到情况...");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getGateMachineRecord(param, mStudentId), mView) {
            @Override
            protected void _onNext(List<SchoolRecord> recordList) {
                mRecordList.clear();
                mRecordList.addAll(recordList);
                // If several records share a direction, the last one in the list is the one
                // displayed.
                SchoolRecord recordIn = null;
                SchoolRecord recordOut = null;
                if(mRecordList.size() != 0) {
                    for (SchoolRecord record : mRecordList) {
                        if ("10".equals(record.getDirection())) {// 进校
                            recordIn = record;
                        } else if ("20".equals(record.getDirection())) {// 离校
                            recordOut = record;
                        }
                    }
                }

                if (recordIn == null) {
                    // With no record the slot gets the month-day text plus "未签到" and a mipmap
                    // image; with one it gets the record name, its time reformatted to "MM-dd
                    // HH:mm" and the photo path joined to the base URL.
                    mView.updateSignIn(param, date.getStr_MD()+"未签到", R.mipmap.no_sign);
                }else {
                    mView.updateSignIn(param, recordIn.getName()+"("+DateUtil.str2Str(recordIn.getCtime(), "MM-dd HH:mm")+")", Constant.getBaseUrl()+recordIn.getPic_url());
                }
                if (recordOut == null) {
                    mView.updateSignOut(param,date.getStr_MD()+"未签到", R.mipmap.no_sign);
                }else {
                    mView.updateSignOut(param,recordOut.getName()+"("+DateUtil.str2Str(recordOut.getCtime(), "MM-dd HH:mm")+")", Constant.getBaseUrl()+recordOut.getPic_url());
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // On failure the stored records are cleared so a tap opens no stale photo, and
                // both slots are reset to the placeholder.
                mRecordList.clear();
                mView.toast("获取"+param+"签到情况失败");
                mView.updateSignIn(param, date.getStr_MD()+"未签到", R.mipmap.no_sign);
                mView.updateSignOut(param,date.getStr_MD()+"未签到", R.mipmap.no_sign);
            }
        });
    }

    @Override
    public void getMonthSign(CalendarDate date) {
        //判断日历的年月日是否大于当前年月日，如果大于则不查询签到信息
        if(date.getYMD() > mCurrentTime) return;
        final String param = date.getStr_YM();
        // The month key is added only after a non-null response, so a failed or null load is tried
        // again next time; a month that returned an empty list is still recorded and not asked for
        // again.
        if(mList.contains(param)) return;
        mView.showDialog("正在获取"+param+"签到记录...");
        addRx2Stop(new RxSubscriber<List<SignRecord>>(Api.getMonthMachine(param, mStudentId)) {
            @Override
            protected void _onNext(List<SignRecord> data) {
                if(data != null) {
                    mList.add(param);
                    if(data.size() != 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (SignRecord signData : data) {
                            // Keys are the record times reformatted to "yyyy-MM-dd"; when two
                            // records fall on one day, the one later in the list sets the status.
                            map.put(DateUtil.str2Str(signData.getTime(), "yyyy-MM-dd"), signData.getStatus());
                        }
                        mView.updateCalendar(param, map);
                    }
                }

                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                mView.toast("获取"+param+"签到记录失败");
            }
        });
    }

    @Override
    public void signImageClick(String direction) {
        // Opens the first stored record whose direction matches, as one image captioned with the
        // name and the unformatted time; with no match nothing opens.
        for (SchoolRecord record : mRecordList){
            if (!direction.equals(record.getDirection())){
               continue;
            }
            List<String> data = new ArrayList<>();
            data.add(Constant.getBaseUrl()+record.getPic_url());
            List<String> describes = new ArrayList<>();
            describes.add(record.getName()+"("+record.getCtime()+")");

            //图片浏览
            JumpUtils.gotoPreviewImageActivity(mContext, data, describes, 0);
            break;
        }
    }

    @Override
    public String getPeopleName() {
        // Returns the name with a possessive suffix for use in titles, or "" when no name was
        // passed.
        if (TextUtils.isEmpty(mStudentName)){
            return "";
        }
        return mStudentName+"的";
    }


    /**
     * A note on the day's sign: "1" on the sign-in, "4" on the sign-out.
     */
    public void submitRemark(String remark, String type) {
        // Sends the note for the current student with the given type; the view is passed to the
        // subscriber, and only a success toast is shown here.
        addRx2Destroy(new RxSubscriber<String>(Api.submitSignRemark(mStudentId, remark, type), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("提交成功");
            }
        });
    }
}
