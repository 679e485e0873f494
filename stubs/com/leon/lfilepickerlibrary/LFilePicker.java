// Stand-in for the file picker library LFilePicker (com.leon:lfilepickerlibrary), which no registry
// here serves: only the members this app calls.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the file picker for a result: the picked file's path comes back as the string list
 * "paths". The stand-in's picker answers one file.
 */
public class LFilePicker {
    private Activity mActivity;
    private int mRequestCode;

    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiple) {
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(new Intent(mActivity, LFilePickerActivity.class), mRequestCode);
    }
}
