/*
 * Inflates its layout once, binds views with ButterKnife and runs the subclass hooks in a fixed
 * order: initViews, then initPages, then initData, then data loading. Loading is either immediate
 * or lazy. In lazy mode loadData waits until the view is built and the fragment has been reported
 * visible, whichever of the two comes last. On stop it dismisses any loading popup and tells the
 * presenter; on destroy it releases the presenter and the view bindings.
 */
package com.yl.lovestudy.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.impl.LoadingPopupView;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * 基本的Fragment
 */
public abstract class BaseVFragment<P extends APresenter> extends Fragment implements DialogInterface.OnCancelListener{

    public Activity activity;
    public P presenter;
    public View rootView;
    public Unbinder unbinder;
    public LoadingPopupView loadingPopup;
    public boolean userVisible = false;
    public boolean ready = false;

    /**
     * 是否执行懒加载
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 获取该界面的布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initViews();

    /**
     * 初始化页面
     */
    public void initPages() {
    }

    /**
     * 读取界面数据（如果是懒加载，在界面可见后被调用）
     */
    public abstract void loadData();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a later onCreateView returns it without inflating, binding
        // or running any setup hook again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            activity = getActivity();
            initViews();
            // The presenter gets the activity only after initViews, so initViews cannot rely on
            // presenter.mContext.
            if (presenter != null)
                presenter.mContext = activity;
            initPages();
            initData();
            if (isLazyLoad()) {
                ready = true;
                tryLoadData();
            } else {
                loadData();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Runs loadData at most once per inflation, because both flags are cleared after loading and
     * ready is only set again in onCreateView. Example: the visibility hint arrives first, so
     * userVisible is true but ready is false and nothing happens; onCreateView then sets ready and
     * this call loads.
     */
    public final void tryLoadData() {
        if (userVisible && ready && isLazyLoad()) {
            loadData();
            userVisible = false;
            ready = false;
        }
    }
}
