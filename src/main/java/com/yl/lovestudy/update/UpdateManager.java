/*
 * Checks the server for a newer app build and, when one exists, shows it in an update dialog on
 * the hosting activity. checkUpdate starts the request. A non-null result is stored in mUpdate,
 * and onFinishCheck then compares versions through haveNew and opens UpdateDialogFragment via
 * showUpdateInfo. haveNew returns false until a check has delivered a result.
 */
package com.yl.lovestudy.update;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.yl.lovestudy.App;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppUtils;

public class UpdateManager {

    private Activity mContext;
    private UpdateDialogFragment updateDialogFragment;
    private UpdateAppBean mUpdate;

    public UpdateManager(Activity activity) {
        this.mContext = activity;
    }

    public boolean haveNew() {
        if (mUpdate == null) {
            return false;
        }
        // Newer means the installed version code is strictly lower than the server's app_number:
        // installed 12 against 13 opens the dialog, while 13 against 13 does not.
        return AppUtils.getVersionCode(App.getInstance()) < mUpdate.getApp_number();
    }

    public void checkUpdate() {
        new RxManager().add(new RxSubscriber<UpdateAppBean>(Api.getNewAppInfo()) {
            @Override
            protected void _onNext(UpdateAppBean updateAppBean) {
                if (updateAppBean != null) {
                    mUpdate = updateAppBean;
                    onFinishCheck();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    private void onFinishCheck() {
        if (haveNew()) {
            showUpdateInfo();
        }
    }

    private void showUpdateInfo() {
        // Nothing is shown for a finishing activity. The cast below requires the activity to be a
        // FragmentActivity.
        if (mContext != null && !mContext.isFinishing()) {
            Bundle bundle = new Bundle();
            // The update is passed under the key "bean", and putSerializable requires
            // UpdateAppBean to be Serializable.
            bundle.putSerializable("bean",mUpdate);
            //创建DialogFragment
            updateDialogFragment = new UpdateDialogFragment();
            updateDialogFragment.setArguments(bundle);
            //显示
            updateDialogFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(), "dialog");
        }
    }

}
