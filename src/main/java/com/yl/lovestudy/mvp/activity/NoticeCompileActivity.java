package com.yl.lovestudy.mvp.activity;

import TimeSelectCallbacks.OnTimeSelectListener;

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

import util.DateUtils2;
import util.KeyboardUtils;

import java.util.Calendar;
import java.util.Date;

import contract.NoticeCompileView;

import impl.NoticeCompilePresenterImpl;

import popup.ConfirmDialog;

/**
 * Form for publishing a message with a text body and a time.
 */
public class NoticeCompileActivity extends BaseActivity<NoticeCompilePresenterImpl> implements NoticeCompileView {

    @BindView(R.id.m_y_tv_time)
    public YLTextViewGroup mYTvTime;
    @BindView(R.id.evg_leave_for)
    public ClearEditView evgLeaveFor;
    @BindView(R.id.bt_save_btn)
    public Button btSaveBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeCompileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_compile;
    }

    @Override
    public void initPresenter() {
        presenter = new NoticeCompilePresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("发布消息");
        // The message body is capped at 1000 characters.
        evgLeaveFor.setMaxLength(1000);
    }

    @Override
    public void initData() {

    }

    /**
     * Hides the keyboard before opening the time picker.
     */
    @OnClick(R.id.m_y_tv_time)
    public void onMTvBirthdayClicked() {
        KeyboardUtils.hideKeyboard(this);
        Calendar selectedDate = Calendar.getInstance();
        // The picker starts at now, with a start date five years back.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -5);
        TimePickerPopup timePickerPopup = new TimePickerPopup(mContext)
                .U(TimePickerPopup.e_2.YMDHMS)
                .T(selectedDate)
                .S(startDate, selectedDate)
                .W(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // This format includes seconds, e.g. "2021-06-01 08:00:00", unlike the
                        // minute-level leave form.
                        mYTvTime.setTextRight(DateUtils2.format(date, "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new ConfirmDialog.Builder(mContext).asCustom(timePickerPopup).show();
    }

    @OnClick(R.id.bt_save_btn)
    public void onViewClicked() {
        // The raw text and the time text are passed as they are. Validation is left to the
        // presenter.
        presenter.publish(evgLeaveFor.getText(), mYTvTime.getTextRight());
    }

}
