/*
 * Declares the presenter for picking and ordering items. Subclasses load the tree, react to moves
 * and changes, and submit. This base class keeps the picked items in one list, which the screen
 * reads and checks by id.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.evaluation.bean.EvaluationLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ability items of a level evaluation: picked from the dimensions' tree, put in order, saved.
 */
public abstract class LevelItemPresenter extends APresenter<LevelItemView> {
    /**
     * Owned here but filled by subclasses; getItems hands out this same list, so the screen and
     * the presenter share one set of items.
     */
    protected final List<EvaluationLevel> mItems = new ArrayList<>();

    public LevelItemPresenter(LevelItemView view) {
        super(view);
    }

    public abstract void loadData();

    public abstract void onItemsMoved();

    public abstract void onItemsChanged();

    public abstract void submit();

    public List<EvaluationLevel> getItems() {
        return mItems;
    }

    /**
     * A linear scan by id; an empty list gives false.
     */
    public boolean containsItem(String id) {
        for (EvaluationLevel item : mItems) {
            if (item.getId().equals(id)) return true;
        }
        return false;
    }
}
