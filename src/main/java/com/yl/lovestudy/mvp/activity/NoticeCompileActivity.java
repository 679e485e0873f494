/*
 * Form for publishing a message: a free-text body capped at 1000 characters and a time picked down
 * to the second. The save button hands both to the presenter, and the presenter's reflash callback
 * closes the form. start opens the form with no extras.
 */
package com.yl.lovestudy.mvp.activity;

import com.lxj.xpopupext.listener.TimePickerListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.Calendar;
import java.util.Date;

import com.yl.lovestudy.mvp.contract.NoticeCompileContract;

import com.yl.lovestudy.mvp.presenter.NoticeCompilePresenter;


public class NoticeCompileActivity extends BaseActivity<NoticeCompileContract.Presenter> implements NoticeCompileContract.View {

    /**
     * All three views are bound in NoticeCompileActivity_ViewBinding, which also routes clicks on
     * the time row and the save button.
     */
    @BindView(R.id.m_y_tv_time)
    public YLTextViewGroup mYTvTime;
    @BindView(R.id.evg_leave_for)
    public ClearEditView evgLeaveFor;
    @BindView(R.id.bt_save_btn)
    public Button btSaveBtn;

    /**
     * Plain launch with no extras; the form always starts empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeCompileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_compile;
    }

    @Override
    public void initPresenter() {
        presenter = new NoticeCompilePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("发布消息");
        // Caps the body at 1000 characters before the user can type.
        evgLeaveFor.setMaxLength(1000);
    }

    /**
     * Nothing to load; the form starts blank.
     */
    @Override
    public void initData() {

    }

    /**
     * The default and upper end are the current moment and the lower end is five years back.
     * Seconds are included in both the picker mode and the "yyyy-MM-dd HH:mm:ss" text, unlike the
     * leave form, which stops at minutes.
     */
    @OnClick(R.id.m_y_tv_time)
    public void onMTvBirthdayClicked() {
        KeyBoardUtils.closeSoftInput(this);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -5);
        TimePickerPopup timePickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMDHMS)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Any confirmed time is written as is; nothing here compares it against
                        // another value.
                        mYTvTime.setTextRight(DateUtil.format(date, "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new XPopup.Builder(mContext).asCustom(timePickerPopup).show();
    }

    @OnClick(R.id.bt_save_btn)
    public void onViewClicked() {
        // The raw text and the time text are passed as they are, as a new notice (no id);
        // validation is left to the presenter.
        presenter.editMessage("", evgLeaveFor.getText(), null, null, mYTvTime.getTextRight());
    }

    /**
     * The notice is out: the form closes.
     */
    @Override
    public void reflash() {
        finish();
    }
}
