/*
 * Shows a full-screen dialog listing children in a RecyclerView and forwards the child the user
 * picks to an optional listener. The constructor builds the whole dialog at once, so the list is
 * fixed when it is created; showDialog, isShowing and dismissDialog then drive it. The code here
 * does not close the dialog on a pick, so the caller must dismiss it.
 */
package com.yl.lovestudy.mvp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ChangeChildrenAdapter;
import com.yl.lovestudy.bean.Child;

import java.util.List;

public class ChangeChildrenDialog {
    private Activity mActivity;
    private List<Child> mDatas;
    private Dialog dialog;

    private ChildrenChangeListener mChildrenChangeListener;

    public void setChildrenChangeListener(ChildrenChangeListener mChildrenChangeListener) {
        this.mChildrenChangeListener = mChildrenChangeListener;
    }

    /**
     * Inflates with a null parent, so the layout root's own params are dropped; initView and
     * initWindow both run before setContentView, and setCanceledOnTouchOutside lets a tap outside
     * close it.
     */
    public ChangeChildrenDialog(Activity activity, List<Child> datas) {
        this.mActivity = activity;
        this.mDatas = datas;
        dialog = new Dialog(mActivity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_changechildren, null);
        initView(view);
        initWindow();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置dialog
     */
    private void initWindow() {
        // Assumes getWindow is non-null; the full-screen flag, zero decor padding and MATCH_PARENT
        // width and height make the dialog cover the whole screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void initView(View view) {
        ChangeChildrenAdapter childrenAdapter = new ChangeChildrenAdapter(mActivity, mDatas);
        // The listener field is read at click time, so one set after construction still receives
        // picks; with none set, a pick is ignored.
        childrenAdapter.setChildrenChangeListener(child -> {
            if (mChildrenChangeListener != null) {
                mChildrenChangeListener.OnChildrenChangeListener(child);
            }
        });

        RecyclerView mRv = view.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(childrenAdapter);

    }

    /**
     * 显示
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    /**
     * 关闭
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ChildrenChangeListener {
        void OnChildrenChangeListener(Child child);
    }

}
