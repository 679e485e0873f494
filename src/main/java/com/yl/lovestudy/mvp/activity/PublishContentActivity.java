/*
 * Opens as a narrowed window holding a three-column grid of publish actions. Each menu entry
 * carries the activity class it opens. A tap finds the entry by position in menus, starts that
 * class with the entry attached, and closes this screen. There is no presenter: createPresenter
 * does nothing.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.App;
import com.yl.lovestudy.adapter.PublishContentAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NewMenu;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布内容
 */
public class PublishContentActivity extends BaseActivity {

    @BindView(R.id.rv_monitor)
    public RecyclerView mRvMenu;

    public PublishContentAdapter contentAdapter;

    /**
     * Filled in initData and handed to the adapter as the same list object. Its order is therefore
     * the grid order, and it is the list that tap positions index.
     */
    public List<NewMenu> menus = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_content;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    public void initData() {
        // The list has two or three entries. The image and video entries are always added, and the
        // live entry only when Config does not forbid live.
        menus.add(new NewMenu(R.mipmap.publish_image, "发布图文", UploadImageActivity.class));
        menus.add(new NewMenu(R.mipmap.publish_video, "发布视频", SelectVideoActivity.class));

        if (!Config.getInstance().isLiveForbidden()) {
            menus.add(new NewMenu(R.mipmap.publish_live, "开启直播", MyLiveActivity.class));
        }

        mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        mRvMenu.setNestedScrollingEnabled(false);
        contentAdapter = new PublishContentAdapter(mContext, menus);
        mRvMenu.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // getMenus returns the list the adapter shows, so the position maps straight to
                // the tapped entry.
                NewMenu bean = getMenus(PublishContentActivity.this).get(position);
                onMenuSelected(PublishContentActivity.this, bean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        int width = DisplayUtils.getScreenWidth(this);
        int height = DisplayUtils.getScreenHeight(this);
        // The window is 85% of the screen width, truncated to an int, at full screen height. For
        // example, a 1080 px screen gives 918 px.
        lp.width = (int) (width * 0.85);
        lp.height = height;

        win.setAttributes(lp);
    }

    @OnClick(R.id.iv_close)
    public void onIvBackClicked() {
        finish();
    }


    public static List<NewMenu> getMenus(PublishContentActivity activity) {
        return activity.menus;
    }

    public static void onMenuSelected(PublishContentActivity activity, NewMenu bean) {
        activity.openMenu(bean);
    }

    public final void openMenu(NewMenu bean) {
        // An entry with no class does nothing when tapped.
        if (bean.getCls() != null) {
            Intent intent = new Intent(mContext, bean.getCls());
            String text = bean.getText();
            // The choice between branches depends only on the text. The image and video entries
            // both add the current user's uuid as String2, while the live entry adds no uuid.
            if ("发布图文".equals(text)) {
                intent.putExtra("String2", Config.getInstance().getUser().getUuid());
            } else if ("发布视频".equals(text)) {
                intent.putExtra("String2", Config.getInstance().getUser().getUuid());
            }

            intent.putExtra("bean", bean);
            startActivity(intent);
            // This screen finishes right after starting the chosen one, so it does not stay behind
            // it.
            finish();
        }
    }

    @Override
    public boolean showBackButton() {
        return true;
    }
}
