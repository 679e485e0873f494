/*
 * Runs the leave-request form (leave type, start and end time, reason, images, approvers and
 * copied people), with the presenter holding the image and people lists and this activity showing
 * them. initView builds three four-column grids over the presenter's lists. initData then asks the
 * presenter to load and, when a Leave arrives under "bean", fills the form for resubmission. Image
 * and staff pickers return through onActivityResult, which passes each result to the presenter,
 * and the notify methods redraw a grid. Picked times pass through onDateSelected, which keeps
 * start and end consistent with DateUtil.timeCompare before writing either row.
 */
package com.yl.lovestudy.mvp.activity;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.DealLeaveAdapter;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.mvp.contract.NewLeaveContract;

import com.yl.lovestudy.mvp.presenter.NewLeavePresenter;


public class NewLeaveActivity extends BaseActivity<NewLeaveContract.Presenter> implements NewLeaveContract.View {

    /**
     * Assigned by NewLeaveActivity_ViewBinding; the three rows also get their click handlers
     * there, while the EditText and the grids are only assigned.
     */
    @BindView(R.id.tvg_leave_type)
    public YLTextViewGroup mTvgLeaveType;
    @BindView(R.id.tvg_start_time)
    public YLTextViewGroup mTvgStartTime;
    @BindView(R.id.tvg_end_time)
    public YLTextViewGroup mTvgEndTime;
    @BindView(R.id.evg_leave_for)
    public EditText mEvgLeaveFor;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.rv_approval)
    public RecyclerView mRvApproval;
    @BindView(R.id.rv_copy_people)
    public RecyclerView mRvCopyPeople;

    /**
     * Kept as fields so the notify methods can redraw each grid; the approval and copy adapters
     * share one class but sit over different presenter lists.
     */
    public ImageAdapter imageAdapter;
    public DealLeaveAdapter approvalAdapter;
    public DealLeaveAdapter copyPeopleAdapter;
    /**
     * Non-null only when the activity was opened with a Leave under "bean"; it drives the
     * resubmission title and getLeaveId.
     */
    public Leave leave;
    /**
     * Starts true; initData sets it false when prefilling, so the next start-time pick skips the
     * comparison once and then turns the check back on.
     */
    public boolean needsStartTimeCheck = true;
    /**
     * 140 and 150 tell the two SelectStaffActivity results apart; onActivityResult routes by plain
     * equality, so they must differ from each other and from the 188 used by pickImages.
     */
    public static int approvalRequestCode = 140;
    public static int copyPeopleRequestCode = 150;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_leave;
    }

    @Override
    public void initPresenter() {
        presenter = new NewLeavePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("请假");
        // 选择图片
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // Tapping an item opens the picker only when the clicked view is iv_picture; other taps
        // inside the item do nothing.
        imageAdapter = new ImageAdapter(this, presenter.getImageList());
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (R.id.iv_picture == view.getId()) {
                    startImagePicker(NewLeaveActivity.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(imageAdapter);
        // 选人页面
        mRvApproval.setLayoutManager(new GridLayoutManager(this, 4));
        // A tap on headImg opens staff selection with code 140, and the person chosen is added to
        // the approvers.
        approvalAdapter = new DealLeaveAdapter(this, presenter.getApprovalList());
        approvalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (R.id.headImg == view.getId()) {
                    startSelectStaff(NewLeaveActivity.this, approvalRequestCode);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvApproval.setAdapter(approvalAdapter);
        // 抄送人
        mRvCopyPeople.setLayoutManager(new GridLayoutManager(this, 4));
        // Same wiring as the approvers, but with code 150, so the chosen person joins the copied
        // people.
        copyPeopleAdapter = new DealLeaveAdapter(this, presenter.getCopyPeopleList());
        copyPeopleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (R.id.headImg == view.getId()) {
                    startSelectStaff(NewLeaveActivity.this, copyPeopleRequestCode);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvCopyPeople.setAdapter(copyPeopleAdapter);
    }

    @Override
    public void initData() {
        // The presenter loads first; the extra is read afterwards either way.
        presenter.loadData();
        Intent intent = getIntent();
        if (intent != null) {
            // Without a Leave under "bean" the form stays blank and keeps the title from initView.
            leave = (Leave) intent.getSerializableExtra("bean");
            if (leave != null) {
                setTitle("请假重新提交");
                mTvgStartTime.setTextRight(leave.getStartTime());
                mTvgEndTime.setTextRight(leave.getEndTime());
                mEvgLeaveFor.setText(leave.getOffDesc());
                mTvgLeaveType.setTextRight(leave.getOffType());
                // The prefilled start time was never compared, so the next start pick is accepted
                // as is.
                needsStartTimeCheck = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are dropped, as are codes other than the three known
        // ones; both staff pickers are expected to return a DealPeople under "bean".
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                presenter.onImagesPicked(data);
            } else if (requestCode == approvalRequestCode) {
                DealPeople people = (DealPeople) data.getSerializableExtra("bean");
                presenter.addApprovalPeople(people);
            } else if (requestCode == copyPeopleRequestCode) {
                DealPeople people = (DealPeople) data.getSerializableExtra("bean");
                presenter.addCopyPeople(people);
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void pickImages() {
        // Opens with the presenter's current image list and request code 188, which
        // onActivityResult routes to onImagesPicked.
        ImagePicker.open(mContext, presenter.getImageList(), 8, 188);
    }

    /**
     * Static entry point used by the image grid's listener; it only forwards to pickImages on the
     * given activity.
     */
    public static void startImagePicker(NewLeaveActivity context) {
        context.pickImages();
    }

    /**
     * Hides the keyboard, then shows a list picker; the confirmed text is written straight into
     * the given row, and cancelling leaves the row unchanged.
     */
    public final void showCommonPicker(final List<String> list, final YLTextViewGroup textView) {
        KeyBoardUtils.closeSoftInput(NewLeaveActivity.this);
        CommonPickerPopup commonPickerPopup = new CommonPickerPopup(NewLeaveActivity.this);

        commonPickerPopup.setPickerData(list);
        commonPickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int index, String text) {
                textView.setTextRight(text);
            }

            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(NewLeaveActivity.this).asCustom(commonPickerPopup).show();
    }

    /**
     * Both time rows share this picker: the default is now, the range runs from ten years back to
     * now, and year-to-minute mode matches the "yyyy-MM-dd HH:mm" text onDateSelected writes. The
     * anchor only tells onDateSelected which row to fill.
     */
    public final void showTimePicker(final View anchorView) {
        KeyBoardUtils.closeSoftInput(this);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        TimePickerPopup timePickerPopup = new TimePickerPopup(mContext)
                .setDefaultDate(selectedDate)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setDateRange(startDate, selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        onDateSelected(date, anchorView);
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

    /**
     * Static entry point used by both people grids; it forwards the request code unchanged.
     */
    public static void startSelectStaff(NewLeaveActivity activity, int requestCode) {
        activity.selectStaffForResult(requestCode);
    }

    public final void selectStaffForResult(int requestCode) {
        // No extras are sent; only the request code decides which list the chosen person joins.
        startActivityForResult(new Intent(this, SelectStaffActivity.class), requestCode);
    }

    /**
     * Writes a confirmed time into the row that opened the picker, but only when it stays
     * consistent with the other row; a rejected pick keeps the old text and shows a toast.
     */
    public void onDateSelected(Date date, final View view) {
        // Any view other than the two time rows is ignored.
        if (!(view instanceof YLTextViewGroup)) {
            return;
        }
        if (view == mTvgStartTime) {
            final String startTime = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");
            if (!needsStartTimeCheck) {
                mTvgStartTime.setTextRight(startTime);
                needsStartTimeCheck = true;
                return;
            }
            final String endTimeText = mTvgEndTime.getTextRight();
            // With no end time yet (empty, or the text 请选择, treated the same) there is nothing to
            // compare, so the start is taken.
            if (TextUtils.isEmpty(endTimeText) || "请选择".equals(endTimeText)) {
                mTvgStartTime.setTextRight(startTime);
                return;
            }
            // A true result from timeCompare(format, start, end) accepts the new start; false
            // keeps the old value and shows time_error.
            if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, endTimeText)) {
                mTvgStartTime.setTextRight(startTime);
            } else {
                toast(R.string.time_error);
            }
        } else if (view == mTvgEndTime) {
            // The end branch has no one-time bypass; only an unset start skips the comparison.
            final String startTimeText = mTvgStartTime.getTextRight();
            final String endTime = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(startTimeText) || "请选择".equals(startTimeText)) {
                mTvgEndTime.setTextRight(endTime);
                return;
            }
            // Same comparison with start first and end second; false keeps the old end and shows
            // end_time_is_out_range_please_reselect.
            if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTimeText, endTime)) {
                mTvgEndTime.setTextRight(endTime);
            } else {
                toast(R.string.end_time_is_out_range_please_reselect);
            }
        }
    }

    /**
     * The getters return the row texts as shown, without checks, for the presenter to read.
     */
    @Override
    public String getLeaveType() {
        return mTvgLeaveType.getTextRight();
    }

    @Override
    public String getStartTime() {
        return mTvgStartTime.getTextRight();
    }

    @Override
    public String getEndTime() {
        return mTvgEndTime.getTextRight();
    }

    @Override
    public String getReason() {
        return mEvgLeaveFor.getText().toString();
    }

    /**
     * Never returns null: a missing Leave and an empty id both give the empty string.
     */
    @Override
    public String getLeaveId() {
        if (leave == null) {
            return "";
        }
        final String id = leave.getId();
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id;
    }

    /**
     * Each notify method redraws its whole grid from the adapter's list.
     */
    @Override
    public void notifyImagesChanged() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyApprovalChanged() {
        approvalAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyCopyPeopleChanged() {
        copyPeopleAdapter.notifyDataSetChanged();
    }

    /**
     * Contract callback that opens the list picker for the leave-type row.
     */
    @Override
    public void showLeaveTypePicker(List<String> leaveTyp) {
        showCommonPicker(leaveTyp, mTvgLeaveType);
    }

    /**
     * The click opens nothing itself; the types arrive through showLeaveTypePicker.
     */
    @OnClick(R.id.tvg_leave_type)
    public void onTvgLeaveTypeClicked() {
        presenter.requestLeaveTypes();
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
     * Submitting is left to the presenter, which can read the field values through the getters
     * above.
     */
    @OnClick(R.id.bt_save_btn)
    public void onBtSaveBtnClicked() {
        presenter.submit();
    }
}
