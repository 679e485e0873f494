package com.yl.lovestudy.update;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.yl.lovestudy.R;

import java.io.File;

/**
 * Offers the update in "bean" (an UpdateAppBean); a forced one has no way out. Updating downloads
 * the new build through the DownloadService, which then installs it.
 */
public class UpdateDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        UpdateAppBean bean = (UpdateAppBean) getArguments().getSerializable("bean");
        setCancelable(!bean.isConstraint());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.update_title)
                .setMessage(bean.getUpdate_info())
                .setPositiveButton(R.string.update_now, (dialog, which) -> download(requireContext(), bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        return builder.create();
    }

    /**
     * Binds the download service and starts the download of the build.
     */
    public static void download(Context context, UpdateAppBean bean) {
        DownloadService.bindService(context.getApplicationContext(), new Download(context.getApplicationContext(), bean));
    }

    /**
     * Starts the download once the service is bound, and lets the service go when it ends.
     */
    private static class Download implements ServiceConnection, DownloadService.DownloadCallback {
        private final Context mContext;
        private final UpdateAppBean mBean;

        Download(Context context, UpdateAppBean bean) {
            mContext = context;
            mBean = bean;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).start(mBean, this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onStart() {
            Toast.makeText(mContext, R.string.update_downloading, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgress(float progress, long data) {
        }

        @Override
        public void setMax(long total) {
        }

        @Override
        public boolean onFinish(File file) {
            mContext.unbindService(this);
            return true;
        }

        @Override
        public void onError(String msg) {
            mContext.unbindService(this);
        }
    }
}
