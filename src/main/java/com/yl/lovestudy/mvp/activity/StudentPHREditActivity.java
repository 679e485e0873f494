/*
 * Collects a child's health record (height, temperature, weight, time and the chosen student) in a
 * form and submits it through the presenter. The studentPHR object is filled in two steps:
 * fillStudentInfo writes name, class and student id after SelectStudentActivity2 returns, and
 * saveRecord writes the measurement fields when the menu is tapped. The time field is set only
 * through a date-time picker. The name field opens the student picker unless nameLocked is true.
 */
package com.yl.lovestudy.mvp.activity;

import com.lxj.xpopupext.listener.TimePickerListener;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ClassStudent.ChildrenBean;
import com.yl.lovestudy.bean.StudentPHR;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.utils.KeyBoardUtils;
import com.yl.lovestudy.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.mvp.contract.StudentPHREditContract;

import com.yl.lovestudy.mvp.presenter.StudentPHREditPresenter;

public class StudentPHREditActivity extends BaseActivity<StudentPHREditPresenter> implements StudentPHREditContract.View {

    /**
     * Request code for SelectStudentActivity2. onActivityResult matches against it.
     */
    public static int selectStudentRequestCode = 1;


    @BindView(R.id.etg_stature)
    public YLEditTextGroup etgStature;
    @BindView(R.id.etg_temperature)
    public YLEditTextGroup etgTemperature;
    @BindView(R.id.etg_weight)
    public YLEditTextGroup etgWeight;
    @BindView(R.id.etg_ctime)
    public YLTextViewGroup etgCtime;
    @BindView(R.id.tvg_name)
    public YLTextViewGroup tvgName;

    /**
     * Accumulates values from both the picker result and the save, and starts empty with the
     * activity.
     */
    public StudentPHR studentPHR = new StudentPHR();
    /**
     * When true, tapping the name field shows a toast instead of opening the student picker.
     */
    public boolean nameLocked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_phr_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("添加宝宝健康档案");
        setMenuText("提交");
    }

    @Override
    public void createPresenter() {
        this.presenter = new StudentPHREditPresenter(this);
    }

    /**
     * Copies each field's text as entered, with no validation or parsing, and sends the whole
     * record, whose student fields stay unset if no student was chosen.
     */
    public final void saveRecord() {
        studentPHR.setStature(etgStature.getTextRight());
        studentPHR.setTemperature(etgTemperature.getTextRight());
        studentPHR.setWeight(etgWeight.getTextRight());
        studentPHR.setCtime(etgCtime.getTextRight());
        // Copies the record's own id into recordId just before sending.
        studentPHR.setRecordId(studentPHR.getId());
        presenter.editPHR(studentPHR);
    }

    public final void showDateTimePicker() {
        // Hides the keyboard first so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The range runs from twenty years back to now, with now as the default, so future times
        // cannot be chosen.
        startDate.add(Calendar.YEAR, -20);

        TimePickerPopup datePickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Minute precision matches the YMDHM mode, and saveRecord later reads this
                        // string as ctime.
                        String time = DateUtil.format(date, "yyyy-MM-dd HH:mm");
                        etgCtime.setTextRight(time);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }

                });
        new XPopup.Builder(mContext)
                .asCustom(datePickerPopup)
                .show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored, leaving the current student
        // unchanged.
        if (requestCode == selectStudentRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first child of the returned list is used, and a null or empty list
                // changes nothing.
                List<ChildrenBean> ll = (List<ChildrenBean>) data.getSerializableExtra("bean");
                if (ll != null && ll.size() != 0) {
                    fillStudentInfo(ll.get(0));
                }
            }
        }
    }

    /**
     * Writes the same name to the label and the record, plus the class and student ids.
     */
    public final void fillStudentInfo(ChildrenBean bean) {
        tvgName.setTextRight(bean.getText());
        studentPHR.setName(bean.getText());
        studentPHR.setClassId(bean.getClass_id());
        studentPHR.setStudentId(bean.getId());
    }

    /**
     * The menu text set in initView triggers a save on tap.
     */
    @Override
    public void onMenuClicked() {
        saveRecord();
    }

    @OnClick({R.id.etg_ctime,R.id.tvg_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etg_ctime:
                showDateTimePicker();
                break;
            case R.id.tvg_name:
                // The name can change only through the picker result, and while nameLocked is true
                // the picker cannot open.
                if (nameLocked){
                    showToast("宝宝姓名无法修改");
                }else{
                    Intent intent = new Intent(StudentPHREditActivity.this, SelectStudentActivity2.class);
                    // Passes the boolean1 extra as true and waits for the result under
                    // selectStudentRequestCode.
                    intent.putExtra("boolean1", true);
                    startActivityForResult(intent, selectStudentRequestCode);
                }
                break;
        }
    }
}
