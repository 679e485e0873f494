/*
 * Builds the "my" tab: a header with avatar, display name, role label, VIP badge and role-switch
 * button, plus a four-column grid of menu entries picked from the role flags in Config (lite mode,
 * parent, director, teacher). FgMyPresenter fills the header through the view callbacks
 * updateUserInfo and showVipStatus, and can append one more grid entry through addReissueMenu.
 * refreshVipState starts those presenter calls on every resume and on every DataChangedEvent.
 * EventBus registration in initPresenter is paired with unregistration in onDestroyView. initData
 * must run before addReissueMenu, because it is what creates menuAdapter.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.adapter.NewMenuAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.VipStatus;
import com.yl.lovestudy.mvp.activity.AskLeaveActivity;
import com.yl.lovestudy.mvp.activity.BabyInfoActivity;
import com.yl.lovestudy.mvp.activity.CardMachineControlActivity;
import com.yl.lovestudy.mvp.activity.DPDActivity;
import com.yl.lovestudy.mvp.activity.EvaluationTeacherActivity;
import com.yl.lovestudy.mvp.activity.FamilyMemberActivity;
import com.yl.lovestudy.mvp.activity.FootprintActivity;
import com.yl.lovestudy.mvp.activity.HomeworkActivity;
import com.yl.lovestudy.mvp.activity.LeaveHandleListActivity;
import com.yl.lovestudy.mvp.activity.MyCommentActivity;
import com.yl.lovestudy.mvp.activity.MyDynamicActivity;
import com.yl.lovestudy.mvp.activity.MyLittleRedFlowerActivity;
import com.yl.lovestudy.mvp.activity.MyResourcesActivity;
import com.yl.lovestudy.mvp.activity.PlanActivity;
import com.yl.lovestudy.mvp.activity.RecipeActivity;
import com.yl.lovestudy.mvp.activity.ReissueCardActivity;
import com.yl.lovestudy.mvp.activity.SettingActivity;
import com.yl.lovestudy.mvp.activity.SettingStudentInfoActivity;
import com.yl.lovestudy.mvp.activity.TeacherEvaluateActivity;
import com.yl.lovestudy.mvp.activity.TeacherPDActivity;
import com.yl.lovestudy.mvp.activity.TodayClockActivity;
import com.yl.lovestudy.mvp.activity.UserManagerActivity;
import com.yl.lovestudy.zd.activity.VipActivity;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.mvp.contract.FgMyContract;
import com.yl.lovestudy.mvp.presenter.FgMyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<FgMyPresenter> implements FgMyContract.View {

    /**
     * These view fields are assigned by MyFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable while the view exists.
     */
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_role)
    public TextView mTvRole;
    @BindView(R.id.img_vip)
    public ImageView mImgVip;
    @BindView(R.id.rv_menu)
    public RecyclerView mRvMenu;
    @BindView(R.id.tv_switch_user_role)
    public TextView mTvSwitchUserRole;

    /**
     * One list object, refilled by initData and appended to by addReissueMenu, is what the adapter
     * is given each time.
     */
    public List<NewMenu> menus = new ArrayList<>();
    /**
     * Stays null until initData first runs; addReissueMenu dereferences it without a check.
     */
    public NewMenuAdapter menuAdapter;
    /**
     * Cached by initView for its role checks; onMenuClicked reads Config through its own local of
     * the same name instead.
     */
    public Config userManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroyView, so DataChangedEvent posts reach
        // refreshVipState only while the view is alive.
        EventBus.getDefault().register(this);
        presenter = new FgMyPresenter(this);
    }

    @Override
    public void initData() {
        // Clearing first keeps repeated initData calls from duplicating menu entries.
        menus.clear();

        // These three entries head the grid for every role; the branches below only append after
        // them.
        menus.add(new NewMenu(R.mipmap.my_menu_footprint, "我的足迹", FootprintActivity.class));
        menus.add(new NewMenu(R.mipmap.my_menu_dynamic, "我的发布", MyDynamicActivity.class));
        menus.add(new NewMenu(R.mipmap.my_menu_comment, "我的评论", MyCommentActivity.class));
        // In lite mode both branches yield six entries: a parent gets 3 + info + points + invite,
        // and anyone else gets 3 + resources + info + points.
        if (Config.getInstance().isLiteMode()) {
            if (Config.getInstance().isParent()) {
                menus.add(new NewMenu(R.mipmap.my_menu_baby_info, "幼儿信息", SettingStudentInfoActivity.class));
            } else {
                menus.add(new NewMenu(R.mipmap.my_menu_resources, "我的资源", MyResourcesActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_baby_info, "幼儿信息", BabyInfoActivity.class));
            }
            menus.add(new NewMenu(R.mipmap.my_menu_points, "我的积分", MyLittleRedFlowerActivity.class));
            if (Config.getInstance().isParent()) {
                menus.add(new NewMenu(R.mipmap.my_menu_invite, "邀请家人", FamilyMemberActivity.class));
            }
        } else {
            // In full mode a parent who is not a director ends with 3 + 2 + points + 6 = 12
            // entries, which is three full rows of four. A teacher who is not a director ends with
            // 3 + 2 + points + 5 = 11 entries.
            if (Config.getInstance().isParent()) {
                menus.add(new NewMenu(R.mipmap.my_menu_evaluate, "评价老师", EvaluationTeacherActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_baby_info, "幼儿信息", SettingStudentInfoActivity.class));
            } else {
                if (Config.getInstance().isDirector()) {
                    menus.add(new NewMenu(R.mipmap.my_menu_evaluate, "专业发展", DPDActivity.class));
                }
                menus.add(new NewMenu(R.mipmap.my_menu_resources, "我的资源", MyResourcesActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_baby_info, "幼儿信息", BabyInfoActivity.class));
            }
            menus.add(new NewMenu(R.mipmap.my_menu_points, "我的积分", MyLittleRedFlowerActivity.class));
            if (Config.getInstance().isDirector()) {//园长
                menus.add(new NewMenu(R.mipmap.my_menu_card_machine, "班牌机控制", CardMachineControlActivity.class));
            }
            if (Config.getInstance().isParent()) {//幼儿家长
                menus.add(new NewMenu(R.mipmap.my_menu_clock, "今日打卡", TodayClockActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_leave, "请假审批", AskLeaveActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_recipe, "今日食谱", RecipeActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_game_room, "游戏坊评价", TeacherEvaluateActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_invite, "邀请家人", FamilyMemberActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_task, "今日小任务", HomeworkActivity.class));
            } else if (Config.getInstance().isTeacher()) {//老师
                menus.add(new NewMenu(R.mipmap.my_menu_plan, "教学计划", PlanActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_clock_teacher, "今日打卡", TodayClockActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_leave_handle, "请假审批", LeaveHandleListActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_development, "专业发展", TeacherPDActivity.class));
                menus.add(new NewMenu(R.mipmap.my_menu_co_education, "家园共育", HomeworkActivity.class));
            }
        }

        // The layout manager and adapter are created once per view. Later calls just hand over data,
        // so the 4-column grid is not rebuilt.
        if (menuAdapter == null || mRvMenu.getAdapter() == null) {
            mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            mRvMenu.setNestedScrollingEnabled(false);
            menuAdapter = new NewMenuAdapter();
            mRvMenu.setAdapter(menuAdapter);
        }
        // The adapter always receives the same list object, refilled above.
        menuAdapter.setNewData(menus);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUserInfo(NimUserInfo userInfo) {
        // The avatar loads from the cached account before the null check, so it refreshes even
        // when userInfo is null.
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());

        // With a null userInfo the name text keeps whatever it showed before.
        if (userInfo != null) {
            if (Config.getInstance().isTeacher()) {
                mTvName.setText(userInfo.getName() + "老师");
            } else {
                // The user is dereferenced without a check, so Config must hold a user whenever a
                // non-teacher reaches this point.
                User user = Config.getInstance().getUser();
                // A "y" flag prefers the custom name, and an empty custom name falls back to the
                // account name.
                if ("y".equals(user.getCustomNameFlag())) {
                    String name = user.getCustomName();
                    if (TextUtils.isEmpty(name)) {
                        mTvName.setText(userInfo.getName());
                    } else {
                        mTvName.setText(name);
                    }
                } else {
                    // Otherwise the child's name is joined to a kinship term picked by code. For
                    // example, a child named 小明 with code "02" shows "小明妈妈". Codes outside
                    // "01"–"06", including null, give 亲戚.
                    Child child = user.getChild();
                    if (child != null) {
                        String appellationId = child.getAppellation();
                        String name = child.getName();
                        String appellation = "";
                        if ("01".equals(appellationId)) {
                            appellation = "爸爸";
                        } else if ("02".equals(appellationId)) {
                            appellation = "妈妈";
                        } else if ("03".equals(appellationId)) {
                            appellation = "爷爷";
                        } else if ("04".equals(appellationId)) {
                            appellation = "奶奶";
                        } else if ("05".equals(appellationId)) {
                            appellation = "外公";
                        } else if ("06".equals(appellationId)) {
                            appellation = "外婆";
                        } else {
                            appellation = "亲戚";
                        }
                        mTvName.setText(name + appellation);
                    } else {
                        // With no child linked, the account name gets the same 老师 suffix that
                        // teachers get.
                        mTvName.setText(userInfo.getName() + "老师");
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The role label is chosen in priority order: director, then head principal, then everyone
        // else, who gets the class name.
        userManager = Config.getInstance();
        if (userManager.isDirector()) { // 园长
            mTvRole.setText("园长");
        } else if (userManager.isHeadPrincipal()) {
            // Any exception while reading the role name, including a missing user, falls back to
            // the fixed label 总园长.
            try {
                mTvRole.setText(Config.getInstance().getUser().getRoleName());
            } catch (Exception e) {
                e.printStackTrace();
                mTvRole.setText("总园长");
            }
        } else {
            mTvRole.setText("班级: " + userManager.getUser().getClassName());
        }
        // The button shows only when Config allows switching, and its text names the other side:
        // parents see the teacher option, everyone else sees the parent option.
        if (userManager.canSwitchRole()) {
            mTvSwitchUserRole.setVisibility(View.VISIBLE);
            if (userManager.isParent()) {
                mTvSwitchUserRole.setText("切换教师端");
            } else {
                mTvSwitchUserRole.setText("切换家长端");
            }
        } else {
            mTvSwitchUserRole.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVipStatus(VipStatus vipStatus) {
        // A null status leaves the badge exactly as it was.
        if (vipStatus != null) {
            mImgVip.setVisibility(View.VISIBLE);
            // The plain image is set first as the default. Statuses "1" and "2" replace it with
            // the active image, "3" hides the badge, and any other value leaves the plain badge
            // visible.
            mImgVip.setImageResource(R.mipmap.my_vip_plain);
            String status = vipStatus.getStatus();
            if ("1".equals(status) || "2".equals(status)) {
                mImgVip.setImageResource(R.mipmap.my_vip_active);
            } else if ("3".equals(status)) {
                mImgVip.setVisibility(View.GONE);
                mImgVip.setImageResource(R.mipmap.my_vip_plain);
            }

        }
    }

    @Override
    public void addReissueMenu() {
        // Only the last entry is checked for duplicates, which relies on the reissue entry always
        // being appended last. Because initData clears the list, the entry disappears whenever
        // initData runs again, until the presenter calls this method once more.
        boolean exist = false;
        if (menus.size() > 0) {
            if ("补卡记录".equals(menus.get(menus.size() - 1).getText())) {
                exist = true;
            }
        }
        if (!exist) {
            menus.add(new NewMenu(
                    R.mipmap.my_menu_reissue,
                    "补卡记录",
                    ReissueCardActivity.class
            ));
            // This needs menuAdapter to exist, so initData must already have run.
            menuAdapter.setNewData(menus);
        }
    }

    public final void refreshVipState() {
        // Every role refreshes the name. Only parents, apart from the one excluded phone number,
        // go on to the VIP and reissue checks.
        presenter.getNimUserInfo();
        // one fixed account is exempt from the parent VIP checks
        if (Config.getInstance().isParent() && !"13800000000".equals(Config.getInstance().getPhone())) {
            // For a non-VIP parent the badge is hidden locally with no presenter call; a VIP
            // parent asks the presenter for a status, which comes back through showVipStatus.
            if (!Config.getInstance().isVipUser()) {
                mImgVip.setVisibility(View.GONE);
            } else {
                presenter.loadVipStatus();
            }
            // The reissue check runs for these parents whether or not they are VIP, and it may
            // lead to addReissueMenu.
            presenter.checkReissueCard();
        }
    }

    @OnClick(R.id.img_vip)
    public void onUserVipClicked() {
        gotoActivity(VipActivity.class);
    }

    @OnClick(R.id.rl_user)
    public void onRlUserClicked() {
        gotoActivity(UserManagerActivity.class);
    }

    @OnClick(R.id.img_setting)
    public void onSettingClicked() {
        gotoActivity(SettingActivity.class);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration in initPresenter.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataChangedEvent event) {
        // Any non-null DataChangedEvent triggers a full refresh; the event's contents are not
        // read.
        if (event != null) {//刷新VIP
            refreshVipState();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the name, badge and reissue entry are refetched each time the
        // tab becomes visible.
        refreshVipState();
    }

    @OnClick(R.id.tv_switch_user_role)
    public void onMenuClicked() {
        // This reads Config fresh at click time rather than using the field cached by initView.
        Config userManager = Config.getInstance();
        if (userManager.canSwitchRole()) {
            String switchUserRole = "";
            if (userManager.isParent()) {
                mTvSwitchUserRole.setText("切换教师端");
                // Parents ask for "teacher" and everyone else asks for "parent"; the presenter
                // performs the switch.
                switchUserRole = "teacher";
            } else {
                switchUserRole = "parent";
            }
            presenter.switchUserRole(switchUserRole);//切换
        }
    }



}
