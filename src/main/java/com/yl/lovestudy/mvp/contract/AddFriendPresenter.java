package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Looks a user up by the phone number the screen holds and asks to be friends.
 */
public abstract class AddFriendPresenter extends APresenter<AddFriendView> {

    public AddFriendPresenter(AddFriendView view) {
        super(view);
    }

    public abstract void searchFriend();
}
