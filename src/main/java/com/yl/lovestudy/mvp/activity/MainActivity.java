/*
 * Builds the TV home: the signed-in user and school, up to four top-menu buttons, a banner and a
 * looping home video, and a grid of card groups, one group per menu in the presenter.
 * MainPresenter fetches the data and calls back into the update and show methods. The adapter and
 * the banner read the presenter's own lists, so these methods only fill or notify. Pull to
 * refresh, login changes (EventMain) and tag choices (EventNodeContentTag) ask the presenter to
 * load again. The activity listens on EventBus from initMVP until onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.adapter.MainContentAdapter;
import com.yl.lovestudy.adapter.NewBannerAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.MainVideo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.TopMenu;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.VideoInfo;
import com.yl.lovestudy.event.EventMain;
import com.yl.lovestudy.event.EventNodeContentTag;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.mvp.contract.MainContract;
import com.yl.lovestudy.mvp.dialog.DialogVolume;
import com.yl.lovestudy.mvp.presenter.MainPresenter;
import com.yl.lovestudy.update.UpdateAppBean;
import com.yl.lovestudy.update.UpdateDialogFragment;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.UrlFormat;
import com.yl.lovestudy.widget.MyScrollView;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.bean.Goods;
import com.yl.lovestudy.zd.bean.Vip;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV home: the school and user on top with the top menus, the banner and the home video, then
 * one group of cards per menu of the server; each group shows CARDS_PER_GROUP cards.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {
    /**
     * Sets both the grid's span count and how many placeholder cards a group gets, so one card
     * takes one fifth of a row.
     */
    private static final int CARDS_PER_GROUP = 5;

    protected LinearLayout llRoot;
    protected RecyclerView recyclerView;
    protected MyScrollView scroll;
    protected ImageView mIvSchoolIcon;
    protected EvaluateFontTextView mTvSchoolName;
    protected ImageView mIvHead;
    protected TextView mTvName;
    protected ImageView ivCzda;
    protected ImageView ivGcpj;
    protected ImageView ivSplx;
    protected ImageView ivJygy;
    protected TvEmptyPlayer mTvVideoPlayer;
    protected Banner mBanner;
    protected SmartRefreshLayout mRefreshLayout;

    private MainContentAdapter mMainContentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initMVP() {
        EventBus.getDefault().register(this);
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        // The same theme background is applied again in onChangeThemClicked.
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
        // The adapter reads the presenter's menu list directly, so a change there only needs a
        // notify.
        mMainContentAdapter = new MainContentAdapter(this, mPresenter.getMainMenuList());
        GridLayoutManager layoutManager = new GridLayoutManager(this, CARDS_PER_GROUP);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 spans, a child card spans 1 column, so five cards fill a row; any other
                // item type spans all 5 and sits on a row of its own.
                return mMainContentAdapter.getItemViewType(position) == MainContentAdapter.TYPE_CHILD ? 1 : CARDS_PER_GROUP;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mMainContentAdapter);
        // Clicks arrive as group and child positions, which onNodeContentClicked maps back into
        // the presenter's lists.
        mMainContentAdapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) ->
                onNodeContentClicked(groupPosition, childPosition));
        // The banner's adapter is given the presenter's banner list, which initHomeVideo later
        // refills.
        mBanner.addBannerLifecycleObserver(this).setAdapter(new NewBannerAdapter(mPresenter.getBannerListData()));
        // Only pull to refresh is on; it reruns getIndexInfo, and updateMainMenuView ends the
        // refresh animation.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getIndexInfo());
    }

    @Override
    protected void initData() {
        // The user comes from the local config at once; the index data and the update check arrive
        // later through the view callbacks.
        showUser();
        mPresenter.getIndexInfo();
        mPresenter.checkUpdate();
    }

    private void showUser() {
        User user = Config.getInstance().getUser();
        // Without a user, the name, school and avatar are reset, so a logout clears what an
        // earlier login showed.
        if (user == null) {
            mTvName.setText(R.string.not_login);
            mTvSchoolName.setText("");
            mIvHead.setImageResource(R.mipmap.placeholder);
        } else {
            mTvName.setText(user.getName());
            mTvSchoolName.setText(user.getSchool_name());
            ImageManager.getInstance().loadCircleImage(this, UrlFormat.formatUrl(user.getPic_url()), mIvHead);
        }
    }

    /**
     * A group shows its cards before they are loaded: empty ones, which the loaded ones replace.
     */
    @Override
    public void updateMainMenuView() {
        // Ends the refresh animation whether or not the reload came from a pull.
        mRefreshLayout.finishRefresh();
        for (MainMenu mainMenu : mPresenter.getMainMenuList()) {
            // Only menus without cards get placeholders, five NodeContent objects without an id;
            // menus whose cards were loaded keep them.
            if (mainMenu.getNodeContentList() == null) {
                List<NodeContent> cards = new ArrayList<>();
                for (int i = 0; i < CARDS_PER_GROUP; i++) {
                    cards.add(new NodeContent());
                }
                mainMenu.setNodeContentList(cards);
            }
        }
        mMainContentAdapter.notifyDataChanged();
    }

    /**
     * The four top buttons show the first four top menus; a button without a menu is hidden.
     */
    @Override
    public void updateTopMenuView() {
        // Buttons follow the top menus in order: with three menus the first three buttons show
        // them and ivJygy is hidden.
        ImageView[] buttons = {ivCzda, ivGcpj, ivSplx, ivJygy};
        List<TopMenu> topMenus = mPresenter.getTopMenuList();
        for (int i = 0; i < buttons.length; i++) {
            if (i < topMenus.size()) {
                buttons[i].setVisibility(View.VISIBLE);
                // The tag carries the menu that onTopMainMenuClicked reads back.
                buttons[i].setTag(topMenus.get(i));
                buttons[i].setContentDescription(topMenus.get(i).getName());
                ImageManager.getInstance().loadContentImage(this, UrlFormat.formatUrl(topMenus.get(i).getIcon()), buttons[i]);
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
    }

    private void onNodeContentClicked(int groupPosition, int childPosition) {
        MainMenu mainMenu = mPresenter.getMainMenuList().get(groupPosition);
        NodeContent nodeContent = mainMenu.getNodeContentList().get(childPosition);
        // Placeholder cards have no id, so a click on one does nothing; the check comes before the
        // login check, so they never send the user to login.
        if (TextUtils.isEmpty(nodeContent.getId())) {
            return;
        }
        // Opening content needs a login; without one the login screen opens and nothing is
        // recorded.
        if (!Config.getInstance().isLogin()) {
            JumpUtils.launchLogin(mContext);
            return;
        }
        // The watch record is sent before opening, for both kinds of menu.
        mPresenter.saveNodeContentWatchRecord(mainMenu.getId(), nodeContent.getId());
        // Zxd menus fetch the content's detail through the presenter by code, name and selected
        // tag; other menus open the card directly by the menu's type.
        if (mainMenu.isZxd()) {
            mPresenter.getZxdNodeContentDetail(nodeContent.getCode(), mainMenu.getName(), mainMenu.getSelectNodeTag());
        } else {
            JumpUtils.jumpNodeContentDetailView(this, nodeContent, mainMenu.getType());
        }
    }

    /**
     * A group's tag was chosen: its cards are loaded again for the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNodeContentTag(EventNodeContentTag event) {
        int group = event.getGroupPosition();
        // A position past the end of the menu list, for example after a reload shrank it, is
        // ignored.
        if (group < mPresenter.getMainMenuList().size()) {
            mPresenter.requestNodeContent(mPresenter.getMainMenuList().get(group), group);
        }
    }

    /**
     * The user logged in or out: the home is loaded again for the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventMain event) {
        // The header is redrawn before the reload, so it matches the new login state at once.
        showUser();
        mPresenter.getIndexInfo();
    }

    /**
     * The content is sold alone: its goods are offered for payment.
     */
    @Override
    public void showGoodsPayView(Vip vip) {
        Intent intent = new Intent(mContext, PayActivity.class);
        // The goods label is the fixed prefix, then the goods title, then the order description.
        intent.putExtra("bean", new Goods(vip.getGoods_no(), vip.getGoods_price(),
                "可观看" + vip.getGoods_title() + vip.getOrder_desc()));
        startActivity(intent);
    }

    @Override
    public MainContentAdapter getMainContentAdapter() {
        return mMainContentAdapter;
    }

    /**
     * A forced update can't be put off: the dialog has no cancel button and doesn't close by back.
     */
    @Override
    public void showUpdateDialog(boolean updateFlag, String updateInfo, String editionUpdateUrl) {
        // updateFlag true means forced: the dialog can't be cancelled and gets no later button;
        // false gives a cancellable dialog with both buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(updateInfo)
                .setCancelable(!updateFlag)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    // the download service fetches the build's path from the server
                    UpdateAppBean bean = new UpdateAppBean();
                    // Drops as many leading characters as the base URL has, so editionUpdateUrl
                    // must begin with the base URL; what remains is the path set on the bean.
                    bean.setApp_urls(editionUpdateUrl.substring(Constant.getBaseUrl().length()));
                    UpdateDialogFragment.download(this, bean);
                });
        if (!updateFlag) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
    }

    /**
     * The banner shows the video info's icons; the home video plays its first video, over and over.
     */
    @Override
    public void initHomeVideo(VideoInfo videoInfo) {
        // Null icons leave the banner as it is.
        if (videoInfo.getIcon() != null) {
            // the banner's adapter holds the presenter's banner list: this refills it
            mBanner.setDatas(videoInfo.getIcon());
        }
        // Only the first video is played; a null or empty list leaves the player untouched.
        if (videoInfo.getVideo() != null && !videoInfo.getVideo().isEmpty()) {
            MainVideo video = videoInfo.getVideo().get(0);
            mTvVideoPlayer.setUp(UrlFormat.formatUrl(video.getPath()), true, video.getTitle());
            // Looping is set before playback starts.
            mTvVideoPlayer.setLooping(true);
            mTvVideoPlayer.startPlayLogic();
        }
    }

    public void onVolumeBtnClicked() {
        new DialogVolume(this).show();
    }

    public void onSettingActivity() {
        // Opens the system settings screen.
        gotoActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * A top menu opens its column.
     */
    public void onTopMainMenuClicked(View view) {
        // A button without a TopMenu tag, which holds until updateTopMenuView has run, does
        // nothing.
        if (view.getTag() instanceof TopMenu) {
            Intent intent = new Intent(mContext, NodeContentActivity.class);
            intent.putExtra("bean", (TopMenu) view.getTag());
            startActivity(intent);
        }
    }

    /**
     * The user's page: the user's profile when logged in, else the login.
     */
    public void onRightTopClicked() {
        gotoActivity(LoginActivity.class);
    }

    public void onChangeThemClicked() {
        ThemeEngine.createThemeEngine().changeTheme();
        // changeTheme runs first so the background read next is the new theme's.
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
    }

    /**
     * Leaving the home leaves the app: the TV is signed out on the server.
     */
    @Override
    public void onBackPressed() {
        // The sign-out request is sent before super closes the activity.
        mPresenter.signOutTV();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused here and resumed in onResume, so the home video only plays while the activity is
        // in front.
        mTvVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from arriving after the player is released.
        EventBus.getDefault().unregister(this);
        mTvVideoPlayer.release();
        super.onDestroy();
    }
}
