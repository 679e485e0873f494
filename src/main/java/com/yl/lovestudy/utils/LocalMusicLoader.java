/*
 * Loads the device's audio list through the content resolver in one query and gives it back as a
 * new list. An empty list comes back when the store has no audio or the query gives no cursor.
 */
package com.yl.lovestudy.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.yl.lovestudy.bean.LocalMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's music: each audio file the media store knows, newest first, with its name, path,
 * length and size.
 */
public class LocalMusicLoader {

    public static List<LocalMusic> load(Context context) {
        List<LocalMusic> musics = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        // The sort order DATE_ADDED DESC puts the newest files first. Try-with-resources closes
        // the cursor after the loop and accepts a null cursor, which the loop also checks for.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The indexes follow the order of the columns array: 0 is the display name, 1 the
                // path, 2 the duration and 3 the size.
                musics.add(new LocalMusic(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
            }
        }
        return musics;
    }
}
