/*
 * Shows one scheduled course that arrives as a SubscribeCourse in the launching Intent, and offers
 * actions on it that depend on whether the user is a student. initView reads that object, fills
 * the header text, builds the teacher strip and, for non-students only, a grid of signed students,
 * and picks which buttons appear. initData then asks the presenter for the course detail, which
 * comes back through onDetailLoaded and is rendered in the WebView. Each button opens an XPopup
 * confirmation whose confirm action calls a presenter method keyed by the course's room id. The
 * presenter answers through the CourseDetailView callbacks, which edit the sign list held in
 * subscribeCourse and refresh the grid and head count.
 */
package com.yl.lovestudy.sales.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.sales.contract.CourseDetailPresenter;
import com.yl.lovestudy.sales.contract.CourseDetailView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.CourseTeacherAdapter;
import com.yl.lovestudy.sales.adapter.SignStudentAdapter;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.bean.CourseTeacher;
import com.yl.lovestudy.sales.bean.SignStudent;
import com.yl.lovestudy.sales.bean.StudentCourseHour;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.popup.CancelSubscribeCoursePopup;
import com.yl.lovestudy.sales.popup.SureSubscribeCoursePopup;
import com.yl.lovestudy.widget.CenterLayoutManager;

import com.yl.lovestudy.utils.DateUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.sales.presenter.CourseDetailPresenterImpl;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.mvp.web.JsImageListener;

/**
 * The activity is its own CourseDetailView, so the presenter built in initPresenter reports
 * results straight back to the callbacks below.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailView {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_subscribe_people)
    public TextView tvSubscribePeople;
    @BindView(R.id.tv_course_time)
    public TextView tvCourseTime;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.tv_consume_class_hours)
    public TextView tvConsumeClassHours;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rv_teacher)
    public RecyclerView rvTeacher;
    @BindView(R.id.ll_teacher)
    public LinearLayout llTeacher;
    @BindView(R.id.rv_student)
    public RecyclerView rvStudent;
    @BindView(R.id.ll_student)
    public LinearLayout llStudent;
    @BindView(R.id.tv_sure_open_course)
    public TextView tvSureOpenCourse;
    @BindView(R.id.tv_cancel_open_course)
    public TextView tvCancelOpenCourse;
    @BindView(R.id.ll_monitor)
    public LinearLayout llMonitor;
    /**
     * The launch in initStudentList and the check in onActivityResult both read this field, so a
     * returned result is recognised only while the two see the same value.
     */
    public int requestCode = 250;
    /**
     * Assigned from the Intent in initView and read by nearly every other method, including
     * initData, which needs its course id.
     */
    public SubscribeCourse subscribeCourse;
    /**
     * Created only when the course has at least one teacher; otherwise it stays null.
     */
    public CourseTeacherAdapter teacherAdapter;
    /**
     * Created only on the non-student path of initStudentList, from the course's sign list.
     */
    public SignStudentAdapter studentAdapter;

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the view it calls back through onDetailLoaded,
        // onStudentsRefreshed and onStudentRemoved.
        presenter = new CourseDetailPresenterImpl(this);
    }

    /**
     * The WebView is display-only (not clickable or focusable, no zoom) with a transparent
     * background. JavaScript has to be on because the page built in loadDetailHtml runs a script
     * that calls the bridge registered here.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebView() {
        mWebView.setClickable(false);
        mWebView.setFocusable(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // The script in loadDetailHtml calls window.imagelistener.openImage, so this name must
        // stay in step with that script.
        mWebView.addJavascriptInterface(new JsImageListener(mContext), "imagelistener");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public void initData() {
        // The result comes back asynchronously through onDetailLoaded.
        presenter.loadCourseDetail(subscribeCourse.getCourseId());
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void initView() {
        // Every later step reads from this object, so it is assigned before anything else in
        // initView.
        subscribeCourse = (SubscribeCourse) getIntent().getSerializableExtra("bean");
        setTitle("详情");
        initWebView();

        String csDescs = subscribeCourse.getCsDescs();
        // The heading uses the description when it is non-empty and differs from the title, and
        // then shows the title on its own line. Otherwise only the title is shown and the separate
        // name line is hidden. For example, title "A" with description "A" or "" gives "•A" alone,
        // while title "A" with description "B" gives "•B" plus a line naming "A".
        if (subscribeCourse.getCourseTitle().equals(csDescs)) {
            tvName.setText("•" + subscribeCourse.getCourseTitle());
            tvCourseName.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(subscribeCourse.getCsDescs())) {
                tvName.setText("•" + subscribeCourse.getCourseTitle());
                tvCourseName.setVisibility(View.GONE);
            } else {
                tvName.setText("•" + subscribeCourse.getCsDescs());
                tvCourseName.setText("课程名称：" + subscribeCourse.getCourseTitle());
                tvCourseName.setVisibility(View.VISIBLE);
            }
        }

        // Shows sign count over quota; for example, 3 signed with a quota of 10 reads "(3/10)".
        tvSubscribePeople.setText(String.format("报名人数：(%d/%d)", subscribeCourse.getSignNum(), subscribeCourse.getQuota()));
        // cdate holds a date only, so a midnight time is appended before it is reformatted to
        // yyyy-MM-dd. Start and end are cut down to HH:mm, giving date, a space, then start~end.
        String coursetime = DateUtil.str2Str(subscribeCourse.getCdate() + " 00:00:00", "yyyy-MM-dd") + " " + DateUtil.str2Str(subscribeCourse.getStartTime(), "HH:mm") + "~" + DateUtil.str2Str(subscribeCourse.getEndTime(), "HH:mm");
        tvCourseTime.setText("课程时间：" + coursetime);
        // Formatted with the default locale's number format, which applies grouping and at most
        // three fraction digits.
        String coursehour = NumberFormat.getInstance().format(subscribeCourse.getConsumeClassHours());
        tvConsumeClassHours.setText("课程消耗课时：" + coursehour);

        initTeacherList();

        // For students, the submit button follows the subscribe state. States 1 and 4 disable it,
        // and 2 and 3 enable it. States 3 and 4 label it for cancelling and also set up the
        // monitor entry. Any other state leaves the button as the layout defines it.
        if (Config.getInstance().isStudent()) {
            int subsState = subscribeCourse.getSubscribeState();
            if (2 == subsState) {
                tvSubmit.setClickable(true);
                tvSubmit.setEnabled(true);
                tvSubmit.setBackgroundResource(R.drawable.radius_subscribe);
                tvSubmit.setText("我要预约");
            } else if (1 == subsState) {
                tvSubmit.setClickable(false);
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.radius_ffc2c2c2);
                tvSubmit.setText("我要预约");
            } else if (3 == subsState) {
                tvSubmit.setClickable(true);
                tvSubmit.setEnabled(true);
                tvSubmit.setBackgroundResource(R.drawable.radius_ff1c9c92);
                tvSubmit.setText("我要取消");
                initMonitorButton();
            } else if (4 == subsState) {
                tvSubmit.setClickable(false);
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.radius_ffc2c2c2);
                tvSubmit.setText("我要取消");
                initMonitorButton();
            }

            // The listener is attached for every state, but onSubmitClick acts only for states 2
            // and 3.
            tvSubmit.setOnClickListener(this::onSubmitClick);
        } else {
            // Non-students always get the monitor entry, subject to its time-window check.
            initMonitorButton();
        }

        llNext.setVisibility(View.VISIBLE);
        // false is passed to the adapter as its isAdd flag; for students this call only hides the
        // student section.
        initStudentList(false);

        if (Config.getInstance().isStudent()) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSureOpenCourse.setVisibility(View.GONE);
            tvCancelOpenCourse.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.GONE);

            if ("ing".equals(subscribeCourse.getIsValid())) {
                tvCancelOpenCourse.setBackgroundResource(R.drawable.radius_ffc2c2c2);
                tvSureOpenCourse.setVisibility(View.VISIBLE);
                tvCancelOpenCourse.setVisibility(View.VISIBLE);
            } else if ("y".equals(subscribeCourse.getIsValid())) {
                tvCancelOpenCourse.setBackgroundResource(R.drawable.radius_ff1c9c92);
                tvSureOpenCourse.setVisibility(View.GONE);
                tvCancelOpenCourse.setVisibility(View.VISIBLE);
            } else {
                tvSureOpenCourse.setVisibility(View.VISIBLE);
                tvCancelOpenCourse.setVisibility(View.GONE);
            }
        }

        // Attached for every role; for students both buttons are GONE, so these listeners cannot
        // fire.
        tvCancelOpenCourse.setOnClickListener(this::onCancelOpenClick);
        tvSureOpenCourse.setOnClickListener(this::onSureOpenClick);
    }

    private void onCancelOpenClick(View v) {
        showCancelOpenDialog();
    }

    /**
     * Asks for confirmation before closing the course. Only the confirm button has an action,
     * closeCourse; no cancel listener is passed.
     */
    public final void showCancelOpenDialog() {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定取消开课吗?", "取消", "确定", this::closeCourse, null, false)
                .show();
    }

    private void closeCourse() {
        // false asks the presenter to close the course; openCourse passes true for the same room.
        presenter.setCourseOpen(subscribeCourse.getRoomId(), false);
    }

    private void onSureOpenClick(View v) {
        showOpenDialog();
    }

    public final void showOpenDialog() {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定开课吗?", "取消", "确定", this::openCourse, null, false)
                .show();
    }

    private void openCourse() {
        presenter.setCourseOpen(subscribeCourse.getRoomId(), true);
    }

    /**
     * The monitor entry is shown only while the current time lies strictly between start and end,
     * both parsed as full timestamps. With start 09:00 and end 10:00, it is visible at 09:30 but
     * hidden at exactly 10:00, because after() is strict. The click listener is attached even when
     * the entry is hidden.
     */
    public final void initMonitorButton() {
        Date currentTime = new Date();
        Date beginTime = DateUtil.parse(subscribeCourse.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        Date endTime = DateUtil.parse(subscribeCourse.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        if (endTime.after(currentTime) && beginTime.before(currentTime)) {
            llMonitor.setVisibility(View.VISIBLE);
        } else {
            llMonitor.setVisibility(View.GONE);
        }
        llMonitor.setOnClickListener(this::openMonitor);
    }

    private void openMonitor(View v) {
        // The monitor screen receives the room id and a label made by joining cdate and the course
        // title with no separator.
        Intent intent = new Intent(mContext, CourseMonitorActivity.class);
        intent.putExtra("String1", subscribeCourse.getRoomId());
        intent.putExtra("String2", subscribeCourse.getCdate() + subscribeCourse.getCourseTitle());
        startActivity(intent);
    }

    // State 3: already subscribed, offer cancelling; state 2: open for subscription
    private void onSubmitClick(View v) {
        if (subscribeCourse.getSubscribeState() == 3) {
            showCancelSubscribePopup(subscribeCourse);
        } else if (subscribeCourse.getSubscribeState() == 2) {
            showSubscribePopup(subscribeCourse);
        }
    }

    private void onTeacherClick(BaseQuickAdapter adapter, View view, int pos) {
        // Reads the tapped teacher from the adapter's current data at the given position, then
        // shows loading before requesting that teacher's info by uuid and name.
        CourseTeacher teacher = teacherAdapter.getData().get(pos);
        showLoading();
        presenter.loadTeacherInfo(teacher.getUuid(), teacher.getName());
    }

    public final void initTeacherList() {
        List<CourseTeacher> teacherList = subscribeCourse.getAllTeachers();
        // A null or empty teacher list hides both the section and the list, and no adapter is
        // created.
        if (teacherList != null && teacherList.size() > 0) {
            llTeacher.setVisibility(View.VISIBLE);
            rvTeacher.setVisibility(View.VISIBLE);
            teacherAdapter = new CourseTeacherAdapter();
            // Teachers scroll in a single horizontal row.
            LinearLayoutManager layoutManager = new CenterLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvTeacher.setLayoutManager(layoutManager);
            rvTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setList(teacherList);
            teacherAdapter.setOnItemClickListener((adapter, view, position) -> onTeacherClick(adapter, view, position));
        } else {
            llTeacher.setVisibility(View.GONE);
            rvTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Students never see the list. For other users, a null sign list is replaced by an empty one
     * stored back on subscribeCourse, so the callbacks below can clear, add to and remove from it.
     */
    public final void initStudentList(boolean isAdd) {
        if (Config.getInstance().isStudent()) {
            llStudent.setVisibility(View.GONE);
        } else {
            if (subscribeCourse.getSignStudList() == null) {
                subscribeCourse.setSignStudList(new ArrayList<>());
            }
            llStudent.setVisibility(View.VISIBLE);
            studentAdapter = new SignStudentAdapter(mContext, subscribeCourse.getSignStudList(), isAdd);
            // Signed students are laid out four to a row.
            rvStudent.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            rvStudent.setAdapter(studentAdapter);
            studentAdapter.setListener(new SignStudentAdapter.StudentActionListener() {
                @Override
                public void onBookClick() {
                    // The selection screen's result returns to onActivityResult, which adds the
                    // chosen student through the presenter.
                    Intent intent = new Intent(getActivity(CourseDetailActivity.this), SelectStudentActivity.class);
                    startActivityForResult(intent, getRequestCode(CourseDetailActivity.this));
                }

                @Override
                public void onStudentClick(String id, int pos) {
                    // Tapping a student asks for confirmation before the reservation is cancelled.
                    showCancelReserveDialog(id, pos);
                }
            });

            rvStudent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onDetailLoaded(CourseManagement course) {
        // Only the course's description HTML is used from the loaded detail.
        loadDetailHtml(course.getDescsHtml());
    }

    // Wraps the course HTML in a page whose images open through the "imagelistener" JS bridge
    public void loadDetailHtml(String html) {
        // The CSS styles progress bars and stretches images to full width. On load, the script
        // gathers every img src into an array and stores each image's index on it; a click then
        // passes the clicked src, the whole array and the index to the bridge. For example, with
        // three images, tapping the second sends its src, all three srcs and 1.
        String page = "<html><head><style type=\"text/css\">progress{width:100%;height:1.2rem;border-radius:10px;overflow:hidden;}" +
                " progress::-webkit-progress-bar { background: #c2c2c2;}  progress::-webkit-progress-value {background: #13B5B1;} " +
                " img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style> " +
                "<script type=\"text/javascript\"> " +
                "function imageOnclick(){ var objs = document.getElementsByTagName(\"img\");var array=new Array(); for(var j=0;j<objs.length;j++){ array[j]=objs[j].src;}" +
                " for(var i=0;i<objs.length;i++){ objs[i].i=i;objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}}" +
                " window.onload = function(){ imageOnclick();}</script></head><body style=\"margin:10;\">" + html + "</body></html>";
        // A null base URL is given and the page is passed as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * The popup closes right after the request is made, without waiting for its result.
     */
    private void cancelSubscribe(SubscribeCourse subscribe, CancelSubscribeCoursePopup popup) {
        presenter.cancelSubscribeCourse(subscribe.getRoomId());
        popup.dismiss();
    }

    /**
     * The popup closes right after the request is made, without waiting for its result.
     */
    private void confirmSubscribe(SubscribeCourse subscribe, SureSubscribeCoursePopup popup) {
        presenter.confirmSubscribeCourse(subscribe.getRoomId());
        popup.dismiss();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onStudentsRefreshed(SubscribeCourse subscribe){
        // A null list from the server leaves the screen unchanged. Any exception is caught and
        // printed, so a failure here does not reach the caller.
        try {
            List<SignStudent> students = subscribe.getSignStudList();
            if(students != null){
                // The current list is emptied and refilled in place rather than replaced on
                // subscribeCourse, and the adapter is then notified.
                subscribeCourse.getSignStudList().clear();
                subscribeCourse.getSignStudList().addAll(students);

                studentAdapter.notifyDataSetChanged();

                // The sign count is recomputed from the list size so the header matches the grid;
                // for example, 5 students with a quota of 8 reads "(5/8)".
                subscribeCourse.setSignNum(subscribeCourse.getSignStudList().size());
                tvSubscribePeople.setText(String.format("报名人数：(%d/%d)", subscribeCourse.getSignNum(), subscribeCourse.getQuota()));
            }
        } catch (Exception e){e.printStackTrace();}
    }

    public final void showCancelReserveDialog(String id, int pos) {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定取消预约吗?", "取消", "确定", () -> removeStudent(id, pos), null, false)
                .show();
    }

    private void removeStudent(String id, int pos) {
        // Both id and pos are passed on so the presenter can return them to onStudentRemoved.
        presenter.cancelStudentSubscribe(id, pos);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onStudentRemoved(String id, int pos){
        try {
            // The entry is removed only if the student at pos still carries the given id. For
            // example, removing id "a" at position 2 does nothing if position 2 now holds "b": no
            // removal and no toast. A position out of range throws, and the catch below absorbs
            // it.
            SignStudent student = subscribeCourse.getSignStudList().get(pos);
            if(student != null && id.equals(student.getId())){
                subscribeCourse.getSignStudList().remove(student);

                studentAdapter.notifyDataSetChanged();

                subscribeCourse.setSignNum(subscribeCourse.getSignStudList().size());
                tvSubscribePeople.setText(String.format("报名人数：(%d/%d)", subscribeCourse.getSignNum(), subscribeCourse.getQuota()));

                showToast("取消成功！");
            }
        } catch (Exception e){e.printStackTrace();}
    }

    public final void showCancelSubscribePopup(SubscribeCourse subscribe) {
        // Unlike initView, this uses cdate as it arrives, without reformatting.
        String timeStr = subscribe.getCdate() + " " + DateUtil.str2Str(subscribe.getStartTime(), "HH:mm") + " ~ " + DateUtil.str2Str(subscribe.getEndTime(), "HH:mm");
        String peopleStr = subscribe.getSignNum() + "/" + subscribe.getQuota();
        StringBuffer sb = new StringBuffer();
        // The body is an HTML fragment split by <p/> tags, ending in a progress bar with max equal
        // to the quota and value equal to the sign count; a quota of 10 with 4 signed draws the
        // bar 40% full.
        sb.append("   •课程时间：").append(timeStr).append("<p/>")
                .append(String.format("   •报名人数：(%s)人", peopleStr)).append("<p/>")
                .append(String.format("<progress min=\"0\" max=\"%d\" value=\"%d\"></progress>", subscribe.getQuota(), subscribe.getSignNum()));

        CancelSubscribeCoursePopup popup = new CancelSubscribeCoursePopup(this, 0);
        popup.setTexts("取消预约课程 -- " + subscribe.getCourseTitle(), sb.toString(), null);
        popup.setCancelText("取消");
        popup.setConfirmText("确定");
        // Confirm sends the cancel request and closes the popup; the cancel button only closes it.
        popup.setListeners(() -> cancelSubscribe(subscribe, popup), () -> dismissCancelPopup(popup));

        popup.setHideCancel(false);
        // Back press does not dismiss the popup, but touching outside does. Because it is
        // destroyed on dismiss, each call builds a fresh popup.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    public final void showSubscribePopup(SubscribeCourse subscribe) {
        String timeStr = subscribe.getCdate() + " " + DateUtil.str2Str(subscribe.getStartTime(), "HH:mm") + " ~ " + DateUtil.str2Str(subscribe.getEndTime(), "HH:mm");
        String peopleStr = subscribe.getSignNum() + "/" + subscribe.getQuota();
        StringBuffer sb = new StringBuffer();
        sb.append("   •课程时间：").append(timeStr);
        sb.append("<p/>");
        sb.append(String.format("   •报名人数：(%s)人", peopleStr));
        sb.append("<p/>");
        sb.append(String.format("<progress min=\"0\" max=\"%d\" value=\"%d\"></progress>", subscribe.getQuota(), subscribe.getSignNum()));
        // When status is "y", an extra paragraph of notice text is appended below the progress
        // bar.
        if ("y".equals(subscribe.getStatus())) {
            sb.append("<p/>");
            sb.append("当前课程已确认开课，预约后即可参与，不再发送开课短信通知");
        }
        SureSubscribeCoursePopup popup = new SureSubscribeCoursePopup(this, 0);
        popup.setTexts("预约课程 -- " + subscribe.getCourseTitle(), sb.toString(), null);
        popup.setCancelText("取消");
        popup.setConfirmText("确定");
        // Confirm sends the subscribe request and closes the popup; the cancel button only closes
        // it.
        popup.setListeners(() -> confirmSubscribe(subscribe, popup), () -> dismissSurePopup(popup));
        popup.setHideCancel(false);
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method acts only when the result is OK, has data, and answers this activity's own
        // request code. The chosen StudentCourseHour is read from the "bean" extra and added to
        // this course's room by uuid.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                StudentCourseHour student = (StudentCourseHour) data.getSerializableExtra("bean");
                if (student != null) {
                    presenter.addStudent(student.getUuid(), subscribeCourse.getRoomId());
                }
            }
        }
    }

    public static void dismissCancelPopup(CancelSubscribeCoursePopup popup) {
        popup.dismiss();
    }

    public static void dismissSurePopup(SureSubscribeCoursePopup popup) {
        popup.dismiss();
    }

    /**
     * Opens the same confirmation as tapping a signed student in the grid.
     */
    public static void removeStudentFromList(CourseDetailActivity activity, String id, int pos) {
        activity.showCancelReserveDialog(id, pos);
    }

    /**
     * Used by the anonymous listener in initStudentList to reach this activity's context and
     * request code.
     */
    public static Activity getActivity(CourseDetailActivity activity) {
        return activity.mContext;
    }

    public static int getRequestCode(CourseDetailActivity activity) {
        return activity.requestCode;
    }
}
