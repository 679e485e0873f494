/*
 * Hosts one check-in fragment that is chosen by the user's role: parents get the QR sign fragment,
 * and everyone else gets the attendance fragment. The menu opens a records screen, which is also
 * chosen by role. When the permission settings request comes back, the activity re-checks
 * permissions. It then forwards the result to the current fragment, or it adds a QR scan fragment
 * if no fragment is attached.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.fragment.AttendanceFragment;
import com.yl.lovestudy.mvp.fragment.ParentQrcodeSignFragment;
import com.yl.lovestudy.mvp.fragment.QrScanFragment;

import com.yl.lovestudy.utils.PermissionsUtils;


public class TodayClockActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    /**
     * The fragment placed in the container. It is read back when the activity returns from the
     * settings screen.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_clock;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // A fragment restored with the activity stays; no second one is added.
        currentFragment = fragmentManager.findFragmentById(R.id.flContainer);
        if (currentFragment != null) {
            return;
        }
        if (Config.getInstance().isParent()) {
            currentFragment = new ParentQrcodeSignFragment();
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // cost of the transaction not being kept if state is restored.
            fragmentManager.beginTransaction().add(R.id.flContainer, currentFragment).commitAllowingStateLoss();
        } else {
            currentFragment = new AttendanceFragment();
            fragmentManager.beginTransaction().add(R.id.flContainer, currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initView() {
        setTitle("\u7b7e\u5230\u6253\u5361");

        setMenuText("\u6253\u5361\u8bb0\u5f55");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results that carry the settings request code are handled, and permissions
        // are re-checked because the user may have changed them there.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (PermissionsUtils.SETTINGS_REQUEST_CODE == requestCode) {
                if (currentFragment != null) {
                    // The current fragment receives the result only when location permission is
                    // now granted; otherwise nothing happens.
                    if (PermissionsUtils.hasPermissions(this, PermissionsUtils.LOCATION)) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else {
                    // This branch runs only when no fragment is attached, and it adds a scan
                    // fragment once scan permission is present.
                    if (PermissionsUtils.hasPermissions(this, PermissionsUtils.SCAN)) {
                        currentFragment = new QrScanFragment();
                        fragmentManager.beginTransaction().add(R.id.flContainer, currentFragment).commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    @Override
    public void onMenuClicked() {
        if (Config.getInstance().isParent()) {
            startActivity(new Intent(this, SignActivity.class));
        } else {
            startActivity(new Intent(this, TeacherSignActivity.class));
        }
    }
}
