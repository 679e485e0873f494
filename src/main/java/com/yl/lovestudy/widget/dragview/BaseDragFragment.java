/*
 * Base page for the drag-to-close pager. Subclasses supply the layout, the views and the data
 * loading. onCreateView runs them in a fixed order: inflate, bind with ButterKnife, record the
 * activity, initViews, give the presenter its context, initListeners, onLayoutReady, then
 * loadData, either at once or lazily. A lazy load waits until the view exists and the page is
 * visible to the user, then runs once. Toasts, navigation and a progress dialog are also provided;
 * the dialog is reused until onStop drops it.
 */
package com.yl.lovestudy.widget.dragview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yl.lovestudy.base.mvp.APresenter;

import com.yl.lovestudy.utils.ToastUtils;

public abstract class BaseDragFragment<P extends APresenter> extends Fragment implements DialogInterface.OnCancelListener {
    public Activity activity;

    public View rootView;

    public Unbinder unbinder;

    public ProgressDialog progressDialog;

    public Object data;

    public P presenter;

    /**
     * Both this flag and viewCreated must be true for a lazy load; lazyLoadIfReady clears both
     * afterwards, so the load does not repeat until they are set again.
     */
    public boolean visibleToUser = false;

    public boolean viewCreated = false;

    //是否需要懒加载
    public boolean needLazyLoad() {
        // Returning false makes onCreateView load at once; a subclass returns true to defer
        // loading until the page is visible.
        return false;
    }

    private void lazyLoadIfReady() {
        if (visibleToUser && viewCreated && needLazyLoad()) {
            loadData();
            visibleToUser = false;
            viewCreated = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoadIfReady();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public void showToast(String message) {
        // Null or empty messages are dropped without a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(activity,message);
    }

    public void showToastRes(@StringRes int res) {
        // Depends on activity, which is only set in onCreateView.
        ToastUtils.show(activity,activity.getString(res));
    }


    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public void initListeners() {
    }

    public abstract void onLayoutReady();

    public abstract void loadData();

    public abstract void onDragStateChanged(int dragState);

    public abstract void onPageShown();

    //用于缩放,获取相应的view
    public abstract View getScaleView();

    public void finishHost() {
        activity.finish();
    }


    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The page as its presenter's view: toasts, screens and the progress dialog.
     */
    public void toast(int resId) {
        showToastRes(resId);
    }

    public void toast(String msg) {
        showToast(msg);
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void gotoActivityAndFinish(Intent intent) {
        startActivity(intent);
        finishHost();
    }

    public void finishActivity() {
        finishHost();
    }

    public void showDialog() {
        showProgressDialog("");
    }

    public void showDialog(String msg) {
        showProgressDialog(msg);
    }

    public void showProgressDialog(String message) {
        // The dialog is built once, with this fragment as its cancel listener; calling again while
        // it is open only changes the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setOnCancelListener(this);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public String positionKey = "position";

    public int position = 0;

    /**
     * Stores the position in a new arguments bundle, replacing any earlier one, so onCreate can
     * read it back.
     */
    public void setPosition(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(positionKey, position);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments getArguments() returns null; the exception is caught and position
        // stays 0.
        try {
            position = getArguments().getInt(positionKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The one-shot listener calls onLayoutReady after the first layout pass, when sizes are
        // known; it is also called directly further down, so subclasses receive it twice.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                onLayoutReady();
            }
        });
        unbinder = ButterKnife.bind(this, rootView);

        activity = getActivity();
        initViews();
        // The presenter only gets its context here if initViews or earlier code created it.
        if (presenter != null) {
            presenter.mContext = activity;
        }
        initListeners();

        onLayoutReady();
        if (needLazyLoad()) {
            viewCreated = true;
            lazyLoadIfReady();
        } else {
            loadData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is released and nulled along with the view.
            presenter.onDestroy();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed and dropped on stop, so the next showProgressDialog builds a new
        // one.
        dismissDialog();
        progressDialog = null;

        if (presenter != null) {
            presenter.onStop();
        }
    }
}
