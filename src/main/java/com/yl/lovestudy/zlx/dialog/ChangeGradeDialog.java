/*
 * Builds and controls a full-screen dialog, anchored to the right edge, that shows fixed grade
 * entries and a copy of the supplied book editions in two TvRecyclerViews. The constructor
 * inflates the layout, fills both lists and sets up the window before it sets the content view.
 * Callers then register a GradeChangeListener and use showDialog, isShowing and dismissDialog.
 */
package com.yl.lovestudy.zlx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.zlx.adapter.ChangeBookVersionAdapter;
import com.yl.lovestudy.zlx.adapter.ChangeGradeAdapter;
import com.yl.lovestudy.zlx.bean.BookEditions;
import com.yl.lovestudy.zlx.bean.Grade;

import java.util.ArrayList;
import java.util.List;

public class ChangeGradeDialog {

    private Dialog dialog;
    private Activity mActivity;
    protected TvRecyclerView rv;
    protected TextView tv_submit;
    private GradeChangeListener mGradeChangeListener;

    protected TvRecyclerView rvVersion;//书籍版本

    private List<Grade> mGradeData = new ArrayList<>();//年级数据
    private List<BookEditions> mBookEditionsList = new ArrayList<>();//书籍版本

    /**
     * A null bookEditionsList leaves the version list empty; otherwise its entries are copied into
     * mBookEditionsList, so later additions to the caller's list do not reach the dialog.
     */
    public ChangeGradeDialog(Activity context, List<BookEditions> bookEditionsList) {
        mActivity = context;
        dialog = new Dialog(mActivity, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.zlx_dialog_change_grade, null);
        rv = contentView.findViewById(R.id.rv);
        tv_submit = contentView.findViewById(R.id.tv_submit);
        rvVersion = contentView.findViewById(R.id.rvVersion);

        if (bookEditionsList != null) {
            mBookEditionsList.clear();
            mBookEditionsList.addAll(bookEditionsList);
        }

        // initView uses rv, rvVersion and tv_submit, so it must run after the findViewById calls
        // above.
        initView();
        initWindow();
        dialog.setContentView(contentView);
        //设置点击dialog外部消失
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setGradeChangeListener(GradeChangeListener gradeChangeListener) {
        this.mGradeChangeListener = gradeChangeListener;
    }

    /**
     * Right gravity, zero decor padding and MATCH_PARENT width and height make the dialog cover
     * the screen, and FLAG_FULLSCREEN hides the status bar.
     */
    private void initWindow() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);  // 消除边距
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Appends eleven fixed entries in display order: two section labels with id "0", each followed
     * by its grades with id "1" or "2". Each call appends another eleven entries, because
     * mGradeData is not cleared.
     */
    public void initView() {
        mGradeData.add(new Grade("0", "小学"));
        mGradeData.add(new Grade("1", "一年级"));
        mGradeData.add(new Grade("1", "二年级"));
        mGradeData.add(new Grade("1", "三年级"));
        mGradeData.add(new Grade("1", "四年级"));
        mGradeData.add(new Grade("1", "五年级"));
        mGradeData.add(new Grade("1", "六年级"));
        mGradeData.add(new Grade("0", "初中"));
        mGradeData.add(new Grade("2", "七年级"));
        mGradeData.add(new Grade("2", "八年级"));
        mGradeData.add(new Grade("2", "九年级"));

        ChangeGradeAdapter gradeAdapter = new ChangeGradeAdapter(mActivity, mGradeData);
        rv.setAdapter(gradeAdapter);

        //书籍版本
        ChangeBookVersionAdapter changeBookVersionAdapter = new ChangeBookVersionAdapter(mActivity, mBookEditionsList);
        rvVersion.setAdapter(changeBookVersionAdapter);

        // The listener is read at click time, so one set later through setGradeChangeListener
        // still gets the call. With no listener set, the click does nothing, and no selection is
        // passed along.
        tv_submit.setOnClickListener(v -> {
            if (mGradeChangeListener != null) {
                mGradeChangeListener.OnGradeChangeListener();
            }
        });
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is showing, so calling this again has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface GradeChangeListener {
        void OnGradeChangeListener();
    }
}
