/*
 * Base class for the app's screens, typed by the screen's presenter. onCreate runs a fixed
 * sequence: window flags and hooks before the layout, then the layout, the status-bar offset, view
 * binding, registration with AppManager, presenter setup, the title bar and back button, optional
 * EventBus registration, the initUI, initView and initEvents hooks, a custom mouse pointer, and
 * finally initData. onStop dismisses the loading popup and stops the presenter. onDestroy releases
 * the presenter, the bindings, EventBus and the AppManager entry. Most other public methods are
 * aliases that forward to a few core ones: toast, showDialog, finish and the title-bar setters.
 */
package com.yl.lovestudy.base.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.PointerIcon;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.owen.focus.AbsFocusBorder;
import com.owen.focus.ColorFocusBorder;
import com.owen.focus.FocusBorder;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.utils.AppManager;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.widget.ToolbarLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends APresenter> extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * Set in onCreate, either by initMVP or copied from presenter, and cleared in onDestroy, so
     * code that can run after destruction must check it for null.
     */
    protected P mPresenter;
    /**
     * Stays null until a subclass calls initFocusBorder; onCreate never calls it, so
     * boundGlobalFocusListener fails if it is called first.
     */
    protected FocusBorder mColorFocusBorder;
    protected Activity mContext;
    /**
     * Set to true in onDestroy and reset to false at the end of onCreate; subclasses may also
     * toggle it.
     */
    protected boolean mDestroy = false;
    protected Unbinder mUnbinder;
    /**
     * Nothing in this class assigns these two, and every use checks for null, so a layout without
     * a title bar or back view still works.
     */
    protected ToolbarLayout mToolbarLayout;
    protected ImageView mIvBack;
    /**
     * The presenter as the other versions' screens name it: initPresenter or createPresenter sets
     * it, and it is also mPresenter.
     */
    public P presenter;
    /**
     * This screen, as the other versions' screens name it.
     */
    protected Activity activity;
    protected void initFocusBorder() {
        ColorFocusBorder.Builder builder = new FocusBorder.Builder().asColor();
        builder.shadowWidth(1, 18);
        builder.shadowColor(Color.parseColor("#484848"));
        builder.borderWidth(1, 3);
        builder.borderColor(Color.parseColor("#FC7F09"));
        builder.animDuration(300);
        builder.shimmerColor(Color.parseColor("#66FFFFFF"));
        builder.shimmerDuration(1000);
        builder.breathingDuration(3000);
        builder.animMode(AbsFocusBorder.Mode.SEQUENTIALLY);
        // Builds the border for this activity and then hooks it to every focus change, so calling
        // initFocusBorder alone is enough.
        mColorFocusBorder = builder.build(this);
        boundGlobalFocusListener();
    }

    public void boundGlobalFocusListener() {
        mColorFocusBorder.boundGlobalFocusListener((oldFocus, newFocus) -> {
            // On each focus change, returns options that draw the border around the new view at
            // 1.01 scale. When focus is lost (null) or lands on the view with id rv_node, the
            // border is hidden and null is returned instead.
            if (newFocus != null && newFocus.getId() != R.id.rv_node) {
                return createColorBorderOptions(5, 1.01f);
            }
            mColorFocusBorder.setVisible(false, true);
            return null;
        });
    }



    protected FocusBorder.Options createColorBorderOptions(int padding, float scale) {
        // Both axes share one scale, and the dp padding is converted to px and then multiplied by
        // it: with padding 5 and scale 1.01, a dip2px result of 10 px gives 10.1 px.
        return FocusBorder.OptionsFactory.get(scale, scale, DisplayUtils.dip2px(mContext, padding) * scale);
    }



    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Pins the font scale to 1.0 so the system font-size setting doesn't resize this screen's
        // text. updateConfiguration runs only while the scale differs, so later calls skip it.
        if (resources != null && resources.getConfiguration().fontScale != 1.0) {
            Configuration configuration = resources.getConfiguration();//获取设置对象
            configuration.fontScale = 1.0f; //设置为标准字体
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setMainTheme();
        initWindow();
        if (keepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(getLayoutId());
        // applyTranslucent finds its offset view by id, so it must follow setContentView.
        applyTranslucent();
        // Binding needs the inflated layout; the Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getInstance().pushActivity(this);
        mContext = BaseActivity.this;
        activity = BaseActivity.this;
        // Runs before any presenter exists; savedInstanceState is null on a first launch.
        onSavedInstanceStats(savedInstanceState);
        initMVP();
        // initMVP may set mPresenter directly or only presenter. Copying the latter routes every
        // later call through mPresenter, and the presenter gets this activity as its context only
        // from here on.
        if (mPresenter == null) {
            mPresenter = presenter;
        }
        if (mPresenter != null) {
            mPresenter.mContext = BaseActivity.this;
        }
        if (mToolbarLayout != null) {
            // Shown only when both hooks agree; both default to true, and both are read only here,
            // so later changes need hideToolbar.
            mToolbarLayout.setVisibility(hasToolbar() && isTitleBarVisible() ? View.VISIBLE : View.GONE);
            // Menu taps go through onMenuClicked, which by default forwards to
            // onTextViewRightClicked.
            mToolbarLayout.setOnMenuClickListener(v -> onMenuClicked());
        }
        if (mIvBack != null) {
            mIvBack.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
        }
        // The back button goes back, unless the screen's binding gave it its own click.
        if (mIvBack != null && !mIvBack.hasOnClickListeners()) {
            mIvBack.setOnClickListener(v -> onBackPressed());
        }
        // EventBus throws when a subscriber registers twice, hence the isRegistered check.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        initView();
        initEvents();
        // PointerIcon.create exists from API 24 on, so older devices keep the default pointer; the
        // point (10, 10) of the bitmap is the click hotspot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PointerIcon customIcon =
                    PointerIcon.create(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.mouse_style), 10, 10);
            getWindow().getDecorView().setPointerIcon(customIcon);
        }
        // Runs last, so views, presenter and listeners are all ready before data loading starts.
        initData();
        mDestroy = false;
    }

    protected void onSavedInstanceStats(Bundle savedInstanceState) {
    }

    protected void setMainTheme() {
    }

    /**
     * The other versions' screens set their window up here, before the layout.
     */
    public void initWindow() {
    }

    /**
     * Whether the screen stays on while this screen shows (the players).
     */
    public boolean keepScreenOn() {
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the popup here means the next showDialog builds a fresh one with its own
        // message.
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroy = true;
        // Nulling mPresenter keeps later calls from reaching a destroyed presenter, since every
        // use in this class checks for null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the entry pushed in onCreate.
        AppManager.getInstance().popActivity(this);
    }

    protected abstract int getLayoutId();

    /**
     * Main screens create mPresenter here; the other versions' screens set presenter in
     * initPresenter or createPresenter instead.
     */
    protected void initMVP() {
        // Both hooks run, initPresenter first; either may set presenter.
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

    protected abstract void initData();

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong type fails with
     * ClassCastException at the call site.
     */
    protected <T extends View> T $(int viewId) {
        return super.findViewById(viewId);
    }

    /**
     * 在控件上查找组件
     */
    protected <T extends View> T $(View view, int viewId) {
        return view.findViewById(viewId);
    }


    private LoadingPopupView promptDialog;

    public void showDialog() {
        showDialog("正在加载...");
    }

    public void showDialog(String msg) {
        // The popup is built once and then reused, so a new message shows only if onStop cleared
        // it in between: showDialog("A") followed by showDialog("B") still shows A.
        if (promptDialog == null) {
            promptDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg);
            promptDialog.setTitle(msg);
        }

        promptDialog.show();
    }


    public void dismissDialog() {
        // Keeps the instance for the next showDialog. Before the first showDialog the popup is
        // null and nothing happens.
        if (promptDialog != null)
            promptDialog.smartDismiss();
    }

    public void toast(String msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }


    public void toast(int msg) {
        // getString throws Resources.NotFoundException for an id that isn't a string resource.
        Toast.makeText(mContext, getString(msg), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public void gotoActivity(Class<?> activity) {
        Intent intent = new Intent(BaseActivity.this, activity);
        startActivity(intent);
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void gotoActivityAndFinish(Intent intent) {
        // Starts the next screen before finishing this one.
        startActivity(intent);
        finish();
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so overriding finishActivity also changes the back
        // key, the default back-button click and onImageViewLeftClicked.
        finishActivity();
    }

    // What the other versions' screens call on their base: the title bar, its menu, toasts and
    // the loading popup.

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Also copies the title into the title bar when there is one.
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title);
        }
    }

    public void setMenuText(String text) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuText(text);
        }
    }

    public void setMenuIcon(int resId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuIcon(resId);
        }
    }

    public void showMenu() {
        if (mToolbarLayout != null) {
            // Shows or hides only the menu text, not the whole title bar.
            mToolbarLayout.getTvMenu().setVisibility(View.VISIBLE);
        }
    }

    public void hideMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.getTvMenu().setVisibility(View.GONE);
        }
    }

    /**
     * The title bar's menu (its right-hand text) was tapped.
     */
    public void onMenuClicked() {
        onTextViewRightClicked();
    }

    /**
     * The main version's names of the title bar's right-hand text and back arrow.
     */
    public void setTextRight(String text) {
        setMenuText(text);
    }

    public void onTextViewRightClicked() {
    }

    /**
     * The other versions' name of the back arrow's click.
     */
    public void onImageViewLeftClicked() {
        onBackPressed();
    }

    /**
     * The right-hand image of a layout that has one (base_iv_right).
     */
    public void setImageRight(int resId) {
        // Looked up on each call rather than bound, so a layout without base_iv_right makes this a
        // no-op.
        android.widget.ImageView iv = findViewById(R.id.base_iv_right);
        if (iv != null) {
            iv.setImageResource(resId);
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageVisibility(int visibility) {
        View iv = findViewById(R.id.base_iv_right);
        if (iv != null) {
            iv.setVisibility(visibility);
        }
    }

    /**
     * The other versions' hook for wiring the screen's listeners, after initView.
     */
    public void initEvents() {
    }

    public void showProgressDialog(String msg) {
        showDialog(msg);
    }

    public void showBack(boolean show) {
        if (mIvBack != null) {
            mIvBack.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public boolean hasToolbar() {
        return true;
    }

    /**
     * Hides the title bar, for a screen whose layout has its own.
     */
    public void hideToolbar() {
        if (mToolbarLayout != null) {
            mToolbarLayout.setVisibility(View.GONE);
        }
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * False hides the title bar's back button.
     */
    public boolean showBackButton() {
        return true;
    }

    /**
     * True registers the screen with EventBus while it lives.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void showMessage(String msg) {
        toast(msg);
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void closePage() {
        // closePage, closeActivity and finishPage call finish directly, bypassing finishActivity,
        // so an override of finishActivity doesn't reach them.
        finish();
    }

    public void closeActivity() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    /**
     * A screen drawn under a translucent status bar answers true; the view that
     * needOffsetViewId() names then moves down by the status bar's height.
     */
    protected boolean isTranslucent() {
        return false;
    }

    protected int needOffsetViewId() {
        return 0;
    }

    private void applyTranslucent() {
        // Called once from onCreate; a second call would add the status-bar height to the padding
        // again.
        if (!isTranslucent()) return;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // An id of 0 means no view to offset; only the translucent flag is applied.
        View offsetView = needOffsetViewId() == 0 ? null : findViewById(needOffsetViewId());
        // resId is 0 when the platform's status_bar_height dimension can't be found, and then no
        // padding is added.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (offsetView != null && resId > 0) {
            // Adds the height to the existing top padding and keeps the other three sides: a top
            // padding of 8 px and a 24 px status bar give 32 px.
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + getResources().getDimensionPixelSize(resId),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    /**
     * Opens a screen, as the other versions' screens call it.
     */
    public void openActivity(Class<?> activity) {
        gotoActivity(activity);
    }

    public void launchActivity(Intent intent) {
        gotoActivity(intent);
    }

    public void showToast(int resId) {
        toast(resId);
    }
}
