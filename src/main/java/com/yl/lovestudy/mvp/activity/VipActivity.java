/*
 * Membership screen: shows the signed-in user's avatar and name, the current membership status and
 * a list of packages to buy. initData asks the presenter for user info, packages and status, and
 * the presenter answers through showUserInfo, showPackages, showVipStatus and showVipTip. Buying
 * starts payment with request code 1, and a successful result requests the status again with
 * directlyEnter true, so a status of "1" or "2" moves on to MainActivity. With the "boolean1"
 * extra the screen runs in logout mode: back logs out and returns to login, and a floating button
 * lets a user with several children switch between them.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.login.LogoutHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.SwitchUserAdapter;
import com.yl.lovestudy.adapter.VipPackageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.bean.VipPackage;
import com.yl.lovestudy.bean.VipStatus;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import util.ContentOpener;
import util.DensityUtils;

import ui.CustomPopup;

import java.util.List;

import contract.VipPresenter;
import contract.VipView;

import presenter.VipPresenterImpl;

import im.ImSessionManager;

public class VipActivity extends BaseActivity<VipPresenter> implements VipView {
    @BindView(R.id.civ_avatar)
    public HeadImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    public TextView mTvName;
    @BindView(R.id.iv_vip_mark)
    public ImageView mIvVipMark;
    @BindView(R.id.tv_valid_time)
    public TextView mTvVipStatus;
    @BindView(R.id.tv_vip_tip)
    public TextView mTvVipTip;
    @BindView(R.id.lv_package)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fab_switch)
    public FloatingActionButton mFab;
    /**
     * Set only by showVipStatus and passed to the package adapter as its renewal flag.
     */
    public boolean isVip = false;
    /**
     * Read from the "boolean1" extra; it controls both back handling and whether the switch button
     * is shown.
     */
    public boolean isLogoutMode = false;
    public boolean isPayPending = false;
    /**
     * Built on the first fab click and reused afterwards.
     */
    public CustomPopup userPopup;
    public VipPackageAdapter packageAdapter;
    public SwitchUserAdapter userAdapter;

    @Override
    public void showUserInfo(NimUserInfo user) {
        // The avatar is loaded from the IM cache account even when user is null; only the name
        // depends on user.
        mIvAvatar.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        if (user != null) {
            mTvName.setText(user.getName());
        }
    }

    @Override
    public void showPackages(final List<VipPackage> packages) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A decoration is added on every call, while the adapter below is created only once.
        mRecyclerView.addItemDecoration(
                new ItemDecorationVertical(ContextCompat.getColor(this, 2131099874),
                        1,
                        getResources().getDimensionPixelSize(2131165560),
                        0));
        // The adapter and its click listener are built only on the first call, so the listener
        // keeps reading the packages list passed that first time.
        if (packageAdapter == null) {
            packageAdapter = new VipPackageAdapter(this, packages);
            packageAdapter.setRenewal(isVip);
            packageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    VipPackage vipPackage = packages.get(position);
                    // Request code 1 is the one onActivityResult checks before requesting the
                    // status again after payment.
                    ContentOpener.startPay(VipActivity.this, new Goods(vipPackage.getPromotionDesc(), vipPackage.getGoodsNo(), vipPackage.getGoodsPrice(), vipPackage.getGoodsTitle()), 1);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRecyclerView.setAdapter(packageAdapter);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new VipPresenterImpl(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showVipStatus(VipStatus status, boolean directlyEnter) {
        if (status != null) {
            String vipStatus = status.getStatus();
            String time = status.getTime();
            // isVip is reset first, so any status other than "1" leaves it false.
            isVip = false;
            //已开通vip
            if ("1".equals(vipStatus)) {
                // Status "1" marks the adapter for renewal and, when directlyEnter is true, opens
                // MainActivity.
                isVip = true;
                mIvVipMark.setImageResource(2131755262);
                mTvVipStatus.setText("已开通会员   " + "有效期:" + time);
                if (packageAdapter != null) {
                    packageAdapter.setRenewal(isVip);
                    packageAdapter.notifyDataSetChanged();
                }
                if (directlyEnter) {
                    navigateTo(new Intent(this, MainActivity.class));
                }
                //开通试用vip
            } else if ("2".equals(vipStatus)) {
                // For status "2" the trial text with its time is shown, but an empty time replaces
                // it with the expired message and the other mark, e.g. status "2" with time ""
                // shows "会员试用期已过,请选择套餐充值!". directlyEnter opens MainActivity in both cases.
                mIvVipMark.setImageResource(2131755262);
                mTvVipStatus.setText("会员试用期   " + "有效期:" + time);
                if (TextUtils.isEmpty(time)) {
                    mIvVipMark.setImageResource(2131755261);
                    mTvVipStatus.setText("会员试用期已过,请选择套餐充值!");
                }
                if (directlyEnter) {
                    navigateTo(new Intent(this, MainActivity.class));
                }
                //未开通vip
            } else if ("0".equals(vipStatus)) {
                // Status "0" shows that there is no membership; any other value, or a null status,
                // leaves the views unchanged.
                mIvVipMark.setImageResource(2131755261);
                mTvVipStatus.setText("未开通会员");
            }
        }
    }

    @Override
    public void showVipTip(String tip) {
        // A null or empty tip keeps whatever text is already shown.
        if (!TextUtils.isEmpty(tip)) {
            mTvVipTip.setText(tip);
        }
    }

    public final void dismissUserPopup() {
        if (userPopup == null) {
            return;
        }
        userPopup.dismiss();
    }

    public final void showUserPopup() {
        // Places the popup 10dp from the right screen edge with its bottom 10dp above the fab's
        // top: x = screen width − popup width − 10dp, y = fab y − popup height − 10dp. At density
        // 3 with a 1080px screen, a 600px popup, the fab at y 1800 and two children (264px): x =
        // 1080 − 600 − 30 = 450, y = 1800 − 264 − 30 = 1506.
        int[] location = new int[2];
        mFab.getLocationOnScreen(location);
        userPopup.showAtLocation(
                mFab,
                0,
                DensityUtils.getScreenWidth(mActivity) - userPopup.getPopupWidth() - DensityUtils.dp2px(mActivity, 10),
                location[1] - userPopup.getPopupHeight() - DensityUtils.dp2px(mActivity, 10));
    }

    @Override
    public void initData() {
        presenter.requestUserInfo();
        presenter.requestPackages();
        // The status is requested with false, so opening the screen does not by itself jump to
        // MainActivity.
        presenter.requestVipStatus(false);
    }

    @Override
    public void initView() {
        setTitle("星苗会员");
        setMenuText("缴费记录");
        isLogoutMode = getIntent().getBooleanExtra("boolean1", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the payment request, code 1, is handled; the refreshed status is shown with
        // directlyEnter true.
        if (requestCode == 1) {
            //判断支付成功
            presenter.requestVipStatus(true);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558623;
    }

    @Override
    public void onMenuClicked() {
        openActivity(PayRecordsActivity.class);
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBackPressed() {
        // In logout mode, back ends the session: IM logout, local user data cleared and the IM
        // session released, then the login screen is started and this one closed.
        if (isLogoutMode) {
            LogoutHelper.logout();
            UserManager.getInstance().clear();
            ImSessionManager.getInstance().release();
            startActivity(new Intent(mActivity, LoginActivity.class));
            closeActivity();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fab_switch)
    public void onFabClicked() {
        // Does nothing when there are no children; getUserInfo() must return non-null here.
        List<Child> children = UserManager.getInstance().getUserInfo().getChildren();
        if (children == null || children.size() == 0) {
            return;
        }
        if (userPopup == null) {
            userAdapter = new SwitchUserAdapter(mActivity, children);
            userAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Child child = userAdapter.getDatas().get(position);
                    presenter.switchChild(child);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // The popup is 44dp per child, e.g. three children give 132dp; the height is fixed
            // when the popup is first built.
            int itemHeight = DensityUtils.dp2px(mActivity, 44);
            userPopup = new CustomPopup.Builder(mActivity)
                    .setHeight(itemHeight * children.size())
                    .setWidth(DensityUtils.dp2px(mActivity, 200))
                    .setBackgroundResource(2131231794)
                    .setDividerColor(0xffaaaaaa)
                    .setBackgroundAlpha(0.5f)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAdapter(userAdapter)
                    .build();
        }

        // Each click toggles the popup between shown and dismissed.
        if (userPopup.isShowing()) {
            dismissUserPopup();
        } else {
            showUserPopup();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        super.onResume();
        List<Child> children = UserManager.getInstance().getUserInfo().getChildren();
        // The switch button shows only in logout mode with more than one child, and this is
        // checked again on every resume.
        if (isLogoutMode && children != null && children.size() > 1) {
            mFab.setVisibility(View.VISIBLE);
        } else {
            mFab.setVisibility(View.GONE);
        }
    }
}
