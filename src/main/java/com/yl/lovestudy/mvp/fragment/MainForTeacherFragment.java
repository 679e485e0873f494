/*
 * Teacher home screen that shows the school name and logo, a banner, a scrolling notice marquee, a
 * fixed menu grid, a football entry and a leave-count badge, and fills them from the presenter
 * through the View callbacks. Page data is requested again on every onResume through
 * getPageData(true), while the marquee flips only between onStart and onStop. A QR scan first
 * passes a permission check, then returns through onActivityResult under request code 210 and is
 * handed to the presenter. showAnswerTypeDialog lets the teacher pick an image or video upload
 * screen. The fragment registers with EventBus in initPresenter and unregisters in onDestroyView,
 * and receives NodeContent events in between.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.NewBannerAdapter;
import com.yl.lovestudy.adapter.NewMenuAdapter;
import com.yl.lovestudy.base.fragment.BaseNodeContentFragment;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.evaluation.activity.ObserveEvaluationMainActivity;
import com.yl.lovestudy.growth.activity.ClassGrowthActivity;
import com.yl.lovestudy.kitchen.activity.KitchenMainActivity;
import com.yl.lovestudy.mvp.activity.FootballActivity;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.mvp.activity.QrScanActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoActivity;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;
import com.yl.lovestudy.sales.activity.TeacherSalesMainActivity;
import q.rorbin.badgeview.QBadgeView;
import com.yl.lovestudy.widget.MarqueeView;
import com.yl.lovestudy.zd.activity.ContentActivity;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.PermissionCodes;

import com.yl.lovestudy.mvp.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.mvp.contract.FgMainForTeacherContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.FgMainForTeacherPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.permissions.PermissionResult;
import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;

/**
 * 老师首页
 */

public class MainForTeacherFragment extends BaseNodeContentFragment<FgMainForTeacherContract.Presenter> implements FgMainForTeacherContract.View {


    /**
     * Banner whose data comes from the presenter's banner request; set up once in initBanner and
     * refreshed through updateBanner.
     */
    @BindView(R.id.banner)
    public Banner mBanner;

    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;

    @BindView(R.id.iv_scan)
    public ImageView mIvScan;

    @BindView(R.id.iv_notice)
    public ImageView mIvNotice;

    @BindView(R.id.rv_menu)
    public RecyclerView mRvMenu;

    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;

    @BindView(R.id.cl_football)
    public ConstraintLayout clFootBall;
    @BindView(R.id.iv_football)
    public ImageView mIvFootball;

    @BindView(R.id.iv_school_icon)
    public ImageView mTvSchoolIcon;

    /**
     * Created lazily on the first non-zero leave count and bound to the notice icon; after that
     * only its text and visibility change, so null means no count has been shown yet.
     */
    public QBadgeView noticeBadge;
    /**
     * The most recent answer-type sheet. The upload starters dismiss it after launching their
     * screen, so showAnswerTypeDialog must have set it before either item can run.
     */
    public ActionSheetDialog answerTypeDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_for_teacher;
    }

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroyView, so NodeContent events reach
        // onMessageEvent only between these two calls.
        EventBus.getDefault().register(this);
        presenter = new FgMainForTeacherPresenter(this);
    }

    @Override
    public void showNotices(List<Notice> list) {
        // Replaces the marquee rows with the given notices and uses the in and out animations for
        // each flip; initViews forwards a row tap by its position.
        marqueeView.startWithList(list, R.anim.anim_marquee_in,R.anim.anim_marquee_out);
    }

    @Override
    public void initViews() {
        mIvScan.setVisibility(View.VISIBLE);
        mBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        // Starts empty; updateBanner gives the banners once they arrive.
        initBanner();
        // 设置学校信息
        mTvSchoolName.setText(Config.getInstance().getUser().getSchoolName());

        // The stored logo path is joined to the base URL, and default_school is the placeholder
        // shown while the image loads.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mActivity, Constant.getBaseUrl() + Config.getInstance().getUser().getSchoolLogo(), R.drawable.default_school, mTvSchoolIcon);

        // 初始化菜单
        List<NewMenu> mMenuList = new ArrayList<>();
        mMenuList.add(new NewMenu(R.drawable.menu_content, "学本领", ContentActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_class_ecolor, "E彩成长", ClassGrowthActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_evaluation, "观察评价", ObserveEvaluationMainActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_cloud_kitchen, "云厨房", KitchenMainActivity.class));
        // The fifth entry appears only for users with sales permission, so the grid holds four or
        // five items.
        if (Config.getInstance().hasSalesPermission()){
            mMenuList.add(new NewMenu(R.drawable.menu_sales, "课程安排", TeacherSalesMainActivity.class));
        }

        BaseQuickAdapter adapter;

        // Four columns laid out vertically: the four fixed entries fill one row, and the sales
        // entry, when present, starts a second row.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(mLayoutManager);
        // The grid does not take part in nested scrolling with its parent.
        mRvMenu.setNestedScrollingEnabled(false);
        adapter = new NewMenuAdapter();
        mRvMenu.setAdapter(adapter);
        adapter.setList(mMenuList);

        marqueeView.setOnItemClickListener((position, row) -> onMarqueeItemClicked(position, row));
    }

    @Override
    public void showFootball(String image) {
        // A null or empty image hides the whole football block, including its click target;
        // otherwise the path is joined to the base URL.
        if (TextUtils.isEmpty(image)) {
            clFootBall.setVisibility(View.GONE);
        } else {
            clFootBall.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(mActivity, Constant.getBaseUrl() + image, mIvFootball);
        }
    }

    @Override
    public void updateBanner(List<String> list, List<String> title) {
        // Only the paths are used and title is ignored. Each path becomes one BannerItem and
        // setDatas replaces the empty list from initBanner, so two paths give a two-page banner.
        List<BannerItem> items = new ArrayList<>();
        for (String path : list) items.add(new BannerItem(path));
        mBanner.setDatas(items);
    }

    @Override
    public void setUnhandleLeaveCount(String number) {
        // Null, empty and "0" all count as nothing waiting and hide the badge. Any other text is
        // shown as it is.
        if (!TextUtils.isEmpty(number) && !"0".equals(number)) {
            // On the first non-zero count the badge is built and attached to the notice icon. For
            // example, "3" shows 3, a later "0" hides the badge, then "5" makes it visible again
            // showing 5.
            if (noticeBadge == null) {
                noticeBadge = new QBadgeView(mActivity);
                noticeBadge.bindTarget(mIvNotice).setBadgeText(number);
            } else {
                noticeBadge.setVisibility(View.VISIBLE);
                noticeBadge.setBadgeText(number);
            }
        } else {
            // With no badge yet there is nothing to hide.
            if (noticeBadge != null) {
                noticeBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The teacher's home has no homework entry to mark.
     */
    @Override
    public void setUnreadHomeWorkCount(String count) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the scanner, started with request code 210 in scanQrCode,
        // is passed on; cancelled scans and other request codes are dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 210) {
                mPresenter.scanResult(data);
            }
        }
    }

    public final void initBanner() {
        // Starts with an empty adapter so the banner is usable before data arrives. Pages run
        // vertically through two page transformers, and a tap goes to onBannerClicked.
        mBanner.setAdapter(new NewBannerAdapter(new ArrayList<>()))
                .setOrientation(Banner.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer())
                .addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener((data, position) -> onBannerClicked(data, position));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base class tears the view down, matching the register in
        // initPresenter.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Both the bell icon and the more-notices text open the notice list.
     */
    @OnClick({R.id.iv_notice, R.id.tv_more_notice})
    public void onMIvNoticeClicked() {
        gotoActivity(NoticeActivity.class);
    }

    @OnClick(R.id.iv_scan)
    public void onMIvScanClicked() {
        scanQrCode();
    }

    @OnClick(R.id.iv_football)
    public void onFootballClicked() {
        gotoActivity(FootballActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NodeContent nodeContent) {
        // Null events are ignored; others go to the base class's updateContent on the main thread.
        if (nodeContent != null) {
            updateContent(nodeContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page data every time the fragment returns to the foreground, not only the first
        // time it is shown.
        mPresenter.getPageData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows visibility: it starts here and stops in onStop.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @SuppressLint("CheckResult")
    public final void scanQrCode() {
        // If the scan permission is already held, the scanner opens at once under code 210.
        // Otherwise a request is made, and onScanPermissionResult or onPermissionError handles the
        // answer.
        if (PermissionHelper.getInstance().hasPermissions(mActivity, PermissionCodes.SCAN_PERMISSION)) {
            // has permission
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 210);
        } else {
            // request for permissions
            new PermissionRequest(mActivity, PermissionCodes.SCAN_PERMISSION_TIP)
                    .request(PermissionCodes.SCAN_PERMISSION)
                    .subscribe(this::onScanPermissionResult, this::onPermissionError);
        }
    }

    private void onScanPermissionResult(PermissionResult result) throws Exception {
        // A grant opens the scanner. A denial without rationale sends the user to the settings
        // dialog. A denial while a rationale can still be shown does nothing, so the next tap asks
        // again.
        if (result.granted) {
            // allow
            startActivityForResult(new Intent(mActivity, QrScanActivity.class), 210);
        } else if (!result.shouldShowRationale) {
            // deny
            PermissionHelper.getInstance().showSettingsDialog(mActivity, PermissionCodes.SCAN_PERMISSION_TIP);
        }
    }

    private void onPermissionError(Throwable throwable) throws Exception {
        // Any failure of the permission request only shows a toast.
        toast(R.string.req_permission_error);
    }

    private void onBannerClicked(Object data, int position) {
        // Only the page position reaches the presenter; the clicked item itself is not used.
        mPresenter.bannerClick(position);
    }

    private void onMarqueeItemClicked(int position, android.widget.LinearLayout row) {
        // The tapped row view is unused; the presenter picks the notice by position.
        mPresenter.noticeClick(position);
    }

    private void startSelectVideo(Intent source) {
        // Reuses the shared intent with its extras and only points it at the video picker, then
        // closes the sheet.
        source.setClass(mActivity, SelectVideoActivity.class);
        mActivity.startActivity(source);
        answerTypeDialog.dismiss();
    }

    private void startUploadImage(Intent source) {
        // Same steps as startSelectVideo, but opens the image upload screen.
        source.setClass(mActivity, UploadImageActivity.class);
        mActivity.startActivity(source);
        answerTypeDialog.dismiss();
    }

    @Override
    public void showAnswerTypeDialog(String uuid, String path, String tname) {
        // One intent carries the QR context for both choices: type fixed to qrcode, the path as f,
        // the uuid and tname. Whichever item is chosen sets the target class.
        final Intent source = new Intent();
        source.putExtra("type", "qrcode");
        source.putExtra("f", path);
        source.putExtra("uuid", uuid);
        source.putExtra("tname", tname);

        // A new sheet is built on each call and replaces the stored one, which the starters later
        // dismiss.
        answerTypeDialog = new ActionSheetDialog(mActivity, R.style.ActionSheetDialogStyle);
        answerTypeDialog.setTitleText("请选择上传答案类型");
        answerTypeDialog.setFirstItem("图文", () -> startUploadImage(source));
        answerTypeDialog.setSecondItem("视频", () -> startSelectVideo(source));
        answerTypeDialog.show();
    }
}
