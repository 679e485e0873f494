/*
 * Shows a course-goods screen with a banner carousel in a collapsing header above a vertical list
 * of course goods, both filled from lists the presenter holds. initView builds the list adapter
 * and configures the banner, and initData asks the presenter to load banners and goods. The
 * presenter then calls refreshBanner and refreshGoods to push its current lists into the views.
 * Tapping a banner opens the media screen, tapping a row opens that good's detail screen, and the
 * menu text opens the order list.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.GoodMainPresenter;
import com.yl.lovestudy.sales.contract.GoodMainView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.CourseGoodAdapter;
import com.yl.lovestudy.sales.adapter.SaleBannerAdapter;
import com.yl.lovestudy.sales.bean.CourseGood;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;

import com.yl.lovestudy.sales.presenter.GoodMainPresenterImpl;

/**
 * 课程商品
 */
public class GoodMainActivity extends BaseActivity<GoodMainPresenter>
        implements GoodMainView {
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.iv_navigation_icon)
    public ImageView ivNavigationIcon;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_course)
    public RecyclerView mRecyclerView;

    @BindView(R.id.banner)
    public Banner mBanner;

    /**
     * Created only in initView, and refreshGoods dereferences it, so the presenter must not call
     * refreshGoods before initView has run.
     */
    public CourseGoodAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_main;
    }

    @Override
    public void createPresenter() {
        presenter = new GoodMainPresenterImpl(this);
    }


    @Override
    public void refreshBanner() {
        // Replaces the banner's data with the presenter's current list, which may differ from the
        // list the adapter was built with in initBanner.
        mBanner.setDatas(presenter.getBanners());
    }

    @Override
    public void refreshGoods() {
        courseAdapter.setList(presenter.getGoods());
    }

    /**
     * Returns false for the base activity's title-bar switch, because this layout supplies its own
     * collapsing toolbar and floating back icon.
     */
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        presenter.loadBanners();

        presenter.loadGoods();
    }

    public final void initBanner() {
        mBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        // The adapter gets whatever banner list the presenter holds at this moment, which can
        // still be empty before loading finishes; refreshBanner later supplies the loaded data.
        mBanner.setAdapter(new SaleBannerAdapter(presenter.getBanners()));//设置适配器
        mBanner.setOrientation(Banner.HORIZONTAL);//设置方向
        mBanner.addPageTransformer(new ScaleInTransformer());
        // onBannerClick ignores both the clicked item and its position, so every banner opens the
        // same media screen.
        mBanner.setOnBannerListener(this::onBannerClick);//设置点击事件
    }

    private void onBannerClick(Object data, int position) {
        startActivity(new Intent(mContext, GoodMainMediaActivity.class));
    }

    @Override
    public void initView() {
        setTitle("课程信息");
        setMenuText("我的订单");
        //展开时title的颜色
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.sale_expanded_title));
        //折叠后title的颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.main_black));

        //头部悬浮的返回按钮
        ivNavigationIcon.setOnClickListener(this::onNavigationClick);

        courseAdapter = new CourseGoodAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this::onItemClick);

        //初始化banner
        initBanner();
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(mContext, MyOrderActivity.class));
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showGoodDetail(position);
    }

    /**
     * 查看详情
     */
    public final void showGoodDetail(int position) {
        // The position is used as an index into presenter.getGoods(), so this relies on that list
        // matching the rows last set on the adapter in refreshGoods; the null check only skips a
        // null entry, not an out-of-range index.
        CourseGood good = presenter.getGoods().get(position);
        if (good != null) {
            Intent intent = new Intent(mContext, GoodMainDetailActivity.class);
            // The key "bean" must match the key GoodMainDetailActivity uses with
            // getSerializableExtra to read the good back.
            intent.putExtra("bean", good);
            startActivity(intent);
        }
    }
}
