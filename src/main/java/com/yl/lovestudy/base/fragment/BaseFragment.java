package com.yl.lovestudy.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base page of a screen, the counterpart of BaseActivity: binds its views, creates its presenter
 * in initMVP, then runs initUI, initView and initData; dialogs and toasts go through its activity.
 */
public abstract class BaseFragment<P extends APresenter> extends Fragment implements IView {
    protected P mPresenter;
    protected Activity mActivity;
    /**
     * The presenter and the screen as the other versions' pages name them: initPresenter or
     * createPresenter sets presenter, which is also mPresenter.
     */
    public P presenter;
    protected Context context;
    private Unbinder mUnbinder;
    private final CompositeDisposable mRxBus = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        context = mActivity;
        mUnbinder = ButterKnife.bind(this, view);
        initMVP();
        if (mPresenter == null) {
            mPresenter = presenter;
        }
        if (mPresenter != null) {
            mPresenter.mContext = mActivity;
        }
        initUI();
        initView();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxBus.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Main pages create mPresenter here; the other versions' pages set presenter in initPresenter
     * or createPresenter instead.
     */
    protected void initMVP() {
        initPresenter();
        createPresenter();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initUI() {
    }

    protected abstract void initView();

    /**
     * The page's data; the other versions' pages load theirs in initView.
     */
    protected void initData() {
    }

    /**
     * Loads the page again (initData) whenever an EventRefresh for this refresh code is sent.
     */
    protected void registerRxBus(int refreshCode) {
        mRxBus.add(RxBus.getInstance().toObservable(EventRefresh.class)
                .filter(event -> event.isRefresh(refreshCode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> initData()));
    }

    /**
     * A dialog of the page was cancelled (the other versions' pages stop their request here).
     */
    public void onCancel(android.content.DialogInterface dialog) {
    }

    @Override
    public void toast(int resId) {
        ((BaseActivity<?>) mActivity).toast(resId);
    }

    @Override
    public void toast(String msg) {
        ((BaseActivity<?>) mActivity).toast(msg);
    }

    public void gotoActivity(Class<?> activity) {
        startActivity(new Intent(mActivity, activity));
    }

    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void gotoActivityAndFinish(Intent intent) {
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public void showDialog() {
        ((BaseActivity<?>) mActivity).showDialog();
    }

    @Override
    public void showDialog(String msg) {
        ((BaseActivity<?>) mActivity).showDialog(msg);
    }

    @Override
    public void dismissDialog() {
        ((BaseActivity<?>) mActivity).dismissDialog();
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }
}
