/*
 * Shows one person's attendance as a month calendar pager, with the sign-in and sign-out records
 * of one chosen day and, when configuration allows, buttons for adding a remark to each. The
 * presenter loads month and day data and answers through updateCalendar, updateSignIn and
 * updateSignOut. Each answer carries the month or day it was requested for. The activity keeps the
 * latest requested month in monthTag and day in signInTag, and drops answers that no longer match,
 * so a late reply for a page the user has left cannot overwrite the screen. Paging the calendar,
 * tapping a day or first gaining focus all move these tags before new requests go out.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.RatioImageView;
import com.yl.lovestudy.widget.SignDialog;
import com.yl.lovestudy.widget.calendar.component.CalendarComponent;
import com.yl.lovestudy.widget.calendar.component.CalendarViewAdapter;
import com.yl.lovestudy.widget.calendar.view.Calendar;
import com.yl.lovestudy.widget.calendar.view.DayView;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;

import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

import com.yl.lovestudy.widget.calendar.interf.CalendarEventListener;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import com.yl.lovestudy.mvp.contract.SignContract;

import com.yl.lovestudy.mvp.presenter.SignPresenter;

public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View, CalendarEventListener, MonthPager.OnPageChangeListener {

    @BindView(R.id.monthPager)
    public MonthPager mCalendarView;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_sign_in)
    public TextView mTvSignIn;
    @BindView(R.id.iv_signIn)
    public RatioImageView mIvSignIn;
    @BindView(R.id.tv_sign_out)
    public TextView mTvSignOut;
    @BindView(R.id.iv_signOut)
    public RatioImageView mIvSignOut;
    @BindView(R.id.iv_next)
    public ImageView mIvNext;
    @BindView(R.id.ll_signIn)
    public LinearLayout mLLSignIn;
    @BindView(R.id.tv_signIn_btn)
    public TextView mTvSignInBtn;
    @BindView(R.id.tv_signIn_desc)
    public TextView mTvSignInDesc;
    @BindView(R.id.ll_signOut)
    public LinearLayout mLLSignOut;
    @BindView(R.id.tv_signOut_btn)
    public TextView mTvSignOutBtn;
    @BindView(R.id.tv_signOut_desc)
    public TextView mTvSignOutDesc;


    public CalendarViewAdapter calendarAdapter;
    public SignDialog signInDialog;
    public SignDialog signOutDialog;
    /**
     * Current year and month as a number built from the yyyyMM pattern; onPageSelected compares it
     * with CalendarDate.getYM() to stop the pager at the current month.
     */
    public int currentYearMonth;
    /**
     * Day string of the day whose records were last requested; both sign-in and sign-out replies
     * are accepted only when their tag equals it.
     */
    public String signInTag;
    /**
     * Month string of the page on screen; updateCalendar applies a status map only when its tag
     * equals this.
     */
    public String monthTag;

    /**
     * Makes the first window focus jump to today only once; later focus changes, such as returning
     * from a dialog, leave the chosen month alone.
     */
    public boolean menuShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initPresenter() {
        // The cache is cleared through a static call before the presenter exists, so the calendar
        // does not start from month data kept from earlier use.
        CalendarDataCache.clear();
        presenter = new SignPresenter(this, getIntent());
    }

    @Override
    public void initData() {
        // Both tags are set before the first requests so that their replies pass the tag checks in
        // the update methods.
        currentYearMonth = DateUtil.getTime("yyyyMM");
        CalendarDate today = new CalendarDate();
        signInTag = today.getStr_YMD();
        monthTag = today.getStr_YM();
        presenter.getDaySign(today);
        presenter.getMonthSign(today);
    }

    @Override
    public void initView() {
        setTitle(presenter.getPeopleName() + "考勤情况");
        calendarAdapter = new CalendarViewAdapter(this, this, CalendarComponent.CalendarMode.MONTH, new DayView(this));
        calendarAdapter.setWeekStartDay(CalendarComponent.Weekday.Monday);
        mCalendarView.setAdapter(calendarAdapter);
        // The pager starts at its fixed start position and relies on onWindowFocusChanged to move
        // the adapter to today's month.
        mCalendarView.setCurrentItem(MonthPager.START_POSITION);
        mCalendarView.setPageTransformer(false, (page, position) -> applyFadeTransform(page, position));
        mCalendarView.addOnPageChangeListener(this);
        // showSignButtons checks the same flag, so with signing disabled both panels stay GONE
        // whatever the presenter reports.
        if (Config.getInstance().canSign()) {
            mLLSignIn.setVisibility(View.VISIBLE);
            mLLSignOut.setVisibility(View.VISIBLE);
        } else {
            mLLSignIn.setVisibility(View.GONE);
            mLLSignOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // jump the calendar to today once the window is first shown
        if (hasFocus) {
            if (!menuShown) {
                onMenuClicked();
                menuShown = true;
            }
        }
    }

    @Override
    public void onMenuClicked() {
        // Sets the adapter page to today and writes the matching month label; the month and day
        // data are loaded by onPageSelected or initData.
        CalendarDate today = new CalendarDate();
        calendarAdapter.setPageDate(today);
        mTvTime.setText(today.getStr_YM());
    }

    @OnClick(R.id.iv_pro)
    public void onMIvProClicked() {
        // Paging back is always possible; paging forward is limited by onPageSelected, which hides
        // the next arrow and disables scrolling on the current month.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    @OnClick(R.id.iv_next)
    public void onMIvNextClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }

    @OnClick(R.id.iv_signIn)
    public void onMIvSignInClicked() {
        // The sign-in and sign-out images share one presenter call and differ only in the code
        // string passed.
        presenter.signImageClick("10");
    }

    @OnClick(R.id.iv_signOut)
    public void onMIvSignOutClicked() {
        presenter.signImageClick("20");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<Calendar> calendars = calendarAdapter.getCalendars();
        if (calendars == null || calendars.size() == 0) {
            return;
        }
        // The adapter keeps only a few Calendar pages and reuses them in turn, so the pager
        // position is reduced modulo their count; with 3 pages, position 1000 maps to 1000 % 3 =
        // 1.
        position %= (calendars.size());
        if (calendars.get(position) == null) {
            return;
        }
        CalendarDate date = calendars.get(position).getSeedDate();
        monthTag = date.getStr_YM();
        mTvTime.setText(monthTag);
        // months after the current one cannot be browsed
        boolean canScroll = date.getYM() < currentYearMonth;
        // A month one before currentYearMonth gives true and keeps the next arrow visible; the
        // current month gives false, so the user cannot swipe or tap into the future.
        mCalendarView.setScrollable(canScroll);
        if (canScroll) {
            mIvNext.setVisibility(View.VISIBLE);
        } else {
            mIvNext.setVisibility(View.INVISIBLE);
        }
        presenter.getMonthSign(date);
        // The day to load is today in the current month and the 1st of any earlier month;
        // signInTag is set before each request so the reply for that exact day is accepted.
        if (date.getYM() == currentYearMonth) {
            CalendarDate today = new CalendarDate();
            signInTag = today.getStr_YMD();
            presenter.getDaySign(today);
        } else {
            CalendarDate date1 = new CalendarDate(date.getYear(), date.getMonth(), 1);
            signInTag = date1.getStr_YMD();
            presenter.getDaySign(date1);
        }
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        // A tap on a day moves signInTag first, so a reply still pending for the previously chosen
        // day is ignored.
        signInTag = date.getStr_YMD();
        presenter.getDaySign(date);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling a dialog also stops the presenter, after the base class has handled the
        // cancel.
        presenter.onStop();
    }


    /**
     * Controls the remark buttons from the presenter's answer; with signing disabled it returns at
     * once and changes nothing.
     */
    public void showSignButtons(boolean isSignIn, boolean isSignOut) {
        if (!Config.getInstance().canSign()) {
            return;
        }
        // Showing the button hides the remark text; the false branch hides the whole panel, so the
        // remark text's own state there does not matter.
        if (isSignIn) {
            mLLSignIn.setVisibility(View.VISIBLE);
            mTvSignInBtn.setVisibility(View.VISIBLE);
            mTvSignInDesc.setVisibility(View.GONE);
        } else {
            mLLSignIn.setVisibility(View.GONE);
            mTvSignInBtn.setVisibility(View.GONE);
        }

        if (isSignOut) {
            mLLSignOut.setVisibility(View.VISIBLE);
            mTvSignOutBtn.setVisibility(View.VISIBLE);
            mTvSignOutDesc.setVisibility(View.GONE);
        } else {
            mLLSignOut.setVisibility(View.GONE);
            mTvSignOutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the sign-in remark button with the given text; the panel's own visibility is left
     * as showSignButtons set it.
     */
    public void showSignInDesc(String desc) {
        mTvSignInBtn.setVisibility(View.GONE);
        mTvSignInDesc.setVisibility(View.VISIBLE);
        mTvSignInDesc.setText(desc);
    }

    public void showSignOutDesc(String desc) {
        mTvSignOutBtn.setVisibility(View.GONE);
        mTvSignOutDesc.setVisibility(View.VISIBLE);
        mTvSignOutDesc.setText(desc);
    }

    @Override
    public void updateCalendar(String status, HashMap<String, String> statusMap) {
        // The map is stored and the calendar redrawn only when the reply's month is still on
        // screen.
        if (status.equals(monthTag)) {
            calendarAdapter.setStatusMap(statusMap);
            calendarAdapter.refresh();
        }
    }

    @Override
    public void updateSignIn(String status, String name, Object url) {
        // Both record updaters check the single day tag, because sign-in and sign-out are always
        // requested together for one day.
        if (status.equals(signInTag)) {
            mTvSignIn.setText(name);
            // The image source is typed Object and handed unchanged to the image loader.
            ImageLoaderUtils.getInstance().loadImage(this, url, mIvSignIn);
        }
    }

    @Override
    public void updateSignOut(String status, String name, Object url) {
        if (status.equals(signInTag)) {
            mTvSignOut.setText(name);
            ImageLoaderUtils.getInstance().loadImage(this, url, mIvSignOut);
        }
    }

    @OnClick(R.id.tv_signIn_btn)
    public void onSignInDescClicked() {
        // Each dialog is built once on first use and reused, so its listeners are attached only
        // once.
        if (signInDialog == null) {
            signInDialog = new SignDialog(this);
            signInDialog.setConfirmClickListener(v -> onSignInConfirmClicked(v));
            signInDialog.setCancelClickListener(v -> onSignInCancelClicked(v));
        }
        signInDialog.show();
    }

    @OnClick(R.id.tv_signOut_btn)
    public void onSignOutDescClicked() {
        if (signOutDialog == null) {
            signOutDialog = new SignDialog(this);
            signOutDialog.setConfirmClickListener(v -> onSignOutConfirmClicked(v));
            signOutDialog.setCancelClickListener(v -> onSignOutCancelClicked(v));
        }
        signOutDialog.show();
    }

    private void onSignInConfirmClicked(View view) {
        String desc = signInDialog.getInputText();
        // Sign-in remarks are sent with code "1" and sign-out remarks with "4"; the dialog closes
        // right after the submit call, whatever its outcome.
        presenter.submitRemark(desc, "1");
        signInDialog.dismiss();
    }

    private void onSignInCancelClicked(View view) {
        signInDialog.dismiss();
    }

    private void onSignOutConfirmClicked(View view) {
        String desc = signOutDialog.getInputText();
        presenter.submitRemark(desc, "4");
        signOutDialog.dismiss();
    }

    private void onSignOutCancelClicked(View view) {
        signOutDialog.dismiss();
    }

    // fades pages out as they move away from the center
    public static void applyFadeTransform(View view, float position) {
        // Alpha is sqrt(1 - |position|), and 0 beyond one page width. The centered page (0) is
        // fully opaque, and a page at ±0.75 has alpha 0.5.
        view.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
    }
}
