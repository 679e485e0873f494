package com.yl.lovestudy.evaluation.utils;

import com.yl.lovestudy.App;

/**
 * Where the level-evaluation pages keep their voice recordings (the recorder writes outfile.pcm
 * here); the pages empty it when they close.
 */
public class StoragePaths {
    public static final String CACHE_DIR = App.getInstance().getCacheDir().getPath() + "/voice/";
}
