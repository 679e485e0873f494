/*
 * Tabbed notice screen showing the notice list and message lists, with a toolbar menu whose action
 * depends on permissions in Config. Receive-only users or roles get two tabs; everyone else also
 * gets the sent-messages tab. No presenter is created.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.mvp.fragment.MessageListFragment;
import com.yl.lovestudy.mvp.fragment.MessageListMyFragment;
import com.yl.lovestudy.mvp.fragment.NoticeFragment;

import com.yl.lovestudy.widget.NoticeMenuPopup;

public class NoticeActivity extends BaseViewPagerActivity {
    public NoticeMenuPopup menuPopup;

    @Override
    public Fragment[] createFragments() {
        // createFragments and getTabTitles test the same two flags, so fragments and titles keep
        // the same count and order; any change must be made in both.
        if (Config.getInstance().isReceiveOnlyUser() || Config.getInstance().isReceiveOnlyRole()) {
            return new Fragment[]{new NoticeFragment(), new MessageListFragment()};
        } else {
            return new Fragment[]{new NoticeFragment(), new MessageListFragment(), new MessageListMyFragment()};
        }
    }

    @Override
    public String[] getTabTitles() {
        if (Config.getInstance().isReceiveOnlyUser() || Config.getInstance().isReceiveOnlyRole()) {
            return new String[]{"通知公告", "接收消息"};
        } else {
            return new String[]{"通知公告", "接收消息", "发送消息"};
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("通知消息");
        // Publishing takes precedence over sending, in the same order onMenuClicked uses; with
        // neither permission no menu text is set.
        if (Config.getInstance().canPublishNotice()) {
            setMenuText("发布消息");
        } else if (Config.getInstance().canSendMessage()) {
            setMenuText("消息必达");
        }
    }

    @Override
    public void onDestroy() {
        // The popup exists only after a publish menu click, and it is dismissed before the
        // activity is torn down.
        if (null != menuPopup) {
            menuPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onMenuClicked() {
        if (Config.getInstance().canPublishNotice()) {
            // Created on first use and reused on later clicks.
            if (null == menuPopup) {
                menuPopup = new NoticeMenuPopup(this);
            }
            menuPopup.show(mToolbarLayout.getTvMenu());
        } else if (Config.getInstance().canSendMessage()) {
            // Without publish permission, the menu goes straight to the message form.
            MessagePublishActivity.start(mContext);
        }
    }
}
