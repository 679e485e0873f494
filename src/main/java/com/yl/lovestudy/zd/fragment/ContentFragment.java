/*
 * Lists one column's node contents in a two-column staggered grid, with data held by
 * NodeContentPresenter. A tap either opens the item's link in ZdWebFullActivity or asks the
 * presenter for the item's detail. When the presenter calls showGoodsPayView, PayActivity is
 * started. A successful EventPayResult arriving over EventBus then repeats the detail request for
 * the last tapped item. The fragment is subscribed to EventBus from initPresenter until
 * onDestroyView.
 */
package com.yl.lovestudy.zd.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.event.EventPayResult;
import com.yl.lovestudy.mvp.contract.NodeContentContract;
import com.yl.lovestudy.mvp.presenter.NodeContentPresenter;
import com.yl.lovestudy.zd.activity.PayActivity;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;
import com.yl.lovestudy.zd.bean.Goods;
import com.yl.lovestudy.zd.bean.Vip;
import com.yl.lovestudy.zd.adapter.ContentAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ContentFragment extends BaseListFragment<NodeContentContract.Presenter> implements NodeContentContract.View {

    /**
     * Null until the first tap, so a payment event before any tap requests nothing.
     */
    public NodeContent selectedItem;
    /**
     * Built once by getMainMenu and reused for every detail request.
     */
    private MainMenu mainMenu;

    public void onLoadEmpty() {

    }

    @Override
    public void initPresenter() {
        //注册EventBus订阅者
        EventBus.getDefault().register(this);
        // createAdapter reads mPresenter.getDataList(), so it must run after this assignment.
        mPresenter = new NodeContentPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        ContentAdapter adapter = new ContentAdapter(getContext(),mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own list, the presenter's data list passed in
                // createAdapter.
                NodeContent item = adapter.getDatas().get(position);
                // The tapped item is kept so that a later payment result can open it again.
                selectedItem = item;
                // Linked items open as a web page. Any other item is requested from the presenter
                // by its code, in this page's column and tag.
                if(!TextUtils.isEmpty(item.getLinkUrl())){
                    //链接不为空，打开网页
                    Intent toH5 = new Intent(getContext(), ZdWebFullActivity.class);
                    // The link is joined to the base URL, so getLinkUrl must be a relative path.
                    // The page reads it under the key "String1".
                    toH5.putExtra("String1", Constant.getBaseUrl()+item.getLinkUrl());
                    startActivity(toH5);
                }else {
                    //请求该内容
                    mPresenter.getZxdNodeContentDetail(item.getCode(), getMainMenu().getName(), getMainMenu().getSelectNodeTag());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void showGoodsPayView(Vip vip) {
        //跳转支付界面
        Intent intent = new Intent(mActivity,PayActivity.class);
        // The description joins the goods' title and its order description, e.g. "可观看同步课堂（30天）".
        intent.putExtra("bean",new Goods(vip.getGoods_no(),vip.getGoods_price(),"可观看"+vip.getGoods_title()+vip.getOrder_desc()));
        // The result comes back under request code 100. Reopening the item after payment is driven
        // by the EventBus event in onMessageEvent.
        startActivityForResult(intent,100);
    }

    @Override
    public void initLayoutManager() {
        //创建瀑布流的布局管理器
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With two spans and the adapter's 3:4 and 1:1 covers, neighbouring cells differ in
        // height.
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        //取消注册EventBus订阅者
        EventBus.getDefault().unregister(this);
        // This pairs with the register call in initPresenter. Without it the bus keeps this
        // fragment and delivers events after its view is gone.
        super.onDestroyView();
    }

    /**
     * MAIN_ORDERED delivers on the main thread and queues the call even when posted from it, so
     * the poster is not blocked by the detail request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(Object object) {
        if(object instanceof EventPayResult){
            EventPayResult event = (EventPayResult) object;
            if(event.isPaySuccess()){
                // Only a successful result reopens the item last tapped. Other results are ignored.
                if(selectedItem!=null){
                    mPresenter.getZxdNodeContentDetail(selectedItem.getCode(), getMainMenu().getName(), getMainMenu().getSelectNodeTag());
                }
            }
        }
    }

    /**
     * The page's column: the zxd column named by "String1", with the tag "String2" (empty: none).
     */
    @Override
    public MainMenu getMainMenu() {
        // getString returns null for a missing key, so a fragment created without "String1" gets a
        // column with null id and name.
        if (mainMenu == null) {
            mainMenu = new MainMenu();
            mainMenu.setId(getArguments().getString("String1"));
            mainMenu.setName(getArguments().getString("String1"));
            mainMenu.setType("zxd");
            mainMenu.setApi("v2.api.tv.Recommend/zxd");
            mainMenu.setSelectNodeTag(getArguments().getString("String2"));
        }
        return mainMenu;
    }
}
