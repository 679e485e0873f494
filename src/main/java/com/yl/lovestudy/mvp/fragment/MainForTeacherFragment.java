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

import session.UrlConfig;
import session.UserManager;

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
import com.yl.lovestudy.widget.badgeview.QBadgeView;
import com.yl.lovestudy.widget.marqueeview.MarqueeView;
import com.yl.lovestudy.zd.activity.ContentActivity;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import util.ImageLoader;
import util.PermissionCodes;

import dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import contract.MainForTeacherPresenter;
import contract.MainForTeacherView;

import org.greenrobot.eventbus.ThreadMode;

import presenter.MainForTeacherPresenterImpl;

import eventbus.EventBus;
import eventbus.Subscribe;

import permission.PermissionResult;
import permission.PermissionHelper;
import permission.PermissionRequest;

/**
 * 老师首页
 */

public class MainForTeacherFragment extends BaseNodeContentFragment<MainForTeacherPresenter> implements MainForTeacherView {


    /**
     * Banner whose data comes from the presenter's getBanners(); set up once in initBanner and
     * refreshed through refreshBanner.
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
     * Created only when the first nonzero notice count arrives, then reused and just shown or
     * hidden. Stays null if no count is ever shown.
     */
    public QBadgeView noticeBadge;
    /**
     * Replaced on every showAnswerTypeDialog call; the start helpers dismiss whichever dialog was
     * created last.
     */
    public ActionSheetDialog answerTypeDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_for_teacher;
    }

    @Override
    public void initPresenter() {
        // This call on the bus is undone by the matching call in onDestroyView; keep the two
        // paired.
        EventBus.c().o(this);
        mPresenter = new MainForTeacherPresenterImpl(this);
    }

    @Override
    public void showNotices(List<Notice> list) {
        marqueeView.setItems(list, R.animator.marqueen_bottom_in,R.animator.marqueen_top_out);
    }

    @Override
    public void initView() {
        mIvScan.setVisibility(View.VISIBLE);
        // Lets the banner follow this fragment's lifecycle, so it need not be started and stopped
        // by hand.
        mBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        // Reads mPresenter.getBanners(), so the presenter must already exist when initView runs.
        initBanner();
        // 设置学校信息
        mTvSchoolName.setText(UserManager.getInstance().getUser().getSchoolName());

        // The logo value is a path appended to the file host. R.drawable.default_school shows
        // while it loads.
        ImageLoader.getInstance().loadWithPlaceholder(mActivity, UrlConfig.getFileHost() + UserManager.getInstance().getUser().getSchoolLogo(), R.drawable.default_school, mTvSchoolIcon);

        // 初始化菜单
        List<NewMenu> mMenuList = new ArrayList<>();
        mMenuList.add(new NewMenu(R.drawable.menu_content, "学本领", ContentActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_class_ecolor, "E彩成长", ClassGrowthActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_evaluation, "观察评价", ObserveEvaluationMainActivity.class));
        mMenuList.add(new NewMenu(R.drawable.menu_cloud_kitchen, "云厨房", KitchenMainActivity.class));
        // Only when sales is enabled does the menu get a fifth entry. With 4 columns that makes 2
        // rows: 4 items, then 1.
        if (UserManager.getInstance().isSalesEnabled()){
            mMenuList.add(new NewMenu(R.drawable.menu_sales, "课程安排", TeacherSalesMainActivity.class));
        }

        BaseQuickAdapter adapter;

        // Four columns in a vertical grid. The item order above is the order on screen.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(mLayoutManager);
        // Keeps the grid out of nested scrolling with its parent.
        mRvMenu.setNestedScrollingEnabled(false);
        adapter = new NewMenuAdapter();
        mRvMenu.setAdapter(adapter);
        adapter.P(mMenuList);

        marqueeView.setOnItemClickListener((position, textView) -> onMarqueeItemClicked(position, textView));
    }

    @Override
    public void showFootball(String image) {
        // Null or empty hides the whole football block. Otherwise the value is treated as a path
        // under the file host.
        if (TextUtils.isEmpty(image)) {
            clFootBall.setVisibility(View.GONE);
        } else {
            clFootBall.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mActivity, UrlConfig.getFileHost() + image, mIvFootball);
        }
    }

    @Override
    public void refreshBanner() {
        mBanner.setDatas(mPresenter.getBanners());
    }

    @Override
    public void showNoticeBadge(String number) {
        // Null, empty and "0" all count as no unread notices and hide the badge. Any other text is
        // shown as it is.
        if (!TextUtils.isEmpty(number) && !"0".equals(number)) {
            if (noticeBadge == null) {
                noticeBadge = new QBadgeView(mActivity);
                // Binds the badge to the notice icon once. Later updates only change its text and
                // visibility.
                noticeBadge.bindTarget(mIvNotice).setBadgeText(number);
            } else {
                noticeBadge.setVisibility(View.VISIBLE);
                noticeBadge.setBadgeText(number);
            }
        } else {
            if (noticeBadge != null) {
                noticeBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 210 must match the request code used in scanQrCode and onScanPermissionResult.
            // Results that are cancelled or carry other codes are ignored.
            if (requestCode == 210) {
                mPresenter.handleScanResult(data);
            }
        }
    }

    /**
     * The two page transformers are both added to the vertically scrolling banner, in this order.
     */
    public final void initBanner() {
        mBanner.setAdapter(new NewBannerAdapter(mPresenter.getBanners()))
                .setOrientation(Banner.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer())
                .addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener((data, position) -> onBannerClicked(data, position));
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView so no bus delivery reaches views that are being torn
        // down.
        EventBus.c().q(this);
        super.onDestroyView();
    }


    @OnClick({R.id.iv_notice, R.id.tv_more_notice})
    public void onMIvNoticeClicked() {
        openActivity(NoticeActivity.class);
    }

    @OnClick(R.id.iv_scan)
    public void onMIvScanClicked() {
        scanQrCode();
    }

    @OnClick(R.id.iv_football)
    public void onFootballClicked() {
        openActivity(FootballActivity.class);
    }

    /**
     * Delivered on the main thread because it updates views. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NodeContent nodeContent) {
        if (nodeContent != null) {
            updateContent(nodeContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returning from the notice or scan screens, so
        // banners, notices and the badge are current again.
        mPresenter.refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it does not animate while the
        // screen is hidden.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @SuppressLint("CheckResult")
    public final void scanQrCode() {
        // With the permissions already granted, the scanner starts at once. Otherwise they are
        // requested first.
        if (PermissionHelper.getInstance().hasPermissions(getContext(), PermissionCodes.SCAN_PERMISSIONS)) {
            // has permission
            mActivity.startActivityForResult(new Intent(mActivity, QrScanActivity.class), 210);
        } else {
            // request for permissions
            new PermissionRequest(mActivity, PermissionCodes.SCAN_PERMISSION_HINT)
                    .request(PermissionCodes.SCAN_PERMISSIONS)
                    .O(this::onScanPermissionResult, this::onPermissionError);
        }
    }

    private void onScanPermissionResult(PermissionResult result) throws Exception {
        // Granted starts the scanner. A denial where no rationale may be shown leads to the denied
        // dialog. A denial that still allows a rationale does nothing, so the user can tap scan
        // again.
        if (result.granted) {
            // allow
            mActivity.startActivityForResult(new Intent(mActivity, QrScanActivity.class), 210);
        } else if (!result.shouldShowRationale) {
            // deny
            PermissionHelper.getInstance().showDeniedDialog(mActivity, PermissionCodes.SCAN_PERMISSION_HINT);
        }
    }

    private void onPermissionError(Throwable throwable) throws Exception {
        showToast(R.string.request_permission_failure);
    }

    /**
     * Only the position is passed on. The presenter resolves which banner it is.
     */
    private void onBannerClicked(Object data, int position) {
        mPresenter.onBannerClick(position);
    }

    private void onMarqueeItemClicked(int position, TextView textView) {
        mPresenter.onNoticeClick(position);
    }

    /**
     * Reuses the Intent built in showAnswerTypeDialog, keeping its extras, and only sets the
     * target screen.
     */
    private void startSelectVideo(Intent source) {
        source.setClass(mActivity, SelectVideoActivity.class);
        mActivity.startActivity(source);
        answerTypeDialog.dismiss();
    }

    private void startUploadImage(Intent source) {
        source.setClass(mActivity, UploadImageActivity.class);
        mActivity.startActivity(source);
        answerTypeDialog.dismiss();
    }

    @Override
    public void showAnswerTypeDialog(String uuid, String path, String tname) {
        // One Intent is shared by both choices. Its target class is set only after the user picks
        // image or video.
        final Intent source = new Intent();
        source.putExtra("type", "qrcode");
        source.putExtra("f", path);
        source.putExtra("uuid", uuid);
        source.putExtra("tname", tname);

        answerTypeDialog = new ActionSheetDialog(mActivity, R.style.MyDialogTheme);
        answerTypeDialog.setTitleText("请选择上传答案类型");
        answerTypeDialog.setPrimaryItem("图文", () -> startUploadImage(source));
        answerTypeDialog.setSecondaryItem("视频", () -> startSelectVideo(source));
        answerTypeDialog.show();
    }
}
