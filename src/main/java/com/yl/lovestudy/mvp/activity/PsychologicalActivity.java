/*
 * Shows a vertical banner carousel above a four-column menu grid, with both filled from lists the
 * presenter holds. initView creates the widgets and their adapters, and initData asks the
 * presenter to load banners and menus. Results come back through showBannerData and
 * refreshMenuData, which pass the presenter's current lists to the widgets. Tapping a menu entry
 * looks it up by position in presenter.getMenus() and opens either the live-replay list or the
 * generic content screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.NewBannerAdapter;
import com.yl.lovestudy.adapter.NewMenuAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NewMenu;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import com.yl.lovestudy.mvp.contract.PsychologicalPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalView;

import com.yl.lovestudy.mvp.presenter.PsychologicalPresenterImpl;

public class PsychologicalActivity extends BaseActivity<PsychologicalPresenter> implements PsychologicalView {

    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.rv_menu)
    public RecyclerView mRvMenu;

    public NewMenuAdapter menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_psychological;
    }

    @Override
    public void createPresenter() {
        presenter = new PsychologicalPresenterImpl(this);
    }

    @Override
    public void initData() {
        presenter.loadBanners();
        presenter.loadMenus();
    }

    @Override
    public void initView() {
        setTitle("心理学校");
        initMenu();
        initBanner();
    }

    @Override
    public void showBannerData() {
        // Replaces the banner data with whatever presenter.getBanners() holds now. The adapter
        // from initBanner only saw the list as it was at setup.
        mBanner.setDatas(presenter.getBanners());
    }

    public final void initBanner() {
        // The adapter starts from the presenter's banner list at setup time, and later loads reach
        // the banner through showBannerData. Registering this activity as a lifecycle observer
        // ties the banner to the activity's lifecycle. The two page transformers are stacked on
        // the same banner.
        mBanner.addBannerLifecycleObserver(this).setAdapter(new NewBannerAdapter(presenter.getBanners()))
                .setOrientation(RecyclerView.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer()).addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener((data, position) -> PsychologicalActivity.onBannerClick(data, position));
    }

    public static void onBannerClick(Object data, int position) {

    }

    public final void initMenu() {
        menuAdapter = new NewMenuAdapter();
        // Four spans in vertical orientation put the entries in rows of four. For example, six
        // equal-height entries fill one row and put two in the next.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL);
        mRvMenu.setLayoutManager(manager);
        mRvMenu.setNestedScrollingEnabled(false);
        mRvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMenuItemClick(adapter, view, position);
        });
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {

        openMenuItem(position);
    }

    @Override
    public void refreshMenuData() {
        // The null check covers a presenter callback that arrives before initMenu has created the
        // adapter. In that case the data is dropped and nothing is shown.
        if (menuAdapter != null) {
            menuAdapter.setNewData(presenter.getMenus());
        }
    }

    /**
     * The position indexes presenter.getMenus() directly, so that list must be the one the adapter
     * was last given in refreshMenuData. A position outside it throws IndexOutOfBoundsException.
     */
    public final void openMenuItem(int position) {
        NewMenu bean = presenter.getMenus().get(position);
        if (bean != null) {
            Intent intent;
            // Only an entry whose text equals "直播回看" exactly opens PsychologicalLiveActivity, and
            // it sends no extras. Every other entry opens PsychologicalContentActivity.
            if ("直播回看".equals(bean.getText())) {
                intent = new Intent(mContext, PsychologicalLiveActivity.class);
            } else {
                intent = new Intent(mContext, PsychologicalContentActivity.class);
                // The extras are keyed by position name. String1 carries the menu value and
                // String4 the menu text, which the content screen uses as its title. String2 and
                // String3 are sent as empty strings.
                intent.putExtra("String1", bean.getValue());
                intent.putExtra("String2", "");
                intent.putExtra("String3", "");
                intent.putExtra("String4", bean.getText());
            }

            startActivity(intent);
        }
    }
}
