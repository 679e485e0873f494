/*
 * Collects one class-schedule entry for a single day and sends it to the presenter. initData reads
 * the day from the "String1" extra. If a SubscribeCourse arrives in the "bean" extra, the form is
 * prefilled and submitForm later calls updateSchedule; without it, submitForm calls addSchedule.
 * initView wires each row either to a picker activity, whose result comes back through
 * onActivityResult keyed by request code, or to the hour picker, whose choice comes back through
 * onDateSelected. Each row keeps ids in its tag and display text in its right text. A course must
 * be set before the start time can be chosen, and a start time before the end time.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yl.lovestudy.sales.contract.AddCurriculumSchedulePresenter;
import com.yl.lovestudy.sales.contract.AddCurriculumScheduleView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.bean.CourseRoom;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.popup.HourTimePickerPopup;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.sales.popup.OnTimeSelectListener;
import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.sales.presenter.AddCurriculumSchedulePresenterImpl;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddCurriculumScheduleActivity extends BaseActivity<AddCurriculumSchedulePresenter> implements AddCurriculumScheduleView {

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tvg_course_room)
    public YLTextViewGroup mTvgCourseRoom;
    @BindView(R.id.tvg_course_name)
    public YLTextViewGroup tvgCourseName;
    @BindView(R.id.tvg_course_title)
    public YLEditTextGroup tvgCourseTitle;
    @BindView(R.id.tvg_course_people)
    public YLTextViewGroup tvgCoursePeople;
    @BindView(R.id.tvg_couser_book_people)
    public YLTextViewGroup tvgCourseBookPeople;
    @BindView(R.id.tvg_course_long)
    public YLTextViewGroup tvgCourseLong;
    @BindView(R.id.tvg_consume_class_hour)
    public YLEditTextGroup tvgConsumeClassHour;
    @BindView(R.id.tvg_teacher)
    public YLTextViewGroup tvgTeacher;
    @BindView(R.id.tvg_ta_teacher)
    public YLTextViewGroup tvgTaTeacher;
    @BindView(R.id.tvg_start_time)
    public YLTextViewGroup mTvgStartTime;
    @BindView(R.id.tvg_end_time)
    public YLTextViewGroup mTvgEndTime;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Parts of the "String1" day as Calendar returns them, so the month is zero-based (March gives
     * 2). showTimePicker uses all three to pin the picker to that day.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    public SubscribeCourse editingCourse; //要编辑的课程,传入参数有值时，代表编辑,没值时代表添加

    /**
     * When true, picking a start time also sets the end time from the course length. The false
     * branch in onDateSelected sets only the start time and then turns this back on.
     */
    public boolean autoFillEndTime = true;
    /**
     * Codes that onActivityResult matches to decide which row the returned "bean" fills. Both
     * teacher rows open the same picker, so only these codes tell the main teacher from the
     * assistant.
     */
    public int requestCourse = 200, requestTeacher = 230, requestTaTeacher = 240, requestRoom = 250;
    /**
     * Raw day string from the intent, used in the title and sent unchanged with every add or
     * update.
     */
    public String scheduleDate = "";

    @Override
    public void clearForm() {
        tvgCourseName.setTextRight("请选择课程");
        tvgCourseName.setTag("");
        tvgCourseTitle.setTextRight("");
        tvgCoursePeople.setTextRight("");
        tvgCourseBookPeople.setTextRight("");
        tvgConsumeClassHour.setTextRight("");
        etContent.setText("");
        tvgCourseLong.setTextRight("");
        mTvgCourseRoom.setTextRight("请选择课程教室");
        mTvgCourseRoom.setTag("");
        tvgTeacher.setTag("");
        tvgTeacher.setTextRight("请选择课程老师");
        mTvgStartTime.setTextRight("请选择课程开始时间");
        mTvgEndTime.setTextRight("请选择课程结束时间");
    }

    @Override
    public void initPresenter() {
        presenter = new AddCurriculumSchedulePresenterImpl(this);
    }

    @Override
    public void initData() {
        // The assignment inside the call keeps the raw string in scheduleDate while it is parsed
        // as yyyy-MM-dd for the Calendar below.
        Date selectedDate = DateUtil.parse(scheduleDate = getIntent().getStringExtra("String1"), "yyyy-MM-dd");
        final Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(selectedDate);
        selectedYear = selectedCalendar.get(Calendar.YEAR);
        selectedMonth = selectedCalendar.get(Calendar.MONTH);
        selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);

        Serializable serializable = getIntent().getSerializableExtra("bean");
        // A non-null bean means edit mode. Keeping it in editingCourse is what later makes
        // submitForm send updateSchedule with its id.
        if (serializable != null) {
            setTitle("修改" + scheduleDate + "的课程");
            editingCourse = (SubscribeCourse) serializable;
            tvgCourseName.setTextRight(editingCourse.getCourseTitle());
            tvgCourseName.setTag(editingCourse.getCourseId());
            tvgCoursePeople.setTextRight(editingCourse.getQuota() + "");//原班人数
            tvgCourseBookPeople.setTextRight(editingCourse.getFloorNum() + "");//约满人数
            // NumberFormat drops a zero fraction in the default locale, for example 2.0 shows as
            // "2" and 1.5 as "1.5".
            tvgConsumeClassHour.setTextRight(NumberFormat.getInstance().format(editingCourse.getConsumeClassHours()));//消耗课时
            etContent.setText(editingCourse.getCsDesc());
            tvgCourseLong.setTextRight(editingCourse.getDurationHours());
            CourseRoom room = editingCourse.getClassRoomInfo();
            // With no room saved, the room row keeps its layout text and its tag stays unset, so
            // submitForm sends whatever that tag holds as roomId.
            if (room != null) {
                mTvgCourseRoom.setTextRight(room.getTitle());
                mTvgCourseRoom.setTag(room.getId());
            }
            // The tag carries the saved teacher uuids so submitForm can send them without the
            // teacher picker being opened again.
            tvgTeacher.setTag(editingCourse.getTeacherUuids());
            tvgTeacher.setTextRight(editingCourse.getTeacherNames());
            mTvgStartTime.setTextRight(editingCourse.getStartTime());
            mTvgEndTime.setTextRight(editingCourse.getEndTime());
        } else {
            setTitle("新增" + scheduleDate + "的课程");
        }
    }

    @Override
    public void initView() {

        tvgCourseName.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectCourseActivity.class);
            intent.putExtra("boolean1", true);
            startActivityForResult(intent, requestCourse);
        });

        tvgTeacher.setOnClickListener(this::selectTeacher);

        tvgTaTeacher.setOnClickListener(this::selectTaTeacher);

        mTvgCourseRoom.setOnClickListener(this::selectRoom);

        mTvgStartTime.setOnClickListener(this::chooseStartTime);

        mTvgEndTime.setOnClickListener(this::chooseEndTime);

        btnSubmit.setOnClickListener(this::submitForm);
    }

    /**
     * The result lands in onActivityResult under requestTeacher and is joined into tvgTeacher by
     * setTeachers.
     */
    private void selectTeacher(View view) {
        startActivityForResult(new Intent(mContext, SelectTeacherActivity.class), requestTeacher);
    }

    private void selectTaTeacher(View view) {
        startActivityForResult(new Intent(mContext, SelectTeacherActivity.class), requestTaTeacher);
    }

    private void selectRoom(View view) {
        Intent intent = new Intent(mContext, SelectRoomActivity.class);
        intent.putExtra("boolean1", true);
        startActivityForResult(intent, requestRoom);
    }

    private void chooseStartTime(View view) {
        // A null tag means no course has been set yet, and "" means the form was cleared.
        if (tvgCourseName.getTag() == null || "".equals(tvgCourseName.getTag())) {
            showMessage("请先选择课程！");
            return;
        }
        showTimePicker(mTvgStartTime);
    }

    private void chooseEndTime(View view) {
        // Start counts as set only when it is non-empty and no longer shows a prompt, which would
        // contain 选择.
        String start = mTvgStartTime.getTextRight();
        if (!TextUtils.isEmpty(start) && !start.contains("选择")) {
            showTimePicker(mTvgEndTime);
            return;
        }
        showMessage("请先设置开始时间！");
    }

    /**
     * Reads ids from row tags and values from row text. It stops at the first missing required
     * value with a message. It then calls updateSchedule with the saved schedule's id in edit
     * mode, or addSchedule otherwise. The assistant teachers and the room are not checked and are
     * passed as they are.
     */
    private void submitForm(View view) {
        String courseId = (String) tvgCourseName.getTag();
        String title = tvgCourseTitle.getTextRight();
        String teacherIds = (String) tvgTeacher.getTag();
        String taTeacherIds = (String) tvgTaTeacher.getTag();
        String startTime = mTvgStartTime.getTextRight();
        String endTime = mTvgEndTime.getTextRight();
        String consumeClassHours = tvgConsumeClassHour.getTextRight();
        String roomId = (String) mTvgCourseRoom.getTag();
        if (TextUtils.isEmpty(courseId)) {
            showMessage("课程不能为空！");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showMessage("课程主题不能为空！");
            return;
        }
        if (TextUtils.isEmpty(teacherIds)) {
            showMessage("课程主教老师不能为空！");
            return;
        }
        // A row still showing its prompt contains 选择 and so counts as empty, the same as blank
        // text.
        if (TextUtils.isEmpty(startTime) || startTime.contains("选择")) {
            showMessage("课程开始时间不能为空！");
            return;
        }
        if (TextUtils.isEmpty(endTime) || endTime.contains("选择")) {
            showMessage("课程结束时间不能为空！");
            return;
        }
        if (TextUtils.isEmpty(consumeClassHours)) {
            showMessage("课程消耗课时不能为空！");
            return;
        }
        if (editingCourse != null) {
            presenter.updateSchedule(editingCourse.getId(), courseId, title, teacherIds, taTeacherIds,
                    scheduleDate, startTime, endTime, consumeClassHours, roomId);
        } else {
            presenter.addSchedule(courseId, title, teacherIds, taTeacherIds, scheduleDate, startTime, endTime,
                    consumeClassHours, roomId);
        }
    }

    /**
     * Receives the time picked in showTimePicker together with the row that opened the picker,
     * which decides whether the start or the end is updated.
     */
    public void onDateSelected(Date date, View view) {
        //处理用户自主选择起止时间
        if (!(view instanceof YLTextViewGroup)) return;
        if (view == mTvgStartTime) {
            String dateStr = DateUtil.format(date, "yyyy-MM-dd HH:mm");
            // With auto-fill off, only the start is written. The flag is then restored so the next
            // start pick fills the end again.
            if (!autoFillEndTime) {
                mTvgStartTime.setTextRight(dateStr);
                autoFillEndTime = true;
                return;
            }
            mTvgStartTime.setTextRight(dateStr);

            try {
                //选中时间后；自动填写结束时间
                Calendar mid = Calendar.getInstance();
                mid.setTime(date);
                // The course-length row is added as minutes: a start of 09:00 with "45" gives an
                // end of 09:45. Non-numeric text, such as the empty text after clearForm, makes
                // parseInt throw. The catch then leaves the end row unchanged while the new start
                // still stands.
                mid.add(Calendar.MINUTE, Integer.parseInt(tvgCourseLong.getTextRight()));
                mTvgEndTime.setTextRight(DateUtil.format(mid.getTime(), "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == mTvgEndTime) {
            String start = mTvgStartTime.getTextRight();
            String end = DateUtil.format(date, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(start) || start.contains("选择")) {
                //若没有先选择开始时间，则可选择任意结束日期
                mTvgEndTime.setTextRight(end);
            } else {
                // The end time is accepted only when start comes before end (start,
                // end). Otherwise a toast is shown and the old end value stays.
                if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", start, end)) {
                    //有选择起始时间后
                    mTvgEndTime.setTextRight(end);
                } else {
                    showToast(R.string.please_choose_rightly_end_time);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled, so a cancelled picker leaves the form as
        // it was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == requestCourse) {
                // Choosing a course overwrites the course name, the typed title, the quota rows,
                // the consumed hours and the description with that course's values.
                CourseManagement course = (CourseManagement) data.getSerializableExtra("bean");
                tvgCourseName.setTextRight(course.getTitle());
                tvgCourseTitle.setTextRight(course.getTitle());
                tvgCourseName.setTag(course.getId());
                tvgCoursePeople.setTextRight(course.getQuota());
                tvgCourseBookPeople.setTextRight(course.getFloorNum());
                tvgConsumeClassHour.setTextRight(course.getConsumeClassHours());
                etContent.setText(course.getDescs());
                // Integer division by 60 truncates, for example 90 gives "1" and 150 gives "2".
                // onDateSelected later adds this number as minutes to the start time.
                tvgCourseLong.setTextRight(String.valueOf(course.getDuration() / 60));
            } else if (requestCode == requestTeacher) {
                ArrayList<DealPeople> teachers = (ArrayList<DealPeople>) data.getSerializableExtra("bean");
                setTeachers(teachers, tvgTeacher);
            } else if (requestCode == requestTaTeacher) {
                ArrayList<DealPeople> teachers = (ArrayList<DealPeople>) data.getSerializableExtra("bean");
                setTeachers(teachers, tvgTaTeacher);
            } else if (requestCode == requestRoom) {
                CourseRoom room = (CourseRoom) data.getSerializableExtra("bean");
                mTvgCourseRoom.setTextRight(room.getTitle());
                mTvgCourseRoom.setTag(room.getId());
            }
        }
    }

    /**
     * Joins ids and names in list order with commas, so two teachers with ids a and b give the tag
     * "a,b" and their names as the text. The tag is what submitForm sends. An empty list sets both
     * to "", which submitForm rejects for the main teacher.
     */
    public final void setTeachers(ArrayList<DealPeople> teachers, YLTextViewGroup container) {
        String id = "", name = "";
        for (DealPeople user : teachers) {
            if (TextUtils.isEmpty(id)) {
                id = user.getId();
                name = user.getName();
            } else {
                id += "," + user.getId();
                name += "," + user.getName();
            }
        }
        container.setTag(id);
        container.setTextRight(name);
    }

    /**
     * 选择课程时间,开始/结束时间
     */
    public final void showTimePicker(final View anchorView) {
        // Hides the soft keyboard before the popup opens.
        KeyBoardUtils.closeSoftInput(this);
        Calendar all = Calendar.getInstance();
        Calendar sub = Calendar.getInstance();
        // Both calendars get the schedule's day while keeping the current time of day. They serve
        // as the default and as both ends of the range, so the picker stays on that date.
        sub.set(selectedYear, selectedMonth, selectedDay);
        all.set(selectedYear, selectedMonth, selectedDay);
        HourTimePickerPopup popup = new HourTimePickerPopup(mContext)
                .setDefaultTime(all)
                .setPickerType(HourTimePickerPopup.PickerType.HM)
                .setDateRange(sub, all)
                .setOnTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date, View view) {
                        //日期选择确认
                        onDateSelected(date, anchorView);
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                    }

                    @Override
                    public void onCancel() {
                        //取消选择
                    }
                });
        // The popup is shown through XPopup. Its onTimeSelected callback is the only listener
        // method that does anything, and it forwards the row that opened the popup.
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.asCustom(popup).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_curriculum_schedule;
    }
}
