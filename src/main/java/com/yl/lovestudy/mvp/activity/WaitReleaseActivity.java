/*
 * Shows a list of content items waiting for release, opens a chosen item in a release screen, and
 * filters the list by school through a drop-down popup under the title bar. Tapping an item stores
 * its index in selectedPosition and starts ReleaseVideoActivity or ReleaseActivity with that index
 * under "int1" and request code 111. onActivityResult removes the row only when RESULT_OK comes
 * back carrying the same index. Tapping the title asks the presenter for schools; showSchools
 * builds the popup on its first call and toggles it on every call, and the chosen school's code is
 * read back through getSchoolId.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.SchoolAdapter;
import com.yl.lovestudy.adapter.WaitReleaseAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.School;
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DisplayUtils;

import com.yl.lovestudy.widget.CustomPopup;

import java.util.List;

import com.yl.lovestudy.mvp.contract.ListPresenter;
import com.yl.lovestudy.mvp.contract.WaitReleaseView;

import com.yl.lovestudy.mvp.presenter.WaitReleasePresenterImpl;

public class WaitReleaseActivity extends BaseListActivity<ListPresenter>implements WaitReleaseView {

    @BindView(R.id.rl_title) public RelativeLayout mRlTitle;
    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.pop_bg) public View mPopBg;
    /**
     * Code of the school the list is filtered by; null until a school is picked in the popup.
     */
    public String schoolId;
    /**
     * Index of the item last opened for release, or -1 before any tap.
     */
    public int selectedPosition = -1;
    /**
     * Built lazily on the first showSchools call and reused afterwards.
     */
    public CustomPopup popup;
    /**
     * Both animations are cached after first creation, so the distance passed on the first call
     * sticks.
     */
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Popup height in pixels, set when the popup is built; the show and hide animations slide by
     * its negative.
     */
    public int popupHeight = 0;

    /**
     * Wraps the item's id, title, video URL and cover URL in a VideoOption with false as the last
     * argument, and passes selectedPosition so the returned result can be matched to its row.
     */
    public final void openVideoRelease(NodeContent bean) {
        VideoOption opt = new VideoOption(bean.getId(), bean.getTitle(), bean.getVideo().getUrl(), bean.getCoverUrl(), false);
        Intent intent = new Intent(this, ReleaseVideoActivity.class);
        intent.putExtra("bean",opt);
        intent.putExtra("int1", selectedPosition);
        // 111 is the request code onActivityResult checks before removing a row.
        startActivityForResult(intent,111);
    }

    /**
     * Passes the whole NodeContent rather than a VideoOption, with the same index extra and
     * request code.
     */
    public final void openRelease(NodeContent bean) {
        Intent intent = new Intent(this, ReleaseActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("int1", selectedPosition);
        startActivityForResult(intent,111);
    }

    @Override
    public void createPresenter() {
        presenter = new WaitReleasePresenterImpl(this);
    }

    @Override
    public String getSchoolId() {
        return schoolId;
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Item taps go to onItemClicked; long taps return false and are not consumed.
        MultiItemTypeAdapter adapter = new WaitReleaseAdapter(this, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        mTvTitle.setText("全部");
        // The divider uses the teacher_evaluate_divider color and 8 dp converted to pixels for
        // this screen.
        ItemDecorationVertical divider = new ItemDecorationVertical(ContextCompat.getColor(this, R.color.teacher_evaluate_divider), DisplayUtils.dip2px(this, 8), 0,0);
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Missing extra yields -1, which the range check below rejects.
            int position = data.getIntExtra("int1", -1);
            // The index must be in range and equal selectedPosition, e.g. open item 3, get 3 back,
            // and item 3 is removed; a stale or mismatched index leaves the list untouched.
            if (position <presenter.getList().size() && position >-1 && position == selectedPosition) {
                // The presenter's list is changed first, then removeItem updates the view at the
                // same position.
                presenter.getList().remove(position);
                removeItem(position);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_release;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open school popup instead of leaving the screen.
        if (popup != null && popup.isShowing()) {
            hidePopup();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_title)
    public void onTvTitleClicked() {
        // The presenter answers through showSchools.
        presenter.loadSchools();
    }

    @OnClick(R.id.pop_bg)
    public void onPopBgClicked(){
        hidePopup();
    }

    /**
     * Slides the content from animeH to its resting place over 200 ms and keeps the end state;
     * showPopup passes -popupHeight, so it drops in from above.
     */
    public final Animation createShowAnimation(int animeH) {
        if (showAnimation == null) {
            showAnimation = new TranslateAnimation(0, 0, animeH, 0);
            showAnimation.setDuration(200);
            showAnimation.setFillAfter(true);
        }
        return showAnimation;
    }

    /**
     * Slides from the resting place to animeH over 200 ms; its end listener dismisses the popup,
     * so the popup stays shown until the slide finishes.
     */
    public final Animation createHideAnimation(int animeH) {
        if (hideAnimation == null) {
            hideAnimation = new TranslateAnimation(0, 0, 0, animeH);
            hideAnimation.setDuration(200);
            hideAnimation.setFillAfter(true);

            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (popup != null) {
                        popup.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return hideAnimation;
    }

    public final void hidePopup() {
        if (popup == null) {
            return;
        }
        // The dimmed background disappears at once, while the popup itself goes only when the hide
        // animation ends.
        mPopBg.setVisibility(View.GONE);
        popup.getContentView().startAnimation(createHideAnimation(-popupHeight));
    }

    /**
     * Requires popup to be built; it is only called from showSchools after that. The animation
     * starts on the content view before the popup is shown below mRlTitle.
     */
    public final void showPopup() {
        popup.getContentView().startAnimation(createShowAnimation(-popupHeight));
        popup.showAsDropDown(mRlTitle);
        mPopBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSchools(List<School> schools) {
        // Only the first call builds the popup, so later calls keep the school list and height
        // from that first call.
        if (popup == null) {
            SchoolAdapter adapter = new SchoolAdapter(this, schools);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    School school = schools.get(position);
                    // Picking the current school only closes the popup; a different one updates
                    // the title, stores its code and asks the presenter to refresh.
                    if (!school.getCode().equals(schoolId)) {
                        mTvTitle.setText(school.getName());
                        schoolId = school.getCode();
                        presenter.refresh(true);
                    }
                    hidePopup();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            int screenHeight = DisplayUtils.getScreenHeight(this);
            int maxHeight = screenHeight / 2;
            // Each school takes 40 dp, capped at half the screen; e.g. 20 schools at density 2.0
            // give 1600 px, cut to 1000 px on a 2000 px tall screen.
            popupHeight = schools.size() * DisplayUtils.dip2px(this, 40);
            if (popupHeight >maxHeight) {
                popupHeight = maxHeight;
            }
            popup = new CustomPopup.Builder(this)
                    .setWidth(DisplayUtils.getScreenWidth(this))
                    .setHeight(popupHeight)
                    .setAdapter(adapter)
                    .build();
        }
        // A title tap while the popup is up hides it, so one method both opens and closes it.
        if (popup.isShowing()) {
            hidePopup();
        } else {
            showPopup();
        }
    }

    /**
     * Positions past the end of the list are ignored; otherwise the index is recorded and the
     * item's type picks the screen: the full-screen video type string goes to the video release
     * screen, every other type to the general one.
     */
    public void onItemClicked(int position) {
        if (position >= presenter.getList().size()) {
            return;
        }
        selectedPosition = position;
        NodeContent bean = presenter.getList().get(position);
        String type = bean.getType();
        switch (type) {
            case "全屏视频":
                openVideoRelease(bean);
                break;
            default:
                openRelease(bean);
                break;
        }
    }
}
