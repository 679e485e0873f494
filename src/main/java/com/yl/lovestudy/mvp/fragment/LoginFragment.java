/*
 * Runs the account page: it shows the stored user's name, school, current child, avatar and VIP
 * state, and a menu of actions chosen by numeric type. The presenter supplies VIP status, child
 * switching and sign-out, calling back updateUserVipStatus, chooseChildSucceed, chooseChildError
 * and loginOut. Switching a child or signing out rewrites the user held in Config, posts EventMain
 * and finishes the activity. EventBus registration in initMVP is paired with unregistration in
 * onDestroyView, and pay results received through it refresh the VIP state.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MyNodeAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.MyNode;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.event.EventMain;
import com.yl.lovestudy.event.EventPayResult;
import com.yl.lovestudy.meeting.utils.ProfileManager;
import com.yl.lovestudy.mvp.contract.LoginContract;
import com.yl.lovestudy.mvp.dialog.ChangeChildrenDialog;
import com.yl.lovestudy.mvp.presenter.LoginPresenter;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.DeviceIdUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.RxTimerUtil;
import com.yl.lovestudy.utils.UrlFormat;
import com.yl.lovestudy.zd.activity.VipActivity;
import com.yl.lovestudy.zd.activity.VipItemActivity;
import com.yl.lovestudy.zd.bean.UserVip;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.iv_head)
    protected ImageView mIvHead;
    @BindView(R.id.tv_name)
    protected TextView mTvName;
    @BindView(R.id.tv_school_name)
    protected TextView mTvSchoolName;
    @BindView(R.id.tv_child_name)
    protected TextView mTvChildName;
    @BindView(R.id.iv_vipMyMark)
    protected ImageView iv_vipMyMark;
    @BindView(R.id.iv_vipMyCrown)
    protected ImageView iv_vipMyCrown;
    @BindView(R.id.tv_expirationTime)
    protected TextView tv_expirationTime;
    @BindView(R.id.rv)
    protected TvRecyclerView rv;

    private List<MyNode> mNodeList = new ArrayList<>();
    private MyNodeAdapter myNodeAdapter;

    /**
     * Set when a child is picked, before the request starts, so chooseChildSucceed can copy its
     * fields.
     */
    private Child selectChild;
    /**
     * Decides whether the switch entry (type 3) joins the menu; set in initData before the list is
     * built.
     */
    private boolean isShowSwitchChild = true;
    private ChangeChildrenDialog changeChildrenDialog;

    @Override
    protected void initMVP() {
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenter(this);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread; every pay result refreshes VIP status, and
     * only a successful one shows the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EventPayResult eventPayResult) {
        if (eventPayResult != null) {
            if (eventPayResult.isPaySuccess()) toast("支付成功!");
            mPresenter.getUserVipStatus();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * An empty vip type hides the mark, crown and expiry text together; otherwise all three show,
     * with the expiry reformatted by DateUtil to yyyy-MM-dd.
     */
    @Override
    public void updateUserVipStatus(UserVip vip) {
        if (TextUtils.isEmpty(vip.getVip_type())) {
            iv_vipMyMark.setVisibility(View.GONE);
            iv_vipMyCrown.setVisibility(View.GONE);
            tv_expirationTime.setVisibility(View.GONE);
        } else {
            iv_vipMyMark.setVisibility(View.VISIBLE);
            iv_vipMyCrown.setVisibility(View.VISIBLE);
            tv_expirationTime.setVisibility(View.VISIBLE);
            tv_expirationTime.setText("星苗会员将于" + DateUtil.str2Str(vip.getVip_expire(), "yyyy-MM-dd") + "到期");
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Reads the user from Config without a null check, so a user must be stored before this
        // page loads.
        mPresenter.getUserVipStatus();
        User user = Config.getInstance().getUser();
        mTvName.setText("用户名：" + user.getName());
        mTvSchoolName.setText(user.getSchool_name());
        // WeChat logins, teachers and directors get no child line or switch entry; only other
        // users see both.
        if (user.isWechatLogin()) {
            isShowSwitchChild = false;
            mTvChildName.setVisibility(View.GONE);
        } else {
            if (Config.getInstance().isTeacher() || Config.getInstance().isDirector()) {
                isShowSwitchChild = false;
                mTvChildName.setVisibility(View.GONE);
            } else {
                isShowSwitchChild = true;
                mTvChildName.setVisibility(View.VISIBLE);
                mTvChildName.setText("当前宝贝：" + user.getStud_name());
            }
        }

        String picUrl = user.getPic_url();
        if (TextUtils.isEmpty(picUrl)) {
            mIvHead.setImageResource(R.mipmap.icon_default_man_head);
        } else {
            ImageManager.getInstance().loadCircleImage(getContext(), UrlFormat.formatUrl(picUrl), mIvHead);
        }

        // Entries carry a type that onNodeItemClick dispatches on, because types 3 and 5 are
        // optional and positions shift: a WeChat user on another model gets types 1, 2, 4, 6, so
        // position 2 is type 4.
        mNodeList.add(new MyNode("购买Vip", R.mipmap.ic_my_vip, 1));
        mNodeList.add(new MyNode("购买记录", R.mipmap.ic_my_vip_record, 2));
        if (isShowSwitchChild) {
            mNodeList.add(new MyNode("切换学生", R.mipmap.ic_my_switch, 3));
        }
        mNodeList.add(new MyNode("用户协议", R.mipmap.ic_my_yhxy, 4));

        String systemModel = DeviceIdUtil.getSystemModel();
        // The shutdown entry is added only when the system model string contains the given text.
        if (!TextUtils.isEmpty(systemModel) && systemModel.contains("眯幼")) {
            mNodeList.add(new MyNode("关机", R.mipmap.ic_my_out, 5));
        }
        mNodeList.add(new MyNode("设置", R.mipmap.ic_my_setting, 6));

        myNodeAdapter = new MyNodeAdapter(getContext(), mNodeList);
        rv.setAdapter(myNodeAdapter);
        myNodeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onNodeItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * An unmatched type does nothing, and any exception from the lookup or the launch is printed
     * and swallowed.
     */
    private void onNodeItemClick(int position) {
        try {
            int type = myNodeAdapter.getDatas().get(position).getType();
            if (type == 1) {
                gotoActivity(VipActivity.class);
            } else if (type == 2) {
                gotoActivity(VipItemActivity.class);
            } else if (type == 3) {
                switchChild();
            } else if (type == 4) {
                JumpUtils.gotoPrivacyContentActivity(getActivity());
            } else if (type == 5) {
                shutDown();
            } else if (type == 6) {
                onSettingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSettingView() {
        gotoActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * A new dialog is built on each call from the user's current children list, replacing the
     * field that the callbacks dismiss.
     */
    private void switchChild() {
        User user = Config.getInstance().getUser();
        changeChildrenDialog = new ChangeChildrenDialog(getActivity(), user.getChildrenList());
        changeChildrenDialog.setChildrenChangeListener(child -> {
            selectChild = child;
            mPresenter.chooseChild(child.getS_code());
        });
        changeChildrenDialog.showDialog();
    }

    @Override
    public void chooseChildSucceed(String msg) {
        // Assumes switchChild set both the dialog and selectChild before this callback.
        changeChildrenDialog.dismissDialog();
        RxTimerUtil.cancel();
        // Copies the chosen child's name, code and school into the stored user and saves it back
        // before leaving.
        User user = Config.getInstance().getUser();
        if (user != null) {
            user.setStud_name(selectChild.getS_name());
            user.setStud_uuid(selectChild.getS_code());
            user.setSchool_code(selectChild.getSchool_code());
            user.setSchool_name(selectChild.getSchool_name());
        }
        Config.getInstance().setUser(user);
        finishMain(true);
    }

    @Override
    public void chooseChildError() {
        // Clears the pick so no stale child stays selected after a failure.
        selectChild = null;
        changeChildrenDialog.dismissDialog();
        toast("切换失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    private void shutDown() {
        try {
            // Runs a power-off command as a separate process; if exec throws, the error is only
            // printed and the page stays open.
            Runtime.getRuntime().exec("reboot -p");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sign-out goes through the presenter; local state is cleared only when it calls loginOut.
     */
    @OnClick(R.id.tv_loginOut)
    public void onLoginOut() {
        mPresenter.signOutTV();
    }

    @Override
    public void loginOut() {
        // Stops the shared timer, logs the profile out and clears the stored user before notifying
        // and finishing.
        RxTimerUtil.cancel();
        ProfileManager.getInstance().logout();
        Config.getInstance().setUser(null);
        finishMain(true);
    }

    /**
     * Posts EventMain when asked, then finishes the host activity; both callers pass true.
     */
    private void finishMain(boolean isPostEvent) {
        if (isPostEvent) {
            EventBus.getDefault().post(new EventMain());
        }
        finishActivity();
    }

}
