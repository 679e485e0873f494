package com.yl.lovestudy.zd.fragment;

import contract.ContentPresenter;
import contract.ContentView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import presenter.ContentPresenterImpl;

import helper.WebLauncher;

import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.zd.activity.ZDPayActivity;
import com.yl.lovestudy.zd.adapter.ContentAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import model.ContentItem;

import eventbus.EventBus;
import eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import session.UrlConfig;

import event.PayResultEvent;

import goods.ZdGoodsItem;

/**
 * Shows content items in a two-column staggered grid. A successful payment reloads the item that
 * was last tapped.
 */
public class ContentFragment extends BaseListFragment<ContentPresenter> implements ContentView {

    public ContentItem selectedItem;

    @Override
    public void onLoadEmpty() {

    }

    /**
     * This registration is paired with the unregister in onDestroyView, so events stop arriving
     * once the view is gone.
     */
    @Override
    public void initPresenter() {
        //注册EventBus订阅者
        EventBus.getDefault().register(this);
        mPresenter = new ContentPresenterImpl(this, getArguments());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        ContentAdapter adapter = new ContentAdapter(getContext(),mPresenter.getItems());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ContentItem item = adapter.getDatas().get(position);
                // The tapped item is kept so that a later payment result can be matched to it by
                // order id.
                selectedItem = item;
                // Linked items open as a web page. Any other item is requested from the presenter
                // using its current page and page size.
                if(!TextUtils.isEmpty(item.getLink())){
                    //链接不为空，打开网页
                    WebLauncher.openUrl(getContext(), UrlConfig.getBaseUrl()+item.getLink(),false);
                }else {
                    //请求该内容
                    mPresenter.loadContent(item.getId(),mPresenter.getPage(),mPresenter.getPageSize());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onItemClick(ZdGoodsItem item) {
        //跳转支付界面
        Intent intent = new Intent(mContext,ZDPayActivity.class);
        // The description joins duration and unit directly, e.g. 30 and "天" give "可观看30天".
        intent.putExtra("bean",new Goods("资源内容",item.getNum(),item.getPrice(),"可观看"+item.getDuration()+item.getUnit()));
        startActivityForResult(intent,100);
    }

    @Override
    public void initLayoutManager() {
        //创建瀑布流的布局管理器
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        //取消注册EventBus订阅者
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The subscriber accepts any posted object and filters by type. MAIN_ORDERED delivers on the
     * main thread, so presenter calls happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(Object object) {
        if(object instanceof PayResultEvent){
            PayResultEvent event = (PayResultEvent) object;
            if(event.isSuccess()){
                // Only a successful result whose order id matches the selected item triggers a
                // reload. Other results are ignored.
                if(selectedItem!=null&&selectedItem.getOrderId().equals(event.getOrderId())){
                    mPresenter.loadContent(selectedItem.getId(),mPresenter.getPage(),mPresenter.getPageSize());
                }
            }
        }
    }
}
