/*
 * Hosts a pager of full-screen pages inside a DragViewLayout that can be dragged to close,
 * animating back toward the list item each page came from. Callers use start, which stores the
 * caller's data provider in the static providers map and a null placeholder in instances, both
 * keyed by the calling activity. init claims a caller whose placeholder is still null, keeps that
 * key and builds the pager adapter from that caller's provider. Each time a page settles,
 * onPageScrolled gives the layout that page's scale view and the screen rectangle of the matching
 * list view. onDestroy releases the layout and removes both map entries, nulling each map once it
 * is empty.
 */
package com.yl.lovestudy.widget.dragview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yl.R;
import com.tencent.tauth.Tencent;

import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 列表拖动退出的vp
 */
public class DragViewActivity extends FragmentActivity implements DragViewLayout.DrawerStatusListener, DragViewLayout.CurViewListener, ViewPager.OnPageChangeListener {

    public DragDataProvider dataProvider = null;

    public DragStatePagerAdapter pagerAdapter;

    public OnDragOffsetListener offsetListener = null;


    public Context contextKey;

    public Handler handler;

    /**
     * Static maps keyed by the launching activity; they carry the provider from start to the new
     * activity without going through the Intent.
     */
    public static Map<Context, DragDataProvider> providers;

    public static Map<Context, DragViewActivity> instances;

    /**
     * Page index shown, taken first from the launch extra and then updated each time a page
     * settles.
     */
    public int currentPosition;

    public static Intent putStartPosition(Intent intent, int currentPosition) {
        // onCreate reads this extra back under the same key, with 0 as the default.
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    public static void start(Activity activity, int startIndex, DragDataProvider dragViewDataProvider) {
        if (DragViewActivity.instances == null) {
            DragViewActivity.instances = new HashMap<>();
        }
        // The null placeholder is filled by init in the new activity; the launch below runs
        // without a transition animation.
        DragViewActivity.instances.put(activity, null);

        if (DragViewActivity.providers == null) {
            DragViewActivity.providers = new HashMap<>();
        }
        DragViewActivity.providers.put(activity, dragViewDataProvider);

        Intent intent = new Intent(activity, DragViewActivity.class);
        DragViewActivity.putStartPosition(intent, startIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public DragViewLayout dragLayout;

    @Override
    public DragViewLayout.ImageBean getStartImageBean() {
        // Screen rectangle of the list item for the current page, or null when there is no
        // provider or list.
        if (dataProvider != null) {
            return buildImageBean(dataProvider.getListView() != null ? dataProvider.getListView().get(currentPosition) : null);
        }
        return null;
    }

    /**
     * Reads the view's position on screen and its size; a null view gives null.
     */
    public DragViewLayout.ImageBean buildImageBean(View startView) {
        if (startView == null) return null;
        DragViewLayout.ImageBean imageBean = new DragViewLayout.ImageBean();
        int[] location = new int[2];
        startView.getLocationOnScreen(location);
        imageBean.left = location[0];
        imageBean.top = location[1];
        imageBean.width = startView.getWidth();
        imageBean.height = startView.getHeight();
        return imageBean;
    }

    public ImageView backgroundView;


    public void exitWithoutAnim() {
        finish();
        overridePendingTransition(0, 0);
    }

    public void clearOffsetListener() {
        this.offsetListener = null;
    }

    public void setBackgroundColorRes(int colorResId) {
        backgroundView.setBackgroundColor(getResources().getColor(colorResId));
    }

    public void init() {
        // Claims a caller whose placeholder is still null; if none is found, contextKey stays null
        // and the provider lookup below is made with a null key.
        if (DragViewActivity.instances != null && DragViewActivity.instances.containsValue(null)) {
            for (Iterator<Context> iterator = DragViewActivity.instances.keySet().iterator(); iterator.hasNext(); ) {
                Context context = iterator.next();
                if (DragViewActivity.instances.get(context) == null) {
                    DragViewActivity.instances.put(context, this);
                    contextKey = context;
                    break;
                }
            }
        }
        // With no registered provider there is nothing to show, so the activity closes.
        if (DragViewActivity.providers == null) {
            finish();
            return;
        }
        this.dataProvider = DragViewActivity.providers.get(contextKey);
        if (this.dataProvider == null) {
            finish();
            return;
        }
        pagerAdapter = new DragStatePagerAdapter(getSupportFragmentManager(),
                this.dataProvider != null ? this.dataProvider.getFragmentClasses() : null,
                this.dataProvider != null ? this.dataProvider.getFragmentData() : null);
        viewPager.setAdapter(pagerAdapter);
        // The start page is set before the page listener is added, so the one-shot layout listener
        // reports it as selected after the first layout instead.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(this);
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                onPageSelected(currentPosition);
            }
        });
        if (dataProvider != null) {
            dataProvider.onPagerReady();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Tencent SDK, and the listed request and result codes also
        // go to the share listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
        }
    }


    @Override
    public void onBackPressed() {
        // The provider can veto: false keeps the page in place, while true or no provider at all
        // closes it through the drag layout.
        if (dataProvider != null) {
            if (!dataProvider.onBackPressed()) {
                return;
            }
        }
        dragLayout.closeDragView();
    }

    public DragViewPage viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        setContentView(R.layout.activity_drag_view);

        dragLayout = (DragViewLayout) findViewById(R.id.drag_layout);
        backgroundView = (ImageView) findViewById(R.id.iv_drag_background);

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setLightMode(this);
        dragLayout.setOnDrawerStatusListener(this);
        dragLayout.setOnCurViewListener(this);
        // Drag offsets go to offsetListener when one is set.
        dragLayout.setOnDrawerOffsetListener(offset -> dispatchOffset(offset));
        currentPosition = getIntent().getIntExtra("currentPosition", 0);

        viewPager = (DragViewPage) findViewById(R.id.viewPager);
        viewPager.setDragViewLayout(dragLayout);
        setDragView(viewPager);
        setBackgroundColorRes(android.R.color.black);
        init();
    }

    private void dispatchOffset(float offset) {
        if (offsetListener != null) {
            offsetListener.onOffset(offset);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dragLayout.releaseResources();
        dragLayout.clearListeners();
        dragLayout.clearViews();
        clearOffsetListener();
        handler = null;
        dataProvider = null;
        // Finds and removes this activity's entry; an empty map is nulled, so the next start
        // creates a new one.
        if (DragViewActivity.instances != null && DragViewActivity.instances.containsValue(this)) {
            for (Iterator<Context> iterator = DragViewActivity.instances.keySet().iterator(); iterator.hasNext(); ) {
                Context context = iterator.next();
                if (DragViewActivity.instances.get(context) == this) {
                    DragViewActivity.instances.remove(context);
                    if (DragViewActivity.instances.size() == 0) {
                        DragViewActivity.instances = null;
                    }
                    break;
                }
            }
        }
        // Drops the provider that start stored for this caller.
        if (DragViewActivity.providers != null && DragViewActivity.providers.containsKey(contextKey)) {
            DragViewActivity.providers.remove(contextKey);
            if (DragViewActivity.providers.size() == 0) {
                DragViewActivity.providers = null;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of zero means a page has settled: the layout is unlocked, the page's scale
        // view and start rectangle are refreshed, and the page is told it is shown. While the
        // pager is between pages the layout is stopped.
        if (positionOffset == 0) {
            dragLayout.setStop(false);
            currentPosition = position;
            // getItem returns the cached fragment or creates one; the cast requires every page to
            // be a BaseDragFragment.
            BaseDragFragment baseDragFragment = (BaseDragFragment) pagerAdapter.getItem(position);
            dragLayout.setScaleView(baseDragFragment.getScaleView());
            baseDragFragment.onPageShown();

            dragLayout.setStartView(buildImageBean(dataProvider != null && dataProvider.getListView() != null ? dataProvider.getListView().get(currentPosition) : null));
            // A pinch image page is also given the layout.
            if (baseDragFragment.getScaleView() instanceof PinchImageView) {
                ((PinchImageView) baseDragFragment.getScaleView()).setDragViewLayout(dragLayout);
            }
        } else {
            dragLayout.setStop(true);
        }
    }


    @Override
    public void onPageSelected(int position) {
        if (dataProvider != null) {
            dataProvider.onPageSelected(position);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Only the activity's own layout becomes the content view; any other layout is inflated
        // into dragLayout, so that content sits inside the draggable area.
        if (layoutResID == R.layout.activity_drag_view) {
            super.setContentView(layoutResID);
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(layoutResID, dragLayout, true);
        }
    }

    public void setDragView(View dragView) {
        dragLayout.setDragView(dragView);
    }

    /**
     * Supplies the list views used as start rectangles, one per page by index, plus the page
     * classes, their data and callbacks for pager events.
     */
    public interface DragDataProvider {
        ArrayList<View> getListView();

        void onPagerReady();

        void onPageSelected(int position);

        ArrayList<Class> getFragmentClasses();

        ArrayList<Object> getFragmentData();//与fragmentClasses对应

        boolean onBackPressed();//返回:true->屏幕滑动继续关闭  false->回到原位置
    }

    @Override
    public void onDrawerStatusChanged(int status) {
        BaseDragFragment drawFragment = (BaseDragFragment) pagerAdapter.getItem(currentPosition);
        drawFragment.onDragStateChanged(status);
        if (status == 1) {
            exitWithoutAnim();
        }
    }


    public interface OnDragOffsetListener {
        /**
         * The annotation limits the offset to the range 0 to 1.
         */
        void onOffset(@FloatRange(from = 0.0, to = 1.0) float offset);
    }
}
