package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.im.ContactsFragment;
import com.yl.lovestudy.meeting.activity.SingleSearchActivity;

/**
 * The chat home of the other versions (opened from a class page, no extras): its page is the
 * contacts; search finds a friend, add adds one, back leaves.
 */
public class IMActivity extends BaseViewPagerActivity<APresenter> {

    public DropCover mUnreadCover;
    public ImageView mIvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    protected void initView() {
    }

    @Override
    public Fragment[] createFragments() {
        return new Fragment[]{new ContactsFragment()};
    }

    @Override
    public String[] createTitles() {
        return new String[]{"通讯录"};
    }

    public void onIvAddClicked() {
        startActivity(new Intent(this, AddFriendActivity.class));
    }

    public void onIvSearchClicked() {
        startActivity(new Intent(this, SingleSearchActivity.class));
    }

    public void onBackClicked() {
        finish();
    }
}
