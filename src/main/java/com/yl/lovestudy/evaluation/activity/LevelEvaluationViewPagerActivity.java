/*
 * Shows the tabs of the evaluation passed in the "bean" extra as fragments in a scrollable
 * ViewPager. The owner of the selected tab can rename it by long press. Two progress dialogs are
 * driven by EventBus events. The activity registers on the EventBus in createPresenter, and
 * onMessageEvent receives events on the main thread: a NameEvent is passed to the current
 * fragment, ActionEvent START requests storage permission and then shows the dialogs, RESULT
 * checks the event text against the tip dialog's target, and STOP closes them. The presenter loads
 * the tabs and reports back through onTabsLoaded and updateTabTitle.
 */
package com.yl.lovestudy.evaluation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.evaluation.dialog.VideoNameDialog;
import com.yl.lovestudy.widget.EmptyView;

import com.yl.lovestudy.utils.PermissionCodes;
import com.yl.lovestudy.Config;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;

import com.yl.lovestudy.evaluation.contract.LevelViewPagerPresenter;
import com.yl.lovestudy.evaluation.contract.LevelViewPagerView;

import com.yl.lovestudy.evaluation.event.ActionEvent;
import com.yl.lovestudy.evaluation.event.ActionType;
import com.yl.lovestudy.evaluation.event.NameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.evaluation.presenter.LevelViewPagerPresenterImpl;

import com.yl.lovestudy.evaluation.voice.ProgressDialog2;
import com.yl.lovestudy.evaluation.voice.ProgressDialog3;

import com.yl.lovestudy.permissions.PermissionResult;
import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;

public class LevelEvaluationViewPagerActivity extends BaseViewPagerActivity<LevelViewPagerPresenter> implements LevelViewPagerView {
    /**
     * Set in initView. getBeanUuid and getTitleText dereference it, so they need initView to have
     * run first.
     */
    public ObserveEvaluationMain bean;
    public FragmentWithTitleAdapter fragmentAdapter;
    /**
     * Outcome of the most recent RESULT event; false until a RESULT is matched.
     */
    public boolean lastResult;
    /**
     * Created once by showDialogs and reused after that. It is stopped on STOP and released only
     * in onDestroy.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Replaced by a new instance on every showDialogs call. RESULT and STOP events act on
     * whichever instance is current.
     */
    public ProgressDialog3 tipDialog;

    private void onPermissionError(Throwable throwable) throws Exception {
        showToast(R.string.tip_can_not_get_storage);
    }

    /**
     * Three outcomes: granted shows the dialogs; denied with a rationale available shows a toast;
     * denied permanently opens the settings dialog.
     */
    private void onPermissionResult(PermissionResult permissionResult) throws Exception {
        if (permissionResult.granted) {
            showDialogs();
        } else if (permissionResult.shouldShowRationale) {
            showToast(R.string.tip_can_not_get_storage);
        } else {
            PermissionHelper.getInstance().showSettingsDialog(mContext, PermissionCodes.TIP);
        }
    }

    private boolean onTabLongClick(TabLayout.Tab tab, View view) {
        showRenameDialog(tab.getPosition());
        // Returning false leaves the long click unconsumed.
        return false;
    }

    private void renameItem(VideoNameDialog videoNameDialog, int position, PersonalEvaluationMain tabItem, View view) {
        String noteText = videoNameDialog.getNoteText();
        // An empty name closes the dialog without renaming.
        if (!TextUtils.isEmpty(noteText)) {
            this.presenter.rename(position, tabItem.getId(), noteText);
        }
        videoNameDialog.dismiss();
    }

    // Only the owner of the selected tab may rename it.
    public final void showRenameDialog(final int position) {
        try {
            final PersonalEvaluationMain tabItem = this.presenter.getTabs().get(position);
            // Comprehensive evaluation tabs are never renamed.
            if (tabItem.isComprehensiveEvaluation()) {
                return;
            }
            // A long press on a tab other than the selected one does nothing, so the user must
            // select the tab first.
            if (this.mTabLayout.getSelectedTabPosition() != position) {
                return;
            }
            String uuid = Config.getInstance().getUser().getUuid();
            // Example: current user "u1" on a tab owned by "u2" gets the no-permission message. An
            // empty user uuid is refused the same way.
            if (TextUtils.isEmpty(uuid) || !uuid.equals(tabItem.getOwnerUuid())) {
                showMessage("没有操作权限!");
                return;
            }
            final VideoNameDialog videoNameDialog = new VideoNameDialog(mContext);
            videoNameDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LevelEvaluationViewPagerActivity.this.renameItem(videoNameDialog, position, tabItem, view);
                }
            });
            videoNameDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoNameDialog.dismiss();
                }
            });
            videoNameDialog.show();
        } catch (Exception e) {
            // An out-of-range position or a missing user makes a call above throw, which is logged
            // here, and no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * Stops the progress dialog without releasing it, so a later showDialogs can start the same
     * instance again.
     */
    public void dismissDialogs(boolean matched) {
        ProgressDialog3 progressDialog3 = this.tipDialog;
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            this.tipDialog.dismiss();
        }
        ProgressDialog2 progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.stop();
        }
    }

    @Override
    public String getBeanUuid() {
        return this.bean.getUuid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Stays null until onTabsLoaded accepts data, so earlier results go nowhere.
        if (this.fragmentAdapter == null) {
            return;
        }
        Fragment currentFragment = this.fragmentAdapter.getCurrentFragment();
        // Results without an intent are not forwarded, so a cancelled activity returning no data
        // never reaches the fragment.
        if (currentFragment != null && intent != null) {
            currentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        if (this.tipDialog != null && this.tipDialog.isShowing()) {
            this.tipDialog.dismiss();
        }
        ProgressDialog2 progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.release();
        }
        // Pairs with the register call in createPresenter; keep the two together.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
        if (obj instanceof NameEvent) {
            NameEvent nameEvent = (NameEvent) obj;
            // A blank name, or no pager built yet, drops the event.
            if (nameEvent == null || TextUtils.isEmpty(nameEvent.getName()) || this.fragmentAdapter == null) {
                return;
            }
            Fragment currentFragment = this.fragmentAdapter.getCurrentFragment();
            if (currentFragment != null) {
                Intent intent = new Intent();
                intent.putExtra("String1", nameEvent.getName());
                // The name reaches the fragment as an activity result with request code 113 and a
                // "String1" extra, so the fragment must handle code 113 in its onActivityResult.
                currentFragment.onActivityResult(113, RESULT_OK, intent);
            }
        } else if (obj instanceof ActionEvent) {
            ActionEvent actionEvent = (ActionEvent) obj;
            if (actionEvent.getType() == ActionType.START) {
                // If permission is already held, the dialogs appear at once; otherwise they appear
                // after the request is granted.
                requestStoragePermission();
            } else if (actionEvent.getType() == ActionType.RESULT) {
                ProgressDialog3 progressDialog3 = this.tipDialog;
                if (progressDialog3 == null) {
                    return;
                }
                // lastResult keeps the latest match outcome, and STOP passes it to dismissDialogs.
                // A mismatch restarts the tip dialog.
                this.lastResult = progressDialog3.getTarget().contains(actionEvent.getText(), actionEvent.getIndex());
                if (this.lastResult) {
                    this.tipDialog.onMatched();
                    return;
                }
                this.tipDialog.start();
            } else if (actionEvent.getType() != ActionType.STOP || this.tipDialog == null) {
            } else {
                // Reached only for STOP while a tip dialog exists. Any other event type, or STOP
                // without a dialog, falls into the empty branch above.
                dismissDialogs(this.lastResult);
            }
        }
    }

    @SuppressLint({"CheckResult"})
    public void requestStoragePermission() {
        if (PermissionHelper.getInstance().hasPermissions(mContext, PermissionCodes.PERMISSIONS)) {
            showDialogs();
        } else {
            // The request result goes to onPermissionResult. An error in the request shows the
            // same storage toast as a refusal.
            new PermissionRequest(mContext, PermissionCodes.TIP).request(PermissionCodes.PERMISSIONS).subscribe(permissionResult -> onPermissionResult(permissionResult), throwable -> onPermissionError(throwable));
        }
    }

    public void showDialogs() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog2(mContext);
        }
        // A new tip dialog is built on every call, replacing the previous reference.
        this.tipDialog = new ProgressDialog3(mContext);
        if (!this.tipDialog.isShowing()) {
            this.tipDialog.setDuration(1200);
            this.tipDialog.start();
        }
        ProgressDialog2 progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.start();
        }
    }

    @Override
    public void updateTabTitle(int position, String title) {
        // Keeps three copies of the title in step: the presenter's tab, the adapter's title list
        // and the visible tab text. An invalid position throws from the presenter list before
        // anything changes.
        this.presenter.getTabs().get(position).setTitle(title);
        this.fragmentAdapter.setTitle(position, title);
        TabLayout.Tab tabAt = this.mTabLayout.getTabAt(position);
        if (tabAt != null) {
            tabAt.setText(title);
        }
    }

    @Override
    public Fragment[] createFragments() {
        // No fragments or titles are supplied here. This activity builds its pager in onTabsLoaded
        // instead.
        return null;
    }

    @Override
    public String[] createTitles() {
        return null;
    }

    public String getTitleText() {
        return this.bean.getName();
    }

    @Override
    public void createPresenter() {
        EventBus.getDefault().register(this);
        this.presenter = new LevelViewPagerPresenterImpl(this);
    }

    @Override
    public void initData() {
        // Tabs arrive later through onTabsLoaded.
        this.presenter.loadData();
    }

    @Override
    public void initView() {
        // A missing "bean" extra leaves bean null, and getName then throws.
        this.bean = (ObserveEvaluationMain) getIntent().getSerializableExtra("bean");
        setTitle(this.bean.getName());
    }

    @Override
    public void onTabsLoaded(List<String> titles, List<Fragment> fragments) {
        if (titles == null || fragments == null) {
            return;
        }
        int fragmentCount = fragments.size();
        int titleCount = titles.size();
        // Mismatched counts are rejected. For example, 3 titles with 2 fragments build no pager
        // and leave the empty view as it was.
        if (titleCount == 0 || fragmentCount != titleCount) {
            return;
        }
        EmptyView emptyView = this.mEmptyView;
        if (emptyView != null) {
            emptyView.hide();
        }
        // The only place fragmentAdapter is assigned. onActivityResult, onMessageEvent and
        // updateTabTitle depend on it.
        this.fragmentAdapter = new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments);
        this.mViewPager.setAdapter(this.fragmentAdapter);
        this.mTabLayout.setVisibility(View.VISIBLE);
        this.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are read from mTabLayout after the adapter is set. Each tab present at that point
        // gets a long-press listener that tries a rename for its position.
        for (int i = 0; i < this.mTabLayout.getTabCount(); i++) {
            final TabLayout.Tab tabAt = this.mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return LevelEvaluationViewPagerActivity.this.onTabLongClick(tabAt, view);
                    }
                });
            }
        }
    }
}
