/*
 * Shows one course good received through the intent: its HTML description in a WebView, its title,
 * promotion text and thumbnail, and a horizontal list of specifications. The selected
 * specification sets the prices shown and the values sent when buying. initView configures the
 * WebView and the buy button, while initData reads the good, fills the views and preselects the
 * first specification. The buy button starts the payment screen with a Goods built from that
 * selection. The activity stays registered on EventBus from presenter creation until onDestroy and
 * listens there for payment results.
 */
package com.yl.lovestudy.sales.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.GoodMainDetailPresenter;
import com.yl.lovestudy.sales.contract.GoodMainDetailView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.sales.adapter.CourseGoodExtAdapter;
import com.yl.lovestudy.sales.bean.CourseGood;
import com.yl.lovestudy.sales.bean.CourseGoodExtItem;

import com.yl.lovestudy.sales.presenter.GoodMainDetailPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.web.JsImageListener;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.sales.event.PayResultEvent;

import com.yl.lovestudy.glide.ImageLoaderUtils;

/**
 * 课程商品详情
 */
public class GoodMainDetailActivity extends BaseActivity<GoodMainDetailPresenter>
        implements GoodMainDetailView {
    @BindView(R.id.iv_thumbnail)
    public ImageView ivThumbnail;

    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.rv_good_ext)
    public RecyclerView rvGoodExt;

    @BindView(R.id.submit_price)
    public TextView submitPrice;

    public CourseGood courseGood;

    /**
     * These three are filled by showExtItem from the chosen specification; they stay empty strings
     * if no specification could be read, and the buy button then sends those empty values.
     */
    public String selectedPrice = "";
    public String selectedSpec = "";
    public String selectedItemId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_main_detail;
    }

    @Override
    public void createPresenter() {
        // Registered here and unregistered in onDestroy; onMessageEvent below is the subscriber
        // that EventBus finds on this class.
        EventBus.getDefault().register(this);
        presenter = new GoodMainDetailPresenterImpl(this);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebView() {

        mWebView.setClickable(false);
        mWebView.setFocusable(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The name "imagelistener" must match window.imagelistener in the script built by
        // loadHtmlContent, whose image click handlers call openImage on this object.
        mWebView.addJavascriptInterface(new JsImageListener(mContext), "imagelistener");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultFontSize(16);
        // JavaScript has to be enabled for the injected imageOnclick script to run at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public void initData() {
        //购买按钮缩放动画
        Animation scaleAnim = new ScaleAnimation(
                1.0f, 1.2f,
                1.0f, 1.2f
        );
        // With only the four scale arguments, the pivot is the view's top-left corner; the default
        // RESTART repeat mode makes each 2000 ms cycle jump back to 1.0 and grow to 1.2 again,
        // without end.
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setDuration(2000);
        tvBuy.startAnimation(scaleAnim);

        // Reads the good that GoodMainActivity stored under "bean"; every following line
        // dereferences it.
        courseGood = (CourseGood) getIntent().getSerializableExtra("bean");

        loadHtmlContent(courseGood.getDescriptionHtml());

        tvTitle.setText(courseGood.getTitle());
        tvDesc.setText(courseGood.getPromotionDesc());

        // The icon value is treated as a path and appended directly to the base URL.
        ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + courseGood.getIcon(), ivThumbnail);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodExt.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new CourseGoodExtAdapter();
        rvGoodExt.setAdapter(adapter);
        // The adapter shows the same sizes list that showExtItem indexes, so a clicked row's
        // position maps to the matching specification.
        adapter.setList(courseGood.getGoodsExt().getSizesList());
        adapter.setOnItemClickListener(this::onExtItemClick);
        // Preselects the first specification so that the prices and selected fields are set before
        // any tap; if the list is empty, the failure is caught inside showExtItem.
        showExtItem(0);
    }

    private void onExtItemClick(BaseQuickAdapter adapter, View view, int position) {
        showExtItem(position);
    }

    @SuppressLint("SetTextI18n")
    public final void showExtItem(int position) {
        // Any failure here, such as an index out of range, a wrong element type or a null, is
        // printed and swallowed, which leaves the views and selected fields unchanged.
        try {
            CourseGoodExtItem item = (CourseGoodExtItem) courseGood.getGoodsExt().getSizesList().get(position);
            // For example, orgPrice "199" and price "99" show "￥199" as the original price, "折后99"
            // as the discounted price and "￥99" on the submit bar.
            tvOriginalPrice.setText("￥" + item.getOrgPrice());
            tvPrice.setText("折后" + item.getPrice());
            selectedPrice = item.getPrice();
            selectedSpec = item.getTitle();
            selectedItemId = item.getId();
            submitPrice.setText("￥" + item.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitle("课程信息");
        initWebView();
        tvBuy.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, SalePayActivity.class);
            // The purchase name is built as "购买" + title + spec, so title "A" with spec "B" gives
            // "购买AB"; the selected price and item id come from the last showExtItem call.
            intent.putExtra("bean", new Goods("资源内容", courseGood.getGoodsNo(), selectedPrice, "购买" + courseGood.getTitle() + selectedSpec, selectedItemId));
            startActivityForResult(intent, 100);
        });
    }


    public void loadHtmlContent(String content) {

        // Wraps the description fragment in a full page. The style sets full-width images, body
        // text colour and progress bar colours. The script runs on window load, gathers every img
        // src into an array and gives each image a click handler that calls
        // imagelistener.openImage(src, allSrcs, index). For example, with three images a tap on
        // the second sends its src, all three srcs and 1.
        String style = "<html><head>"
                + "<style type=\"text/css\">"
                //进度条样式，整体进度条的大小为width、height
                + "progress{"
                + "width:100%;"
                + "height:1.2rem;"
                + "border-radius:10px;"
                + "overflow:hidden;"
                + "}"
                //进度条背景色
                + " progress::-webkit-progress-bar { "
                + "background: #c2c2c2;"
                + "} "
                //进度条已加载的颜色
                + " progress::-webkit-progress-value {"
                + "background: #13B5B1;"
                + "}  "

                + "img{"
                + "width:100%;"
                + "height:auto"
                + "} "

                + "body{"
                + "line-height:1.7;"
                + "color:#585858"
                + "}"

                + "</style> "

                + "" + "<script type=\"text/javascript\"> "
                + "function imageOnclick(){ "
                + "var objs = document.getElementsByTagName(\"img\");" //获取所有图片元素
                + "var array=new Array(); " //声明一个数组 准备好装图片url
                + "for(var j=0;j<objs.length;j++){ "//for循环  遍历图片 把每个图片的url放入数组
                + "array[j]=objs[j].src;" + "} "
                + "for(var i=0;i<objs.length;i++){ "
                + "objs[i].i=i;"//把数字i存入每个图片属性为i当中，方便java接收
                + "objs[i].onclick=function(){"//每个图片添加单击事件 触发js->java 方法
                + "window.imagelistener.openImage(this.src,array,this.i);"//openImage是监听图片用的方法,this.src图片地址,array所有图片的链接,i:当前点击的是第几个图片
                + "}" + "}" + "} "
                + "window.onload = function(){ "//dom加载完成 执行js
                + "imageOnclick();"
                + "}"
                + "</script>"
                + "</head><body style=\"margin:10;\">";

        // content is inserted unchanged between the body tags, so it must be an HTML body
        // fragment.
        String webContent = style + content + "</body></html>";

        // With a null base URL the page has no server origin, so image addresses inside content
        // need to be absolute to load.
        mWebView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in createPresenter so that no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)//ThreadMode.MAIN_ORDERED 不管在哪里接收事件都会在UI线程执行，post后事件按照顺序执行
    public void onMessageEvent(Object event) {
        if (event instanceof PayResultEvent) {
            PayResultEvent payResultEvent = (PayResultEvent) event;
            if (payResultEvent.isSuccess()) {
                //支付成功
                Log.v("tag", "支付确认成功！");
            }
        }
    }
}
