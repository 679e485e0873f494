/*
 * Tracks which items the current user has already seen, as keys made of userId followed by itemId,
 * kept in an in-memory synchronized list and in a history file whose records are separated by "#".
 * load fills the list from the file once, on a pooled background thread. query tests a key against
 * the list. save adds a new key to the list and hands the file write to a SaveRunnable on the same
 * pool. setUserId should come before query and save, because both build keys from userId.
 */
package com.yl.lovestudy.other;

import android.text.TextUtils;

import com.yl.lovestudy.utils.FileLocalUtils;
import com.yl.lovestudy.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 历史纪录工具类
public class History {

    private ExecutorService mThreadPool;
    private volatile List<String> mList;
    private volatile String userId;
    private volatile boolean mLoading;

    private static final String REGEX = "#";

    public History() {
        mThreadPool = Executors.newCachedThreadPool();
        mList = Collections.synchronizedList(new ArrayList<String>());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void load() {
        // Returns early when entries are already present or a read is in flight, so the file is
        // parsed only once; queries made before the read finishes find nothing.
        if(mList.size() != 0 || mLoading) {
            return;
        }
        mLoading = true;
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                File file = FileLocalUtils.getHistoryFile();
                if(null == file) {
                    mLoading = false;
                    return;
                }
                String content = FileUtils.readString(file);
                if(TextUtils.isEmpty(content)) {
                    mLoading = false;
                    return;
                }
                // For example, "u1a#u1b#" gives ["u1a", "u1b"], because String.split drops
                // trailing empty strings.
                String[] history = content.split(REGEX);
                Collections.addAll(mList, history);
                mLoading = false;
            }
        });
    }

    public boolean query(String itemId) {
        // User "u1" with item "42" looks up the key "u142".
        return mList.contains(userId + itemId);
    }

    public synchronized void save(String itemId) {
        // Because save is synchronized, the check and the add cannot interleave with another save,
        // so the same key is not added twice.
        if(!query(itemId)) {
            itemId = userId + itemId;
            mList.add(itemId);
            mThreadPool.execute(new SaveRunnable(itemId));
        }
    }

    public static class SaveRunnable implements Runnable {

        private String itemId;

        public SaveRunnable(String itemId) {
            this.itemId = itemId;
        }

        @Override
        public void run() {
            File file = FileLocalUtils.getHistoryFile();
            if(null == file) {
                return;
            }
            // Ending each record with REGEX lets load split the file back into keys.
            FileUtils.writeString(file, itemId + REGEX);
        }
    }
}
