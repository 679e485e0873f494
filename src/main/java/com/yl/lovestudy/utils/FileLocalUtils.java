package com.yl.lovestudy.utils;

import com.yl.lovestudy.App;

import java.io.File;
import java.io.IOException;

/**
 * The app's own files on the device.
 */
public class FileLocalUtils {

    /**
     * The file that keeps the ids of the items the user has seen (other/History); null when it
     * can't be made.
     */
    public static File getHistoryFile() {
        File file = new File(App.getInstance().getFilesDir(), "history");
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
