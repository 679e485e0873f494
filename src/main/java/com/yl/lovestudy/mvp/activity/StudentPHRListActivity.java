/*
 * Shows a paged list of student health records, one row per record with avatar, name, height,
 * weight, remark and measure time. The activity registers on the default EventBus while creating
 * its presenter and unregisters in onDestroy, so a RefreshEvent2 posted while it lives calls
 * getPageData(true) on the main thread. The presenter is built with the "String3" extra, or null
 * when there is no intent. The adapter is given the list the presenter returns from getDataList,
 * so rows come from the presenter's data. The menu action calls the presenter's getRecord.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.StudentPHR;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.StudentPHRListContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.StudentPHRListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.RefreshEvent2;

public class StudentPHRListActivity extends BaseListActivity<StudentPHRListContract.Presenter>
  implements StudentPHRListContract.View {

  @Override public void createPresenter() {
    // Registration here is paired with the unregister in onDestroy; without the pair the activity
    // either never hears RefreshEvent2 or stays subscribed after it dies.
    EventBus.getDefault().register(this);
    Intent intent = getIntent();
    String complaintId = null;
    if(intent != null) {
      // Passed to the presenter as complaintId; it stays null when the activity has no intent or
      // the extra is missing.
      complaintId = intent.getStringExtra("String3");
    }
    presenter = new StudentPHRListPresenter(this, complaintId);
  }

  @Override public void showStudentList(List<ClassStudent> checkedStudents) {
    collectStudentIds(checkedStudents);
  }

  @Override public MultiItemTypeAdapter createAdapter() {
    return new StudentPHRAdapter(this, R.layout.item_student_phr,
      presenter.getDataList());
  }

  @Override public void initView() {
    setTitle("健康档案");
  }

  @Override public void onDestroy() {
    // Unregistering before super.onDestroy stops events from reaching an activity that is being
    // torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override public void onMenuClicked() {
    presenter.getRecord();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefreshEvent2 event) {
    if(event != null) {
      // Any non-null event triggers the reload; nothing inside the event is read.
      presenter.getPageData(true);
    }
  }

  public final void collectStudentIds(List<ClassStudent> studentList) {
    // Hides the soft keyboard, then gathers each student's id in list order; studentList must not
    // be null, since the for-each loop reads it directly.
    KeyBoardUtils.closeSoftInput(this);
    List<String> students = new ArrayList<>();
    for(ClassStudent classStudent : studentList) {
      students.add(classStudent.getStudentId());
    }
  }

  /**
   * A record was deleted; the list reloads itself.
   */
  @Override public void deleteSuccess() {
    toast("删除成功");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_list_with_title;
  }

  public class StudentPHRAdapter extends CommonAdapter<StudentPHR> {

    public StudentPHRAdapter(Context context, int layoutId, List<StudentPHR> datas) {
      super(context, layoutId, datas);
    }

    @Override public void convert(ViewHolder holder, StudentPHR phr, int position) {
      String avatar = phr.getAvatar();
      // Only a non-empty avatar path is loaded, and it is prefixed with Constant.getBaseUrl().
      if(!StringUtil.isEmpty(avatar)) {
        ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + avatar,
          R.drawable.phr_avatar_default, holder.<ImageView>getView(R.id.iv_phr_avatar));
      }
      // Name, height and weight are given fixed Chinese wording and units; the remark is set
      // unchanged.
      holder.setText(R.id.tv_phr_name, phr.getName() + "的健康档案")
        .setText(R.id.tv_phr_height, "身高: " + phr.getHeight() + " cm")
        .setText(R.id.tv_phr_weight, "体重: " + phr.getWeight() + " kg")
        .setText(R.id.tv_phr_remark, phr.getRemark());

      String measureTime = phr.getMeasureTime();
      // Values longer than ten characters are cut to characters 0 to 9, so a 19-character value
      // shows only its first ten; shorter or empty values are shown whole.
      if(!TextUtils.isEmpty(measureTime) && measureTime.length() > 10) {
        holder.setText(R.id.tv_time, "测量时间: " + measureTime.substring(0, 10));
      } else {
        holder.setText(R.id.tv_time, "测量时间: " + measureTime);
      }
    }
  }
}
