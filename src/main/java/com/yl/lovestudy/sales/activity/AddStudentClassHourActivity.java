/*
 * Collects a new class-hour record for one student and hands it to the presenter. The student id
 * comes from the launching intent's "String1" extra. The course package is chosen in
 * SelectCoursePackageActivity and comes back through onActivityResult, which stores the package id
 * as the package row's tag and shows or hides the counting row. Both date rows share one date
 * picker, whose confirm callback routes into onDatePicked; each new date is checked against the
 * other row with DateUtil.timeCompare. onSubmitClicked reads the rows' texts and tags, checks the
 * required ones in order, and calls presenter.submitClassHour.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.yl.lovestudy.sales.contract.AddStudentClassHourPresenter;
import com.yl.lovestudy.sales.contract.AddStudentClassHourView;

import butterknife.BindView;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.sales.presenter.AddStudentClassHourPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.KeyBoardUtils;

import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class AddStudentClassHourActivity extends BaseActivity<AddStudentClassHourPresenter> implements AddStudentClassHourView {
    @BindView(R.id.tvg_course_package)
    public YLTextViewGroup mTvgCoursePackage;
    @BindView(R.id.tvg_start_time)
    public YLTextViewGroup mTvgStartTime;
    @BindView(R.id.tvg_end_time)
    public YLTextViewGroup mTvgEndTime;
    @BindView(R.id.teg_course_hour_num)
    public YLEditTextGroup mTegCourseHourNum;
    @BindView(R.id.tvg_course_source)
    public YLEditTextGroup mTvgCourseSource;
    @BindView(R.id.tvg_course_counting)
    public YLEditTextGroup mTvgCourseCounting;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Gate for the start-date check in onDatePicked: while false, the next picked start date is
     * written without comparing it to the end date, and the flag is set back to true.
     */
    public boolean validateStartTime = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_student_class_hour;
    }

    @Override
    public void initData() {

    }

    /**
     * Request code for the package picker; onActivityResult acts only on a result with this code,
     * RESULT_OK and non-null data.
     */
    public int courseCountingRequestCode = 200;
    /**
     * Replaced in initView by the "String1" extra and sent unchanged with the submission;
     * getStringExtra gives null rather than this empty default when the extra is absent.
     */
    public String studentId = "";
    /**
     * Index 0 is "否", which the counting picker turns into tag "n"; any other choice becomes "y".
     */
    public List<String> yesNoOptions = Arrays.asList("否","是");
    /**
     * The chosen label text itself is what gets submitted as the course source, not its index.
     */
    public List<String> courseSourceOptions = Arrays.asList("默认","金宝贝","美吉姆","其他");

    @Override
    public void initView() {
        setTitle("添加学时");
        studentId = getIntent().getStringExtra("String1");
        // The selection screen gets a true "boolean1" extra, and its result returns under
        // courseCountingRequestCode.
        mTvgCoursePackage.setOnClickListener((v)->{
            Intent intent = new Intent(mContext, SelectCoursePackageActivity.class);
            intent.putExtra("boolean1", true);
            startActivityForResult(intent, courseCountingRequestCode);
        });
        mTvgStartTime.setOnClickListener(this::onStartTimeClicked);
        mTvgEndTime.setOnClickListener(this::onEndTimeClicked);
        mTvgCourseSource.setOnClickListener(this::onCourseSourceClicked);
        mTvgCourseCounting.setOnClickListener(this::onCourseCountingClicked);
        btnSubmit.setOnClickListener(this::onSubmitClicked);
    }

    private void onStartTimeClicked(View view) {
        showDatePicker(mTvgStartTime);
    }

    private void onEndTimeClicked(View view) {
        showDatePicker(mTvgEndTime);
    }

    private void onCourseSourceClicked(View view) {
        showCourseSourcePicker();
    }

    private void onCourseCountingClicked(View view) {
        showCourseCountingPicker();
    }

    /**
     * Checks run in the order package, start date, end date, hour count; the first failure shows
     * its message and stops. Source and counting are optional: source is whatever text the row
     * holds, and counting is the tag "y", "n", or null when never picked or cleared for a package
     * without "畅玩".
     */
    private void onSubmitClicked(View view) {
        // The package id lives in the tag set by onActivityResult, not in the visible text, so a
        // package never picked leaves it null and fails the check below.
        String coursePackageId = (String) mTvgCoursePackage.getTag();
        String startTime = mTvgStartTime.getTextRight();
        String endTime = mTvgEndTime.getTextRight();
        String courseHourNum = mTegCourseHourNum.getTextRight();

        if(TextUtils.isEmpty(coursePackageId)) {
            showMessage("请选择课程包");
            return;
        }

        // A row that still shows a placeholder containing "请选择" counts as unset, the same as an
        // empty one.
        if(TextUtils.isEmpty(startTime) || startTime.contains("请选择")) {
            showMessage("请选择开始时间");
            return;
        }

        if(TextUtils.isEmpty(endTime) || endTime.contains("请选择")) {
            showMessage("请选择结束时间");
            return;
        }

        if(TextUtils.isEmpty(courseHourNum)) {
            showMessage("请输入课时数");
            return;
        }

        String courseSource = mTvgCourseSource.getTextRight();
        String courseCouning = (String) mTvgCourseCounting.getTag();

        presenter.submitClassHour(studentId,coursePackageId,startTime,endTime,
                courseHourNum,courseSource,courseCouning);
    }

    @Override
    public void createPresenter() {
        presenter = new AddStudentClassHourPresenterImpl(this);
    }

    /**
     * Used for both date rows; target tells onDatePicked which row the confirmed date belongs to.
     * The keyboard is closed first so it does not cover the popup.
     */
    public final void showDatePicker(View target) {
        KeyBoardUtils.closeSoftInput(this);

        // The selectable range runs from three years before today to five years after; of the two
        // setDefaultDate calls, the later one passes today.
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR,-3);
        endDate.add(Calendar.YEAR,5);

        TimePickerPopup picker = new TimePickerPopup(mContext)
                .setDefaultDate(endDate)
                .setDefaultDate(Calendar.getInstance())
                .setMode(TimePickerPopup.Mode.YMD)
                .setDateRange(startDate,endDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // the picked date belongs to the view the picker was opened for
                        onDatePicked(date,target);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new XPopup.Builder(mContext).asCustom(picker).show();
    }

    /**
     * Dates are stored as yyyy-MM-dd text and compared with the same pattern. A rejected date
     * leaves the row's earlier value in place and only shows a message; a view that is neither
     * date row is ignored.
     */
    public void onDatePicked(Date date, View view) {
        if(!(view instanceof YLTextViewGroup)) return;

        // Start path: accept outright when validateStartTime is false or no end date is set yet;
        // otherwise accept only when timeCompare(newStart, end) returns true.
        if(view == mTvgStartTime) {
            String newStartTime = DateUtil.format(date,"yyyy-MM-dd");

            if(!validateStartTime) {
                mTvgStartTime.setTextRight(newStartTime);
                validateStartTime = true;
                return;
            }

            String endTime = mTvgEndTime.getTextRight();

            if(TextUtils.isEmpty(endTime) || endTime.contains("请选择")) {
                mTvgStartTime.setTextRight(newStartTime);
                return;
            }

            if(DateUtil.timeCompare("yyyy-MM-dd",newStartTime,endTime)) {
                mTvgStartTime.setTextRight(newStartTime);
                return;
            }

            showMessage(getString(R.string.time_error));
        }else if(view == mTvgEndTime) {
            String startTime = mTvgStartTime.getTextRight();
            String newEndTime = DateUtil.format(date,"yyyy-MM-dd");

            if(TextUtils.isEmpty(startTime) || startTime.contains("请选择")) {
                mTvgEndTime.setTextRight(newEndTime);
                return;
            }

            if(DateUtil.timeCompare("yyyy-MM-dd",startTime,newEndTime)) {
                mTvgEndTime.setTextRight(newEndTime);
                return;
            }

            showMessage(getString(R.string.end_time_is_out_range_please_reselect));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == courseCountingRequestCode && resultCode == RESULT_OK && data != null) {
            // The selection screen returns the chosen package as a Serializable under the "bean"
            // key.
            CoursePackage bean = (CoursePackage) data.getSerializableExtra("bean");
            // The counting field is shown only for packages whose name contains "畅玩". Hiding it
            // clears a tag set earlier, so that value no longer reaches submitClassHour.
            if(bean.getTitle().contains("畅玩")) {
                mTvgCourseCounting.setVisibility(View.VISIBLE);
            }else {
                mTvgCourseCounting.setVisibility(View.GONE);
                mTvgCourseCounting.setTag(null);
            }

            // The title is shown while the id goes in the tag, which onSubmitClicked reads as the
            // package id.
            mTvgCoursePackage.setTextRight(bean.getTitle());
            mTvgCoursePackage.setTag(bean.getId());
        }
    }

    /**
     * Shows a 否/是 picker after closing the keyboard; the tag, not the shown text, is what
     * onSubmitClicked sends.
     */
    public final void showCourseCountingPicker() {
        KeyBoardUtils.closeSoftInput(this);

        CommonPickerPopup picker = new CommonPickerPopup(this);
        picker.setPickerData(yesNoOptions);
        picker.setCommonPickerListener(new CommonPickerListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        // Only the exact text "否" yields "n", so the other option, "是", yields
                        // "y".
                        if("否".equals(text)) {
                            mTvgCourseCounting.setTag("n");
                            mTvgCourseCounting.setTextRight(text);
                        }else {
                            mTvgCourseCounting.setTag("y");
                            mTvgCourseCounting.setTextRight(text);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new XPopup.Builder(this).asCustom(picker).show();
    }

    /**
     * The picked label is written as the row's text, which onSubmitClicked sends as the course
     * source without further checks.
     */
    public final void showCourseSourcePicker() {
        KeyBoardUtils.closeSoftInput(this);

        CommonPickerPopup picker = new CommonPickerPopup(this);
        picker.setPickerData(courseSourceOptions);
        picker.setCommonPickerListener(new CommonPickerListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        mTvgCourseSource.setTextRight(text);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new XPopup.Builder(this).asCustom(picker).show();
    }
    
}
