/*
 * Runs the parent home screen: a vertical image banner, a scrolling notice marquee, a grid of
 * feature menus, an optional football promo image, a notice badge, a QR scan entry and a floating
 * button that opens a popup for switching the active child. The presenter pushes data in through
 * the view methods (updateBanner, showNotices, showNoticeBadge, showFootballBanner,
 * showAnswerUploadDialog), and clicks, scan results and child selections go back to it.
 * initPresenter registers the fragment on the default EventBus and onDestroyView unregisters it.
 * Page data and the notice count reload on every resume, and marquee flipping is started in
 * onStart and stopped in onStop.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.yl.lovestudy.adapter.SwitchUserAdapter;
import com.yl.lovestudy.base.fragment.BaseNodeContentFragment;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.evaluation.activity.ObserveEvaluationMainActivity;
import com.yl.lovestudy.growth.activity.ParentChildListActivity;
import com.yl.lovestudy.kitchen.activity.KitchenMainActivity;
import com.yl.lovestudy.mvp.activity.FootballActivity;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.mvp.activity.QrScanActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoActivity;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;
import com.yl.lovestudy.sales.activity.GoodMainActivity;
import com.yl.lovestudy.sales.activity.ParentSalesActivity;
import q.rorbin.badgeview.QBadgeView;
import com.yl.lovestudy.widget.MarqueeView;
import com.yl.lovestudy.zd.activity.ContentActivity;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.PermissionCodes;

import com.yl.lovestudy.mvp.dialog.ActionSheetDialog;
import com.yl.lovestudy.widget.CustomPopup;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.mvp.contract.FgMainForParentContract;

import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.mvp.presenter.FgMainForParentPresenter;

import com.yl.lovestudy.event.RefreshEvent3;
import com.yl.lovestudy.event.DataChangedEvent;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.permissions.PermissionResult;
import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The child popup, its adapter and the children list live in fields, so repeated FAB clicks reuse
 * one popup until the number of children changes.
 */
public class MainForParentFragment extends BaseNodeContentFragment<FgMainForParentContract.Presenter> implements FgMainForParentContract.View {

    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R.id.tv_school_icon)
    public ImageView mTvSchoolIcon;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.fab)
    public FloatingActionButton mFab;
    @BindView(R.id.iv_notice)
    public ImageView mIvNotice;
    @BindView(R.id.cl_football)
    public ConstraintLayout clFootBall;
    @BindView(R.id.iv_football)
    public ImageView mIvFootball;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.rv_menu)
    public RecyclerView mRvMenu;

    /**
     * Created lazily by the first nonzero count in showNoticeBadge and null until then, which is
     * why every use checks it.
     */
    public QBadgeView badgeView;
    /**
     * Null until the first FAB click with at least one child; hidePopup tolerates null, but
     * showPopupAboveFab reads it directly and is only reached after it has been built.
     */
    public CustomPopup popupWindow;
    public SwitchUserAdapter switchUserAdapter;
    /**
     * Passed to SwitchUserAdapter when the popup is built; onFabClicked clears and refills this
     * same list before notifying the adapter.
     */
    public List<Child> children = new ArrayList<>();
    public ActionSheetDialog actionSheet;
    public NewMenuAdapter menuAdapter;
    /**
     * Rebuilt from scratch by every loadMenus call, so entries never accumulate across refreshes.
     */
    public List<NewMenu> menus = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_for_parent;
    }


    /**
     * One main-thread subscriber receives every posted object and dispatches by type; objects of
     * any other type are ignored. A DataChangedEvent redraws the school header, refreshes and
     * closes the child popup, reloads page data and rebuilds the menus, because the menu set
     * depends on login state and sales permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventObject) {
        if (eventObject instanceof RefreshEvent3) {
            presenter.getPageData(true);
        } else if (eventObject instanceof DataChangedEvent) {
            loadSchoolInfo();
            refreshAll();
            loadMenus();
        } else if (eventObject instanceof NodeContent) {
            updateContent((NodeContent) eventObject);
        }
    }


    /**
     * Reloading here means that returning from any screen this fragment opened shows fresh page
     * data and a current notice badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getPageData(true);
        presenter.checkNotices();
    }

    /**
     * Flipping is paired with onStop so the marquee animates only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }


    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public FloatingActionButton getFab() {
        return mFab;
    }


    /**
     * Builds one Intent carrying the QR payload (type "qrcode", file name, uuid, tname) that both
     * sheet items share; each item only sets the target class, UploadImageActivity or
     * SelectVideoActivity, starts it and dismisses the sheet. Every call creates a new dialog and
     * replaces the field.
     */
    @Override
    public void showAnswerUploadDialog(String uuid, String fileName, String tname) {
        Intent intent = new Intent();
        intent.putExtra("type", "qrcode");
        intent.putExtra("f", fileName);
        intent.putExtra("uuid", uuid);
        intent.putExtra("tname", tname);
        actionSheet = new ActionSheetDialog(mActivity, R.style.ActionSheetDialogStyle);
        actionSheet.setTitle("请选择上传答案类型");
        actionSheet.setFirstItem("图文", () -> {
            intent.setClass(mActivity, UploadImageActivity.class);
            mActivity.startActivity(intent);
            actionSheet.dismiss();
        });
        actionSheet.setSecondItem("视频", () -> {
            intent.setClass(mActivity, SelectVideoActivity.class);
            mActivity.startActivity(intent);
            actionSheet.dismiss();
        });
        actionSheet.show();
    }

    /**
     * Registration is paired with the unregister in onDestroyView; until then, posted events reach
     * onMessageEvent.
     */
    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        presenter = new FgMainForParentPresenter(this);
    }

    /**
     * Safe to call before the popup has ever been built, which refreshAll and onFabClicked rely
     * on.
     */
    public final void hidePopup() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    public void refreshAll() {
        if (switchUserAdapter != null) {
            switchUserAdapter.notifyDataSetChanged();
        }
        hidePopup();
        presenter.getPageData(true);
    }

    /**
     * Places the popup's top-left corner in screen pixels, right-aligned with a 10 dp margin and
     * ending 10 dp above the FAB. Example at density 3: screen 1080 px, popup 600 px wide, margin
     * 30 px gives dx = 1080 - 600 - 30 = 450; FAB top at 1800 and a 396 px popup give dy = 1800 -
     * 396 - 30 = 1374.
     */
    public final void showPopupAboveFab() {
        int popupWidth = popupWindow.getWidth();
        int[] location = new int[2];
        mFab.getLocationOnScreen(location);
        int fabTop = location[1];
        int dx = DisplayUtils.getScreenWidth(mActivity) - popupWidth - DisplayUtils.dp2px(mActivity, 10);
        int dy = fabTop - popupWindow.getHeight() - DisplayUtils.dp2px(mActivity, 10);
        popupWindow.showAtLocation(mFab, 0, dx, dy);
    }

    @Override
    public void showNotices(List<Notice> notices) {
        // Clicks on marquee rows reach presenter.noticeClick through the listener set in
        // initViews.
        marqueeView.startWithList(notices, R.anim.anim_marquee_in, R.anim.anim_marquee_out);
    }

    /**
     * The logo path is relative and gets the base URL prepended; the default school logo resource
     * is passed with it.
     */
    public void loadSchoolInfo() {
        mTvSchoolName.setText(Config.getInstance().getUserInfo().getSchoolName());
        ImageLoaderUtils.getInstance().display(mActivity, Constant.getBaseUrl() + Config.getInstance().getUserInfo().getSchoolLogo(), R.mipmap.ic_school_logo_default, mTvSchoolIcon);
    }

    /**
     * The banner adapter is set in initBanner before the lifecycle observer is added, and the
     * school header and menus are filled at once from the stored user info.
     */
    @Override
    public void initViews() {
        initBanner();
        mBanner.addBannerLifecycleObserver(this);
        mIvScan.setVisibility(View.VISIBLE);
        loadSchoolInfo();
        // Four columns: six menus fill one row of four and a second row of two.
        mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is turned off so the menu grid does not scroll on its own.
        mRvMenu.setNestedScrollingEnabled(false);
        // The adapter must exist before loadMenus, which calls menuAdapter.setList.
        menuAdapter = new NewMenuAdapter();
        mRvMenu.setAdapter(menuAdapter);
        loadMenus();
        marqueeView.setOnItemClickListener((position, row) -> {
            presenter.noticeClick(position);
        });
    }

    /**
     * Always starts with the learning entry. Logged-in users get three more, and those with sales
     * permission two further, so the grid holds 1, 4 or 6 items.
     */
    public final void loadMenus() {
        menus.clear();
        menus.add(new NewMenu(R.mipmap.ic_student_learn, "学本领", ContentActivity.class));
        if (Config.getInstance().isLogin()) {
            menus.add(new NewMenu(R.mipmap.ic_grow, "E彩成长", ParentChildListActivity.class));
            menus.add(new NewMenu(R.mipmap.ic_observe_evaluation, "观察评价", ObserveEvaluationMainActivity.class));
            menus.add(new NewMenu(R.mipmap.ic_cook, "云厨房", KitchenMainActivity.class));
            if (Config.getInstance().hasSalesPermission()) {
                menus.add(new NewMenu(R.mipmap.ic_student_course_reserve, "课程预约", ParentSalesActivity.class));
                menus.add(new NewMenu(R.mipmap.ic_student_course_buy, "课程购买", GoodMainActivity.class));
            }
        }
        menuAdapter.setList(menus);

    }

    /**
     * A null or empty photo hides the whole football block. Otherwise the suffix picks the loader:
     * "a.gif" or "a.GIF" goes to displayGif, and any other path goes to displayImage.
     */
    @Override
    public void showFootballBanner(String photo) {
        if (TextUtils.isEmpty(photo)) {
            clFootBall.setVisibility(View.GONE);
            return;
        }
        clFootBall.setVisibility(View.VISIBLE);
        if (photo.endsWith("gif") || photo.endsWith("GIF")) {
            ImageLoaderUtils.getInstance().displayGif(mActivity, Constant.getBaseUrl() + photo, mIvFootball);
            return;
        }
        ImageLoaderUtils.getInstance().displayImage(mActivity, Constant.getBaseUrl() + photo, mIvFootball);
    }

    /**
     * Each path is wrapped in a BannerItem, and the banner's data is replaced with these items.
     */
    @Override
    public void updateBanner(List<String> list, List<String> title) {
        List<BannerItem> items = new ArrayList<>();
        for (String path : list) items.add(new BannerItem(path));
        mBanner.setDatas(items);
    }

    /**
     * The count arrives as a string: null, empty or "0" hides an existing badge. The first other
     * value creates the badge on the notice icon, and later values reuse it, making it visible
     * again. Example: "3" shows 3, then "0" hides it.
     */
    @Override
    public void showNoticeBadge(String count) {
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            if (badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
            return;
        }
        if (badgeView == null) {
            badgeView = new QBadgeView(mActivity);
            badgeView.bindTarget(mIvNotice).setBadgeText(count);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeText(count);
        }
    }

    /**
     * Every result is first handed to the Tencent SDK. Request code 202 is the one onScanClicked
     * and onScanPermissionResult use for the scanner, so only successful scans reach
     * presenter.scanResult, and cancelled scans are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        // Request and result codes of the Tencent SDK
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        } else if (Activity.RESULT_OK == resultCode && 202 == requestCode) {
            presenter.scanResult(data);
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super ends event delivery while the views are still bound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Does nothing when the user has no children.
     */
    @OnClick({R.id.fab})
    public void onFabClicked() {
        List<Child> childList = Config.getInstance().getUserInfo().getChildren();
        if (childList == null || childList.size() == 0) {
            return;
        }
        children.clear();
        children.addAll(childList);
        // The popup is built on the first click and rebuilt when the number of children changes,
        // with a height of 44 dp per child. Example: 3 children give 132 dp.
        int itemHeight = DisplayUtils.dp2px(mActivity, 44);
        int popupHeight = itemHeight * children.size();
        // Only the height is compared, so a different set of children of the same size reuses the
        // popup; notifyDataSetChanged below refreshes its rows.
        if (popupWindow == null || popupWindow.getHeight() != popupHeight) {
            hidePopup();
            switchUserAdapter = new SwitchUserAdapter(mActivity, children);
            switchUserAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The child comes from the adapter's own data at the clicked position, and the
                    // presenter performs the switch.
                    Child childToSelect = switchUserAdapter.getDatas().get(position);
                    presenter.switchChild(childToSelect);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            popupWindow = new CustomPopup.Builder(mActivity)
                    .setHeight(popupHeight)
                    .setWidth(DisplayUtils.dp2px(mActivity, 200))
                    .setBackground(R.drawable.shape_fffafafa_with_borders_and_five_corner)
                    .setBorderColor(0xffaaaaaa)
                    .setAlpha(0.5f)
                    .setCancelable(true)
                    .setOutsideTouchable(true)
                    .setAdapter(switchUserAdapter)
                    .build();
        }
        switchUserAdapter.notifyDataSetChanged();
        // Acts as a toggle: clicking the FAB while the popup is open closes it.
        if (popupWindow.isShowing()) {
            hidePopup();
        } else {
            showPopupAboveFab();
        }
    }

    @OnClick(R.id.iv_scan)
    public void onMIvScanClicked() {
        onScanClicked();
    }

    /**
     * With permission already granted, the scanner opens straight away under request code 202.
     * Otherwise the request result goes to onScanPermissionResult and a failure goes to
     * onScanPermissionError.
     */
    @SuppressLint("CheckResult")
    public final void onScanClicked() {
        if (PermissionHelper.getInstance().hasPermissions(mActivity, PermissionCodes.SCAN_PERMISSION)) {
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 202);
        } else {
            new PermissionRequest(mActivity, PermissionCodes.SCAN_PERMISSION_TIP)
                    .request(PermissionCodes.SCAN_PERMISSION)
                    .subscribe(this::onScanPermissionResult, this::onScanPermissionError);
        }
    }


    @OnClick({R.id.iv_notice, R.id.tv_notice})
    public void onMIvNoticeClicked() {
        gotoActivity(NoticeActivity.class);
    }

    @OnClick(R.id.iv_football)
    public void onFootballClicked() {
        gotoActivity(FootballActivity.class);
    }

    /**
     * Only the position is forwarded; the clicked data object is not used.
     */
    private void onBannerItemClick(Object data, int position) {
        presenter.bannerClick(position);
    }

    /**
     * Granted opens the scanner. A denial without rationale, meaning the system will not ask
     * again, shows the settings dialog. A denial with rationale does nothing, so the user can tap
     * scan again.
     */
    private void onScanPermissionResult(PermissionResult permissionResult) throws Exception {
        if (permissionResult.granted) {
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 202);
        } else if (!permissionResult.shouldShowRationale) {
            PermissionHelper.getInstance().showSettingsDialog(mActivity, PermissionCodes.SCAN_PERMISSION_TIP);
        }
    }

    private void onScanPermissionError(Throwable throwable) throws Exception {
        toast(R.string.req_permission_error);
    }

    /**
     * The banner starts with an empty list; updateBanner fills it later. Both page transformers
     * are added to the vertical banner.
     */
    public final void initBanner() {
        mBanner.setAdapter(new NewBannerAdapter(new ArrayList<>()))
                .setOrientation(Banner.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer())
                .addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener(this::onBannerItemClick);
    }

}
