/*
 * Holds the directory nodes that a record's directory screen lists, in one list that subclasses
 * fill, reorder and save.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.growth.bean.DirectoryNode;

import java.util.ArrayList;
import java.util.List;

public abstract class GrowthDirectoryPresenter extends APresenter<GrowthDirectoryView> {
    /**
     * getDirectories returns this same list, so changes made through it are what the subclass
     * later saves.
     */
    protected final List<DirectoryNode> mDirectories = new ArrayList<>();

    public GrowthDirectoryPresenter(GrowthDirectoryView view) {
        super(view);
    }

    public List<DirectoryNode> getDirectories() {
        return mDirectories;
    }

    public abstract void loadData();

    public abstract void openDirectory(DirectoryNode node, String name);

    public abstract void saveSortOrder();
}
