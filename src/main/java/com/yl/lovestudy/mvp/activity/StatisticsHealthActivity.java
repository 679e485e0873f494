/*
 * Shows the day's health check-in summary: three counters and one RecyclerView that switches
 * between a per-teacher or per-class breakdown and a statistics list. initView asks the presenter
 * for both data sets. The results come back through showStatistics and showStatisticsList, which
 * build adapters and store the data in fields. The userType field is the shared state: the radio
 * group rewrites it and reloads, and the top layout and btn_student clicks read it to choose a
 * target screen or adapter. The two tab buttons only restyle themselves and swap which stored
 * adapter rv shows, without loading anything.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.HealthClassAdapter;
import com.yl.lovestudy.adapter.HealthStatisticsListAdapter;
import com.yl.lovestudy.adapter.HealthTeacherAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.HealthStatistics;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.widget.MyRadioButton;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

import com.yl.lovestudy.mvp.contract.StatisticsHealthContract;

import com.yl.lovestudy.mvp.presenter.StatisticsHealthPresenter;

public class StatisticsHealthActivity extends BaseActivity<StatisticsHealthPresenter> implements StatisticsHealthContract.View {
    @BindView(R.id.data)
    public TextView data;
    @BindView(R.id.text_all)
    public TextView textAll;
    @BindView(R.id.text_done)
    public TextView textDone;
    @BindView(R.id.text_nodo)
    public TextView textNodo;
    @BindView(R.id.btn_statistics)
    public TextView btnStatistics;
    @BindView(R.id.btn_student)
    public TextView btnStudent;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.chose_type)
    public RadioGroup choseType;
    @BindView(R.id.rb_teacher)
    public MyRadioButton rbTeacher;
    @BindView(R.id.rb_student)
    public MyRadioButton rbStudent;
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R.id.tab)
    public LinearLayout tab;

    /**
     * Kept in a field but used only to give rv a vertical linear layout.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Holds either "teacher" or "student". It starts as teacher, which is the type the first
     * loadStatistics call in initView asks for.
     */
    public String userType = "teacher";

    /**
     * Holds the last count passed to showStatistics and stays null until the first call, which is
     * why btn_student checks it before reading its list.
     */
    public PeopleHealthCount healthCount;
    public List<HealthStatistics> statisticsList;
    /**
     * Rebuilt on each showStatistics call for the matching type. Each call replaces only one of
     * teacherAdapter and classAdapter, and the other keeps its previous instance or null.
     */
    public HealthTeacherAdapter teacherAdapter;
    public HealthClassAdapter classAdapter;
    /**
     * Built by showStatisticsList and attached again when btn_statistics is tapped.
     */
    public HealthStatisticsListAdapter statisticsListAdapter;


    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setTitle("健康统计");
        // Keeps rv from taking focus when it is laid out.
        rv.setFocusable(false);
        rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        // The header label ends with today's date, formatted as yyyy-MM-dd inside parentheses.
        data.setText("员工每日健康打卡(" + DateUtil.getTimeStr("yyyy-MM-dd") + ")");

        // Both loads start here. The false flag on the statistics load differs from the true flag
        // used when the radio selection changes.
        presenter.loadHealthCount();
        presenter.loadStatistics(userType, false);

        // The listener is attached after the initial loads. Each later selection change reloads
        // the statistics with refresh set to true.
        choseType.setOnCheckedChangeListener((group, checkedId) -> onChoseTypeChanged(group, checkedId));
    }

    /**
     * Chooses by the text of the checked button rather than by checkedId, so the outcome depends
     * on the button labels.
     */
    private void onChoseTypeChanged(RadioGroup group, int checkedId){
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        String label= radioButton.getText().toString();
        // Only the exact teacher label selects teacher; any other label, including the student
        // button's, falls through to student.
        if ("老师".equals(label)){
            userType="teacher";
        }else{
            userType="student";
        }
        presenter.loadStatistics(userType, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_health;
    }

    @Override
    public void createPresenter() {
        presenter = new StatisticsHealthPresenter(this);
    }

    /**
     * Updates the three counters and caches count. For count 30 and sum 25 the texts read 30, 25
     * and 5, and a sum above count would show a negative pending number.
     */
    @Override
    public void showStatistics(PeopleHealthCount count, boolean refresh, String type) {
        textAll.setText(String.valueOf(count.getCount()));
        textDone.setText(String.valueOf(count.getSum()));
        textNodo.setText(String.valueOf(count.getCount() - count.getSum()));

        healthCount = count;
        // Only "teacher" and "student" build an adapter. Any other type updates the counters and
        // healthCount but leaves both adapters as they were.
        if (type.equals("teacher")) {
            teacherAdapter = new HealthTeacherAdapter(mContext, healthCount.getList());
            teacherAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Uses the count captured by this call, so the uuid comes from the clicked row
                    // in that list; type is forwarded to the detail screen too.
                    Intent intent = new Intent(getTeacherHostActivity(StatisticsHealthActivity.this), MyEveryDayHealthActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("uuid", count.getList().get(position).getUuid());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else if (type.equals("student")) {
            classAdapter = new HealthClassAdapter(mContext, healthCount.getList());
            classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getStudentHostActivity(StatisticsHealthActivity.this), ClassStatueActivity.class);
                    // Unlike the teacher branch, this reads the healthCount field at click time,
                    // so a later showStatistics call changes which list the position indexes into.
                    intent.putExtra("class_code", getHealthCount(StatisticsHealthActivity.this).getList().get(position).getClassCode());
                    intent.putExtra("class_name", getHealthCount(StatisticsHealthActivity.this).getList().get(position).getClassName());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

        // Without refresh the new adapter is only stored, and it reaches rv later through a
        // btn_student click.
        if (refresh) {
            // Visibility follows the healthCount list shown by the teacher/class adapter.
            if (healthCount.getList() != null && healthCount.getList().size() > 0) {
                if (type.equals("teacher")) {
                    rv.setAdapter(teacherAdapter);
                } else if (type.equals("student")) {
                    rv.setAdapter(classAdapter);
                }
                rv.setVisibility(View.VISIBLE);
            } else {
                // An empty or null list hides rv but leaves its previous adapter attached.
                rv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list adapter and attaches it at once, whichever tab is active, and hides rv
     * when the list is empty.
     */
    @Override
    public void showStatisticsList(List<HealthStatistics> statistics) {
        this.statisticsList = statistics;
        statisticsListAdapter = new HealthStatisticsListAdapter(mContext, statistics);
        rv.setAdapter(statisticsListAdapter);

        if (statisticsList.size() > 0) {
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Both helpers return the same mContext; the click listeners use them to get an Activity for
     * building their Intents.
     */
    public static Activity getTeacherHostActivity(StatisticsHealthActivity activity) {
        return activity.mContext;
    }

    public static Activity getStudentHostActivity(StatisticsHealthActivity activity) {
        return activity.mContext;
    }

    /**
     * Gives the class listener the current healthCount field rather than a value captured when the
     * listener was created.
     */
    public static PeopleHealthCount getHealthCount(StatisticsHealthActivity activity) {
        return activity.healthCount;
    }

    /**
     * One handler serves the three bound clicks. btn_statistics and btn_student restyle themselves
     * as a pair, so only one of them looks selected at a time.
     */
    @OnClick({R.id.btn_statistics, R.id.btn_student,R.id.layout_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full teacher or class list depending on userType, and any other value
            // starts nothing.
            case R.id.layout_top:
                if(userType.equals("teacher")){
                    startActivity(new Intent(mContext,TeacherHealthListActivity.class));
                }else if(userType.equals("student")){
                    startActivity(new Intent(mContext, ClassHealthListActivity.class));
                }
                break;
            case R.id.btn_statistics:
                btnStatistics.setBackgroundResource(R.drawable.btn_white_2_orange);
                btnStatistics.setTextColor(getResources().getColor(R.color.theme_color));
                btnStudent.setBackgroundResource(R.color.sale_expanded_title);
                btnStudent.setTextColor(getResources().getColor(R.color.main_black));

                // This may attach null if showStatisticsList has not run yet, in which case the
                // check below hides rv.
                rv.setAdapter(statisticsListAdapter);
                choseType.setVisibility(View.GONE);

                if (statisticsList != null && statisticsList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_student:
                btnStatistics.setBackgroundResource(R.color.sale_expanded_title);
                btnStatistics.setTextColor(getResources().getColor(R.color.main_black));
                btnStudent.setBackgroundResource(R.drawable.btn_white_2_orange);
                btnStudent.setTextColor(getResources().getColor(R.color.theme_color));

                // Reattaches the adapter that matches the current userType.
                rv.setAdapter("student".equals(userType) ? classAdapter : teacherAdapter);
                choseType.setVisibility(View.VISIBLE);

                // healthCount is checked for null because btn_student can be tapped before the
                // first showStatistics call.
                if (healthCount != null && healthCount.getList() != null && healthCount.getList().size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.GONE);
                }
                break;
        }
    }
}
