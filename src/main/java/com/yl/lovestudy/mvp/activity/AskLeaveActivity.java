/*
 * Collects a leave request made of a start time, an end time, a reason and up to eight images, and
 * hands them to the presenter when the save button is clicked. If the activity is opened with a
 * serialized Leave under the "bean" extra, initData fills the form from it, hides the menu and
 * clears checkStartTime so that the first start pick is not range-checked. Time selection goes
 * from the click handlers through showTimePicker to onTimePicked, which checks the new value
 * against the other field before writing it. Picked images come back through onActivityResult with
 * request code 188 and go to the presenter; updateImageList then redraws the grid adapter built
 * from mPresenter.getImages().
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.Calendar;
import java.util.Date;

import com.yl.lovestudy.mvp.contract.AskLeaveContract;
import com.yl.lovestudy.mvp.presenter.AskLeavePresenter;

public class AskLeaveActivity extends BaseActivity<AskLeaveContract.Presenter> implements AskLeaveContract.View {
    @BindView(R.id.tvg_start_time)
    public YLTextViewGroup mTvgStartTime;
    @BindView(R.id.tvg_end_time)
    public YLTextViewGroup mTvgEndTime;
    @BindView(R.id.evg_leave_for)
    public EditText mEvgLeaveFor;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    /**
     * Created in initView from the presenter's image list; updateImageList only calls
     * notifyDataSetChanged on it.
     */
    public ImageAdapter imageAdapter;

    /**
     * Non-null only when the activity was opened with a "bean" extra. It is passed to submit
     * unchanged, so null marks a new request, and it also stops onMenuClicked from opening the
     * list.
     */
    public Leave leave;

    // false while a rejected leave is being resubmitted, so the first start time pick skips the range check
    public boolean checkStartTime = true;

    @Override
    public void initPresenter() {
        mPresenter = new AskLeavePresenter(this);
    }

    @Override
    public void updateImageList() {
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Static forwarder to pickImages, called by the grid's click listener with the outer activity
     * instance.
     */
    public static void pickImagesFrom(AskLeaveActivity activity) {
        activity.pickImages();
    }

    /**
     * Formats the confirmed date as "yyyy-MM-dd HH:mm" and writes it into whichever field was the
     * picker's anchor, after checking it against the other field; anchors that are not a
     * YLTextViewGroup are ignored.
     */
    public void onTimePicked(Date date, final View v) {
        if (!(v instanceof YLTextViewGroup))
            return;

        if (v == mTvgStartTime) {
            String start = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");
            // With the flag cleared, the start text is written without comparison and the flag is
            // set again, so only the first start pick after pre-filling skips the check.
            if (!checkStartTime) {
                mTvgStartTime.setTextRight(start);
                checkStartTime = true;
                return;
            }
            String end = mTvgEndTime.getTextRight();
            // An empty end field, or one still showing the placeholder, means no end time is set
            // yet, so any start time is accepted.
            if (TextUtils.isEmpty(end) || "请选择".equals(end)) {
                mTvgStartTime.setTextRight(start);
            } else if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", start, end)) {
                mTvgStartTime.setTextRight(start);
            } else {
                toast(R.string.time_error);
            }
        } else if (v == mTvgEndTime) {
            // Mirrors the start branch with the same (start, end) argument order but a different
            // error message; there is no skip flag on this side.
            String start = mTvgStartTime.getTextRight();
            String end = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(start) || "请选择".equals(start)) {
                mTvgEndTime.setTextRight(end);
            } else if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", start, end)) {
                mTvgEndTime.setTextRight(end);
            } else {
                toast(R.string.end_time_is_out_range_please_reselect);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_leave;
    }

    @Override
    public void onMenuClicked() {
        // The leave list opens only for a new request; in resubmit mode the menu is hidden and a
        // click does nothing.
        if (leave == null) {
            Intent intent = new Intent(this, LeaveListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The assignment and the null test happen together; when the extra is missing, leave
            // stays null and the form starts empty.
            if ((leave = (Leave) intent.getSerializableExtra("bean")) != null) {
                setTitle("请假重新提交");
                hideMenu();
                mTvgStartTime.setTextRight(leave.getStartTime());
                mTvgEndTime.setTextRight(leave.getEndTime());
                mEvgLeaveFor.setText(leave.getOffDesc());
                // Cleared after the pre-filled end is written, so the first new start pick is not
                // rejected against the old end time.
                checkStartTime = false;
            } else if (Config.getInstance().isLeaveRecordEnabled()) {
                setMenuText("申请记录");
            }
        }
    }

    @Override
    public void initView() {
        setTitle("请假");
        // Images are shown in a four-column grid.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this,mPresenter.getImages());
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Only clicks on the iv_picture child open the picker; the position is unused and
                // other child ids fall through the switch.
                switch (view.getId()) {
                    case R.id.iv_picture :
                        pickImagesFrom(AskLeaveActivity.this);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        mRvImage.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // 188 is the image picker request code used in pickImages()
        if (data == null || resultCode != Activity.RESULT_OK || requestCode != 188) {
            return;
        }
        // Only a successful pick that carries data reaches this line; the presenter reads the
        // selected images from the returned intent.
        mPresenter.addImage(data);
    }

    @OnClick(R.id.tvg_start_time)
    public void onTvgStartTimeClicked() {
        showTimePicker(mTvgStartTime);
    }

    @OnClick(R.id.tvg_end_time)
    public void onTvgEndTimeClicked() {
        showTimePicker(mTvgEndTime);
    }

    /**
     * Closes the soft keyboard, then opens a year-month-day-hour-minute picker that defaults to
     * now. The anchor is captured so that the confirm callback knows which field to fill.
     */
    public final void showTimePicker(final View anchor) {
        KeyBoardUtils.closeSoftInput(this);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from five years before now up to now. For example, if the
        // picker opens in year N, the earliest pick is the same moment in year N−5, and no future
        // time can be chosen.
        startDate.add(Calendar.YEAR, -5);

        TimePickerPopup timePickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate,selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {//选中事件回调
                        // The View argument from the picker is ignored; the captured anchor
                        // decides which field is updated.
                        onTimePicked(date,anchor);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onTimeChanged(Date position) {//滚动事件回调
                    }
                });
        new XPopup.Builder(mContext)
                .asCustom(timePickerPopup)
                .show();
    }

    @OnClick(R.id.bt_save_btn)
    public void onBtSaveBtnClicked() {
        // The raw field texts go to the presenter unchanged, and the pre-filled Leave is passed
        // along as well, or null for a new request; no check is made here.
        mPresenter.submit(leave,mTvgStartTime.getTextRight(),mTvgEndTime.getTextRight(), mEvgLeaveFor.getText().toString());
    }

    // up to 8 images, result comes back with request code 188
    @SuppressLint("CheckResult")
    public final void pickImages() {
        ImagePicker.open(mContext, mPresenter.getImages(), 8, 188);
    }
}
