/*
 * Runs the admin home screen as a list fragment: it builds a vertical banner and a four-column
 * menu grid, lists teaching plans from the presenter's data list, and hands banner taps, scan
 * results and school choices back to the presenter. Page data reloads through
 * presenter.getPageData(true) on every resume, on a DataChangedEvent, and through refreshData on a
 * SchoolChangedEvent, which first re-reads the school name, logo and switch permission from
 * Config. The school-switch popup, its adapter and the shared children list are built on the first
 * FAB tap and reused afterwards. EventBus registration starts in initPresenter and ends in
 * onDestroyView.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.tauth.Tencent;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.NewBannerAdapter;
import com.yl.lovestudy.adapter.NewMenuAdapter;
import com.yl.lovestudy.adapter.SwitchSchoolAdapter;
import com.yl.lovestudy.adapter.TeachPlanAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.evaluation.activity.AdminObserveEvaluationMainActivity;
import com.yl.lovestudy.growth.activity.ClassGrowthActivity;
import com.yl.lovestudy.mvp.activity.AttendanceActivity;
import com.yl.lovestudy.mvp.activity.DirectorStatisticalActivity;
import com.yl.lovestudy.mvp.activity.LeaveHandleListActivity;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.mvp.activity.PlanDetailsActivity;
import com.yl.lovestudy.mvp.activity.QrScanActivity;
import com.yl.lovestudy.sales.activity.TeacherSalesMainActivity;
import q.rorbin.badgeview.QBadgeView;
import com.yl.lovestudy.zd.activity.ContentActivity;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.PermissionCodes;
import com.yl.lovestudy.utils.ShareUtils;

import com.yl.lovestudy.widget.CustomPopup;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.FgMainForAdminContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.FgMainForAdminPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.event.SchoolChangedEvent;

import com.yl.lovestudy.permissions.PermissionResult;
import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;

/**
 * Acts as the View of FgMainForAdminContract, so the presenter pushes banner data and the leave
 * count back through updateBanner and setUnhandleLeaveCount.
 */
public class MainForAdminFragment extends BaseListFragment<FgMainForAdminContract.Presenter> implements FgMainForAdminContract.View {

    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R.id.tv_school_icon)
    public ImageView mTvSchoolIcon;
    @BindView(R.id.fragment_main_banner)
    public Banner mBanner;
    @BindView(R.id.fragment_main_rv_menu)
    public RecyclerView mRvMenu;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.fragment_main_fab)
    public FloatingActionButton mFab;
    @BindView(R.id.img_notice)
    public ImageView mIvNotice;


    /**
     * Backing list of the school popup adapter, cleared and refilled on each FAB tap so the same
     * adapter shows fresh contents without being rebuilt.
     */
    public List<Child> children = new ArrayList<>();
    public SwitchSchoolAdapter schoolAdapter;
    /**
     * Stays null until the first FAB tap with at least one school, which is why dismissPopup
     * checks for null.
     */
    public CustomPopup popup;
    /**
     * Created lazily on the first non-zero leave count, then only shown, hidden or retexted.
     */
    public QBadgeView badgeView;


    /**
     * With the scan permission already held, the scanner opens at once under request code 202,
     * which onActivityResult matches; otherwise the permission is requested asynchronously and the
     * outcome goes to onPermissionResult or showPermissionError.
     */
    @SuppressLint("CheckResult")
    public final void startScan() {
        if (PermissionHelper.getInstance().hasPermissions(mActivity, PermissionCodes.SCAN_PERMISSION))   // 如果有
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 202);
        else
            new PermissionRequest(mActivity, PermissionCodes.SCAN_PERMISSION_TIP)
                    .request(PermissionCodes.SCAN_PERMISSION).subscribe(this::onPermissionResult, this::showPermissionError);
    }

    /**
     * A grant opens the scanner; a denial with shouldShowRationale false means the system prompt
     * will not show again, so the settings dialog is offered instead; a denial with rationale true
     * does nothing, and the next tap asks again.
     */
    private void onPermissionResult(PermissionResult result) throws Exception {
        if (result.granted) { // 同意
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 202);
        } else if (!result.shouldShowRationale) { // 不允许
            PermissionHelper.getInstance().showSettingsDialog(mActivity, PermissionCodes.SCAN_PERMISSION_TIP);
        }
    }

    private void showPermissionError(Throwable throwable) throws Exception {
        toast(R.string.req_permission_error);
    }

    /**
     * Notifies the school adapter before closing the popup, then reloads the first page of data.
     */
    public void refreshData() {
        if (schoolAdapter != null)
            schoolAdapter.notifyDataSetChanged();
        dismissPopup();
        presenter.getPageData(true);
    }

    /**
     * x = screen width − popup width − 10dp puts the popup's right edge 10dp from the screen edge;
     * y = FAB top − popup height − 10dp places it just above the FAB. Example: at density 3, a
     * 1080px screen and a 600px popup give x = 1080 − 600 − 30 = 450. The popup must already
     * exist.
     */
    public final void showPopupAboveFab() {
        int[] location = new int[2];
        mFab.getLocationOnScreen(location);
        popup.showAtLocation(mFab, 0, DisplayUtils.getScreenWidth(mActivity) - popup.getWidth() - DisplayUtils.dp2px(mActivity, 10),
                location[1] - popup.getHeight() - DisplayUtils.dp2px(mActivity, 10));
    }

    public final void dismissPopup() {
        if (popup == null)
            return;
        popup.dismiss();
    }

    /**
     * Reads the user info from Config on every call, so it always reflects the currently selected
     * school; GONE also removes the FAB from layout.
     */
    @SuppressLint("RestrictedApi")
    public void refreshSchoolInfo() {
        mTvSchoolName.setText(Config.getInstance().getUserInfo().getSchoolName());
        // The stored logo is a path appended to the base URL; the default school image shows while
        // loading or on failure.
        ImageLoaderUtils.getInstance().loadImage(mActivity, Constant.getBaseUrl() + Config.getInstance().getUserInfo().getSchoolLogo(), R.mipmap.ic_default_school, mTvSchoolIcon);
        if (Config.getInstance().canSwitchSchool())
            mFab.setVisibility(View.VISIBLE);
        else
            mFab.setVisibility(View.GONE);
    }

    /**
     * Starts with an empty item list; updateBanner supplies the real items later.
     */
    public final void initBanner() {
        mBanner.setAdapter(new NewBannerAdapter(new ArrayList<>()))
                .setOrientation(Banner.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer())
                .addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener((data, position) -> {
                    onBannerClicked(data, position);
                });
    }

    private void onBannerClicked(Object data, int position) {
        // The clicked data object is ignored; the presenter resolves the banner by position alone.
        presenter.bannerClick(position);
    }

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);  // 注册事件接收
        presenter = new FgMainForAdminPresenter(this);
    }

    @Override
    public void initViews() {
        mIvScan.setVisibility(View.VISIBLE);  // 显示扫描二维码的按钮
        // Lets the banner follow the fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this);  // 添加生命周期观察者
        initBanner();  // 初始化广告栏
        // 初始化主界面菜单
        List<NewMenu> menus = new ArrayList<>();
        // Menu order is fixed; the sales entry is appended last, only when hasSalesPermission is
        // true.
        menus.add(new NewMenu(R.mipmap.ic_app_icon, "学本领", ContentActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_e_growth, "E彩成长", ClassGrowthActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_observe_evaluation, "观察评价", AdminObserveEvaluationMainActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_teacher_sign, "签到打卡", AttendanceActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_kindergarden_monitor, "监控管理", MonitorManagerActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_demand_leave_handle, "请假审批", LeaveHandleListActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_leave_record, "考勤统计", DirectorStatisticalActivity.class));
        // 售课销售管理
        if (Config.getInstance().hasSalesPermission())
            menus.add(new NewMenu(R.mipmap.ic_outside_kindergarten, "课程安排", TeacherSalesMainActivity.class));
        // Four columns: seven entries fill rows of 4 and 3, eight fill two full rows. Nested
        // scrolling is off so the grid moves with the outer page.
        mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRvMenu.setNestedScrollingEnabled(false);
        NewMenuAdapter menuAdapter = new NewMenuAdapter();
        mRvMenu.setAdapter(menuAdapter);
        menuAdapter.setList(menus);
    }

    @Override
    public void updateBanner(List<String> list, List<String> title) {
        List<BannerItem> items = new ArrayList<>();
        for (String path : list) items.add(new BannerItem(path));
        mBanner.setDatas(items);
    }

    @Override
    public void setUnhandleLeaveCount(String msg) {
        // An empty string or "0" hides the badge; any other text, numeric or not, is shown as is.
        if (TextUtils.isEmpty(msg) || "0".equals(msg)) {
            if (badgeView != null)
                badgeView.setVisibility(View.GONE);
        } else {
            // The first visible count creates the badge and binds it to the notice icon; later
            // calls reuse it.
            if (badgeView == null)
                (badgeView = new QBadgeView(mActivity)).bindTarget(mIvNotice).setBadgeText(msg);
            else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadgeText(msg);
            }
        }
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is given the presenter's list, so changes to that list appear after a
        // notify.
        MultiItemTypeAdapter<TeachingPlanInfo> adapter = new TeachPlanAdapter(mActivity, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped plan is taken from the presenter's list by position and passed to
                // PlanDetailsActivity under the "bean" extra.
                TeachingPlanInfo teachingPlanInfo = presenter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("bean", teachingPlanInfo);
                intent.setClass(mActivity, PlanDetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are consumed and do nothing.
                return true;
            }
        });
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Tencent SDK first; the request and result codes below select
        // which results also go to the share listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            presenter.scanResult(data);
        }
    }

    public FloatingActionButton getFab() {
        return mFab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_for_admin;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.iv_scan)
    @SuppressLint("CheckResult")
    public void onMIvScanClicked() {  // 扫一扫
        startScan();
    }

    @OnClick(R.id.img_notice)
    public void onMIvNoticeClicked() {
        gotoActivity(NoticeActivity.class);
    }

    @OnClick(R.id.fragment_main_fab)
    public void onFabClicked() {   // 弹出学校列表
        List<Child> dataList = Config.getInstance().getUserInfo().getChildren();
        // With no schools in the user info, the tap does nothing and no popup is created.
        if (dataList == null || dataList.size() == 0)
            return;
        children.clear();
        children.addAll(dataList);
        // Built once: the height is 44dp per school at the time of creation, e.g. 3 schools at
        // density 2 give 3 × 88 = 264px, and later taps keep that height.
        if (popup == null) {
            schoolAdapter = new SwitchSchoolAdapter(mActivity, children);
            schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads from the adapter's data, which is the shared children list.
                    Child child = schoolAdapter.getDatas().get(position);
                    presenter.selectSchool(child);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            int itemHeight = DisplayUtils.dp2px(mActivity, 44);
            popup = new CustomPopup.Builder(mActivity)
                    .setHeight(itemHeight * children.size())//显示的高
                    .setWidth(DisplayUtils.dp2px(mActivity, 200))//显示的宽
                    .setBackground(R.drawable.shape_white_radius)//圆角背景
                    .setTextColor(-5592406)//字体颜色
                    .setAlpha(0.5f)//透明度
                    .setDimBackground(true)//有无背景暗色
                    .setShowTriangle(true)//是否有小三角
                    .setAdapter(schoolAdapter)
                    .build();
        }
        // Needed because children was just refilled in place.
        schoolAdapter.notifyDataSetChanged();
        // The FAB toggles the popup: a tap while it shows closes it.
        if (popup.isShowing()) {
            dismissPopup();
        } else {
            showPopupAboveFab();
        }
    }

    /**
     * Subscribing to Object delivers every posted event on the main thread; only the two types
     * below act, the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof DataChangedEvent) {
            presenter.getPageData(true);
        } else if (event instanceof SchoolChangedEvent) {
            // Header first, then refreshData closes the popup and reloads the page.
            refreshSchoolInfo();
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSchoolInfo();
        presenter.getPageData(true);
    }


}
