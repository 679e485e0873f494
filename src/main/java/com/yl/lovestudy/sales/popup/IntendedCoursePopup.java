/*
 * Bottom sheet that lists CourseManagement entries in a two-column staggered grid and closes from
 * either of its two buttons. The constructor only keeps the list. onCreate finds the views,
 * attaches a SurveyCourseAdapter, fills it with that list and then wires the close and confirm
 * clicks. Confirm runs the listener set through setListener, if there is one, before dismissing.
 * The popup itself reads nothing back from the adapter.
 */
package com.yl.lovestudy.sales.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.adapter.SurveyCourseAdapter;
import com.yl.lovestudy.sales.bean.CourseManagement;

import java.util.List;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * @function 意向课程 列表 选择后提交
 */
public class IntendedCoursePopup extends BottomPopupView {

    /**
     * Stays null until setListener is called, and onConfirmClick checks for that.
     */
    public OnConfirmListener listener;
    public RecyclerView recyclerView;
    public ImageView closeImage;
    public SurveyCourseAdapter surveyAdapter;
    public Button confirmButton;
    /**
     * Handed to the adapter once in onCreate, so reassigning this field later does not refill a
     * grid that is already built.
     */
    public List<CourseManagement> courses;


    public IntendedCoursePopup(@NonNull Context context, List<CourseManagement> courses) {
        super(context);
        // Held until onCreate() hands it to the adapter.
        this.courses = courses;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_intended_course;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These ids must exist in popup_intended_course, or findViewById returns null and the
        // calls below throw.
        recyclerView = findViewById(R.id.recyclerView);
        closeImage = findViewById(R.id.iv_close);
        confirmButton = findViewById(R.id.btn_confirm);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        surveyAdapter = new SurveyCourseAdapter();
        recyclerView.setAdapter(surveyAdapter);
        // The adapter is attached first and then filled from the list given to the constructor.
        surveyAdapter.setList(courses);

        // Both clicks go to the private handlers below.
        closeImage.setOnClickListener((View view) -> onCloseClick(view));
        confirmButton.setOnClickListener((View view) -> onConfirmClick(view));
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 70% of the screen height, cut down by the int cast: 2000 gives 1400,
        // 1001 gives 700.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * Closing dismisses without notifying the listener.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The listener is optional; the popup is dismissed after onConfirm either way.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * Can be set before or after showing, because the field is only read when confirm is tapped.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
