package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The add-friend screen: it gives the phone number typed.
 */
public interface AddFriendView extends IView {
    String getPhone();
}
