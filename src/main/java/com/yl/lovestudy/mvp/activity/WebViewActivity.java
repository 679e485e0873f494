/*
 * Shows a detail page whose HTML body comes from an Intent extra, and adds comment, like, share,
 * poll, image-gallery and homework actions depending on the node's id and type. initView sets up
 * the WebView and restores the saved text zoom. initData picks a mode and either asks the
 * presenter for poll or picture data or wires the comment bar. The presenter reports back through
 * the WebViewContract.View callbacks (responseConsultInfo, updataVoteNum, updataCommentNum and
 * others), which redraw the views. When the activity finishes, it compares the like state and
 * comment count with their starting values to decide whether to return RESULT_OK.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ConsultWithImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.ConsultInfo;
import com.yl.lovestudy.bean.ConsultPicInfo;
import com.yl.lovestudy.bean.ConsultPicItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.OptionsItem;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.contract.WebViewContract;
import com.yl.lovestudy.mvp.presenter.WebViewPresenter;
import com.yl.lovestudy.other.MJavascriptInterface;
import com.yl.lovestudy.utils.AppUtils;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.SPUtils;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.CommentBar;
import com.yl.lovestudy.widget.CustomButton;
import com.yl.lovestudy.widget.HorizontalColumnView;
import com.yl.lovestudy.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：显示详情界面
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    /**
     * Node being shown. In most modes initData replaces it with the instance held in
     * NodeContentCache.
     */
    private NodeContent nodeContent;
    private List<Comment> comment_list;
    /**
     * Comment count on display. It starts from nodeContent's count and changes through
     * updataCommentNum or when the comment screen returns.
     */
    private int mCommentNum;

    /**
     * Like state captured in initCommentView, used as the baseline in finish. It stays 0 if the
     * comment bar was never set up.
     */
    int thumb = 0;


    private ShareDialog mShareDialog;
    private CommentBar mDelegation;
    /**
     * Set when the comment count differs from the node's stored count, or when the presenter calls
     * setDataChange. Either case makes finish report RESULT_OK.
     */
    private boolean isDataChange = false;
    /**
     * Only assigned in homework mode. Otherwise it stays null, so the right-hand text action takes
     * the non-parent branch.
     */
    private String userLoginType;
    @BindView(R.id.web)
    WebView mWebView;
    private WebSettings settings;
    @BindView(R.id.ll)
    LinearLayout linearLayout;

    @BindView(R.id.llv)
    LinearLayout llv;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollVIew;
    @BindView(R.id.vScrollView)
    ScrollView vScrollView;

    @BindView(R.id.imagRecyclerView)
    RecyclerView imagRecyclerView;
    /**
     * Node id that turns on homework mode in initData.
     */
    private static final String workManager = "121";

    /**
     * Denominator for every poll bar: the sum of all option votes plus 2, e.g. votes 3 and 5 give
     * 10.
     */
    int totalVoteNumber = 0;
    @BindView(R.id.ll_comment)
    LinearLayout mLayComment;
    /**
     * True while the horizontal poll chart is shown. switchColumn flips it.
     */
    private boolean isHorizontalScrollView = true;

    /**
     * Font index picked in the dialog but not yet applied. 0 is the largest size and 4 the
     * smallest.
     */
    int mCurrentChooseItem = 2;

    /**
     * Font index last applied by updataTextSize. The dialog opens with this index selected.
     */
    int mCurrentItem = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initMVP() {
        mPresenter = new WebViewPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("详情");
        setImageRight(R.drawable.ic_menu_24dp);
        mWebView.setClickable(false);
        mWebView.setFocusable(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // 不显示webview缩放按钮
        settings = mWebView.getSettings();
        // Base font size. The saved text zoom set below scales it.
        settings.setDefaultFontSize(17);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
        // Restores the saved font choice, defaulting to index 2 (100% zoom). updataTextSize needs
        // settings, so this must come after the line that assigns it.
        mCurrentChooseItem = SPUtils.get(mContext, "web_setting_text_size", 2);
        updataTextSize(mCurrentChooseItem);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The "bean" extra holds ready-made content and takes precedence. Without it, the page is
        // built from the "bean2" NodeContent, and the activity closes if that is also missing.
        WebDetails item = (WebDetails) intent.getSerializableExtra("bean");
        nodeContent = (NodeContent) intent.getSerializableExtra("bean2");
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                setTitle(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                // The JavaScript bridge must be registered before the page loads, because the
                // injected script calls window.imagelistener when an image is clicked.
                setJavaScriptClick(mWebView);
                // Wraps the body in CSS that stretches images to full width. The script passes the
                // clicked image's src, an array of every image src and the clicked index to
                // openImage.
                String html = "<html><head><style type=\"text/css\"> img{width:100%;height:auto;margin-top:20px;margin-bottom:20px} " +
                        "body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\"); var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  for(var i=0;i<objs.length;i++){objs[i].i=i;objs[i].onclick=function(){  window.imagelistener.openImage(this.src,array,this.i);}  }}" +
                        "window.onload =  function(){ imageOnclick();  }</script> </head><body>" + item.getContent() + "</body></html>";
                // A null base URL means relative links in the content have no origin to resolve
                // against.
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        } else {
            if (nodeContent == null) {
                finish();
                return;
            }
            WebDetails webDetails = new WebDetails(nodeContent.getTitle(), nodeContent.getContents());
            if (!TextUtils.isEmpty(webDetails.getTitle())) {
                setTitle(webDetails.getTitle());
            }
            if (!TextUtils.isEmpty(webDetails.getContent())) {
                setJavaScriptClick(mWebView);
                String html = "<html><head><style type=\"text/css\"> img{width:100%;height:auto;margin-top:20px;margin-bottom:20px} " +
                        "body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\"); var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  for(var i=0;i<objs.length;i++){objs[i].i=i;objs[i].onclick=function(){  window.imagelistener.openImage(this.src,array,this.i);}  }}" +
                        "window.onload =  function(){ imageOnclick();  }</script> </head><body>" + webDetails.getContent() + "</body></html>";
                Log.e("HTML", "HTML:" + html);
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }


            String type = nodeContent.getType();

            // Homework mode changes the right-hand action by login type: "parent" users get the
            // submit label and everyone else gets the view label. The node is then swapped for the
            // cached one, and no comment bar is built.
            if (workManager.equals(nodeContent.getNode_id())) {
                userLoginType = App.getInstance().getConfig().getUserLoginType();
                if ("parent".equals(userLoginType)) {
                    setTextRight("提交作业");
                    setRightImageVisibility(View.GONE);
                } else {
                    setTextRight("查看作业");
                    setRightImageVisibility(View.GONE);
                }
                nodeContent = NodeContentCache.getInstance().getNodeContent();
            } else if ("无图征询".equals(type)) {
                mPresenter.requestConsultInfo(nodeContent.getId());
            } else if ("有图征询".equals(type)) {
                mWebView.setVisibility(View.GONE);
                mPresenter.requestConsultPicInfo(nodeContent.getId());
            } else {
                // Plain content: the cached node drives the comment bar. If the cache is empty,
                // the method returns without a comment bar.
                nodeContent = NodeContentCache.getInstance().getNodeContent();
                if (nodeContent == null) return;
                initCommentView();
            }

        }
    }

    /**
     * Connects every comment bar button to this activity. It also records the starting comment
     * count and like state, which finish later compares against.
     */
    private void initCommentView() {
        mDelegation = CommentBar.delegation(this, mLayComment);
        mDelegation.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = mDelegation.getCommentText();
                // Blank comments are ignored and the dialog stays open.
                if (TextUtils.isEmpty(comment)) {
                    return;
                }
                mDelegation.hideCommentDialog();
                onAddCommentClick(comment);
            }
        });
        mDelegation.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDelegation.hideCommentDialog();
            }
        });
        mDelegation.setCommentViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommentActivity.class);
                // Puts the node into the shared cache for CommentActivity. Request code 110 is
                // handled in onActivityResult.
                NodeContentCache.getInstance().setNodeContent(nodeContent);
                startActivityForResult(intent, 110);
            }
        });

        mCommentNum = nodeContent.getComment_count();
        // A zero increase only redraws the count if it is already nonzero, so a node with no
        // comments shows no number.
        updataCommentNum(0);
        updataThumbNum(nodeContent.getThumb_count()+"");

        mDelegation.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nodeContent != null) {
                    showShareDialog();
                }
            }
        });

        mDelegation.setCollectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFavClick(view);
            }
        });

        thumb = nodeContent.getThumb();
        // The collect button shows the like icon, and its tag holds the current like flag (1 means
        // liked).
        int resId = (thumb == 1) ? R.mipmap.icon_circledetails_like_on :
                R.mipmap.icon_circledetails_like_off;
        mDelegation.getCollectView().setImageResource(resId);
        mDelegation.getCollectView().setTag(thumb);
    }

    @Override
    public void onFavClick(View view) {
        // The presenter gets the button view so it can update the icon after the like request.
        mPresenter.thumbUp(nodeContent, view);
    }

    @Override
    public void onAddCommentClick(String comment) {
        mPresenter.addComment(comment, nodeContent.getId());
    }
    @Override
    public void setDataChange(boolean isDataChange) {
        this.isDataChange = isDataChange;
    }

    @Override
    public void finish() {
        if (nodeContent != null) {
            // Reporting is skipped only when both the node's id and node_id are "121". Any other
            // node goes on to the change check.
            if (!"121".equals(nodeContent.getId()) || !"121".equals(nodeContent.getNode_id())) {
                int thumb = nodeContent.getThumb();
                nodeContent.getThumb_count();

                // RESULT_OK is returned when the like flag differs from the opening value (for
                // example 0 at open and 1 now) or when the comment data changed. In the second
                // case, the node also takes the on-screen comment count.
                if (this.thumb != thumb || isDataChange) {
                    if (isDataChange) {
                        nodeContent.setComment_count(mCommentNum);
                    }
                    setResult(RESULT_OK);
                }
            }
        }

        super.finish();
    }

    @Override
    public void updataView(NodeContent nodeBean) {


    }

    @Override
    public void updataCommentNum(int increaseCount) {
        // Needs the comment bar, so this only works after initCommentView. Example: a count of 3
        // with an increase of 1 displays 4. Because 4 differs from the node's stored 3,
        // isDataChange is set.
        if (increaseCount != 0 || mCommentNum != 0) {
            mCommentNum += increaseCount;
            mDelegation.setCommentNum(String.valueOf(mCommentNum));
        }
        if (mCommentNum != nodeContent.getComment_count()) {
            isDataChange = true;
        }
    }

    @Override
    public void updataThumbNum(String thumbNum) {
        mDelegation.setThumbNum(thumbNum);
    }

    @Override
    public void responseConsultInfo(ConsultInfo consultInfo) {
        // Poll pages show the content without the image click script, so tapping an image does
        // nothing here.
        String htmlData = "<html><head_default><style type=\"text/css\"> img{width:100%;height:auto;margin-top:20px;margin-bottom:20px} " +
                "body{line-height:1.7;color:#585858}</style></head_default><body>" + consultInfo.getContents() + "</body></html>";
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        findViewById(R.id.consult_layout).setVisibility(View.VISIBLE);
        final List<OptionsItem> list = consultInfo.getOptions();
        // The extra 2 keeps the total above zero when nobody has voted yet, so the bars always
        // have a positive denominator.
        totalVoteNumber = getTotalVoteNumber(list) + 2;
        // Clears bars from an earlier response so a reload does not add them twice.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            final OptionsItem optionsItem = list.get(i);
            ColumnView columnView = new ColumnView(mContext);
            linearLayout.addView(columnView);
            final int voteNum = Integer.valueOf(optionsItem.getVoteNumber());
            columnView.setTvTitle(optionsItem.getOptionDesc());
            columnView.setData(voteNum, totalVoteNumber);
            final int index = i;
            columnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The matching horizontal bar is looked up by the same index. This depends on
                    // initHorizontalColumn adding options to llv in the same order.
                    vote(optionsItem, consultInfo.getContentId(), voteNum, columnView, (HorizontalColumnView) llv.getChildAt(index));
                }
            });
        }

        // Measuring with UNSPECIFIED specs gives the row of bars its natural width. That width
        // decides between centring and scrolling.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(widthSpec, heightSpec);
        if (DisplayUtils.getScreenWidth(this) > linearLayout.getMeasuredWidth()) {
            // The cast requires the bar row's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(params);
        } else {
            hScrollVIew.setHorizontalScrollBarEnabled(true);
        }

        // Builds the second chart from the same options so both views stay in step.
        initHorizontalColumn(list, consultInfo.getContentId());


    }

    @Override
    public void responseConsultPicInfo(ConsultPicInfo consultPicInfo) {
        initImagRecyclerView(consultPicInfo);
    }

    @Override
    public void updataVoteNum(ColumnView columnView, HorizontalColumnView horizontalColumnView, int voteNum) {
        // Only the local copy goes up by one, e.g. 3 becomes 4 and is drawn against the unchanged
        // total of 10. The OptionsItem and both click listeners still hold the old count.
        ++voteNum;
        columnView.setData(voteNum, totalVoteNumber);
        horizontalColumnView.setData(voteNum, totalVoteNumber);
    }

    /**
     * A null argument means the images come from the node's path, split on "!!", and are shown in
     * one column with no consult id. Otherwise the server's picture list is shown in a two-column
     * grid with the consult id.
     */
    private void initImagRecyclerView(ConsultPicInfo consultPicInfo) {
        // Turns off nested scrolling so the list scrolls with the page instead of on its own.
        imagRecyclerView.setNestedScrollingEnabled(false);
        List<ConsultPicItem> list = new ArrayList<>();
        if (consultPicInfo == null) {
            List<String> imageList = AppUtils.splitPath(nodeContent.getPath(), "!!");
            for (String path : imageList) {
                ConsultPicItem item = new ConsultPicItem(path);
                list.add(item);
            }
            Log.e("imageList", imageList.toString());

            imagRecyclerView.setVisibility(View.VISIBLE);
            imagRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            imagRecyclerView.setAdapter(new ConsultWithImageAdapter(mContext, list, null));
        } else {
            imagRecyclerView.setVisibility(View.VISIBLE);
            imagRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            imagRecyclerView.setAdapter(new ConsultWithImageAdapter(mContext, consultPicInfo.getConsultPic(), consultPicInfo.getId()));
        }


    }

    @OnClick(R.id.choseFont)
    public void choseFont() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = {"超大号字体", "大号字体", "正常字体", "小号字体", "超小号字体"};

        builder.setTitle("选择字体");
        // Resets the pending choice to the applied one, so cancelling and reopening the dialog
        // does not keep an unconfirmed choice.
        mCurrentChooseItem = mCurrentItem;
        builder.setSingleChoiceItems(items, mCurrentItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCurrentChooseItem = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button applies and saves the choice.
                updataTextSize(mCurrentChooseItem);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Maps font index 0–4 to text zoom 200, 150, 100, 75 and 50 percent. Any other index leaves
     * the zoom unchanged but is still stored and saved.
     */
    private void updataTextSize(int which) {
        switch (which) {
            case 0:
                settings.setTextZoom(200);
                break;
            case 1:
                settings.setTextZoom(150);
                break;
            case 2:
                settings.setTextZoom(100);
                break;
            case 3:
                settings.setTextZoom(75);
                break;
            case 4:
                settings.setTextZoom(50);
                break;

            default:
                break;
        }
        mCurrentItem = which;
        SPUtils.put(mContext, "web_setting_text_size", which);
    }

    /**
     * Sums the vote strings as integers. An empty list gives 0, and a non-numeric vote count
     * throws NumberFormatException.
     */
    private int getTotalVoteNumber(List<OptionsItem> list) {
        int totalNumber = 0;
        for (int i = 0; i < list.size(); i++) {
            OptionsItem item = list.get(i);
            totalNumber = totalNumber + Integer.valueOf(item.getVoteNumber());
        }
        return totalNumber;
    }

    /**
     * Request code handled in onActivityResult by reloading the picture poll.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent SDK is given every result first, whatever the request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.requestConsultPicInfo(nodeContent.getId());
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // Reads the count back from the node rather than the result Intent, then redraws it.
            mCommentNum = nodeContent.getComment_count();
            mDelegation.setCommentNum(""+nodeContent.getComment_count());
        } else if (requestCode == 10100) {
            // Only these result codes for request 10100 are passed to the QQ share listener.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
            }
        }
    }

    /**
     * Builds the horizontal chart. Its container is two thirds of the screen width, e.g. 720 px on
     * a 1080 px screen.
     */
    private void initHorizontalColumn(List<OptionsItem> list, final String conId) {
        ViewGroup.LayoutParams params = vScrollView.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(this) * 2 / 3;
        vScrollView.setLayoutParams(params);

        // After responseConsultInfo the total is at least 2, so it is only recomputed when this
        // method runs first.
        if (totalVoteNumber == 0) {
            totalVoteNumber = getTotalVoteNumber(list) + 2;
        }
        if (llv.getChildCount() > 0) {
            llv.removeAllViews();
        }

        for (int i = 0; i < list.size(); i++) {
            final OptionsItem optionsItem = list.get(i);
            final HorizontalColumnView hColumnView = new HorizontalColumnView(mContext);
            llv.addView(hColumnView);
            final int voteNum = Integer.valueOf(optionsItem.getVoteNumber());
            hColumnView.setTitle(optionsItem.getOptionDesc());
            hColumnView.setData(voteNum, totalVoteNumber);
            final int position = i;
            hColumnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the vertical bar at the same position so one vote updates both charts.
                    vote(optionsItem, conId, voteNum, (ColumnView) linearLayout.getChildAt(position), hColumnView);
                }
            });
        }
    }

    /**
     * Asks for confirmation before voting. The presenter gets the option id, the content id, both
     * bar views and the vote count from before the vote.
     */
    public void vote(final OptionsItem optionsItem, final String conId, final int voteNum, final ColumnView columnView, final HorizontalColumnView hColumnView) {
        StringBuilder sb = new StringBuilder().append("你选择了")
                .append("\"")
                .append(optionsItem.getOptionDesc())
                .append("\"")
                .append(",是否投票?");
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        // Highlights the quoted option. The 4-character prefix ends before the opening quote, so
        // for a description "AB" the span runs from 4 to 8 and covers both quotes. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(new TextAppearanceSpan(this, R.style.style_red), 4, 6 + optionsItem.getOptionDesc().length(), 33);

        new AlertDialog.Builder(mContext).setMessage(builder)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.tvVoteConsult(optionsItem.getId(), conId, columnView, hColumnView, voteNum);
                    }
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).show();

    }

    @OnClick(R.id.switch_column)
    public void switchColumn(CustomButton button) {
        // The horizontal chart starts visible, so the first tap switches to the vertical one. The
        // button shows the name of the chart now on screen.
        isHorizontalScrollView = !isHorizontalScrollView;
        if (isHorizontalScrollView) {
            hScrollVIew.setVisibility(View.VISIBLE);
            vScrollView.setVisibility(View.GONE);
            button.setText("横向图");
        } else {
            hScrollVIew.setVisibility(View.GONE);
            vScrollView.setVisibility(View.VISIBLE);
            button.setText("纵向图");
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the comment bar and share dialog. It also empties the shared node cache, which
        // other screens would otherwise still read.
        mDelegation = null;
        if (mShareDialog != null) {
            mShareDialog.destroy();
        }
        NodeContentCache.getInstance().remove();
        super.onDestroy();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setJavaScriptClick(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
    }


    @Override
    public void onTextViewRightClicked() {

        // Sends the node's title and id as "String1" and "String2". Parents go to the submit
        // screen, and everyone else goes to the homework list with "boolean1" set to false.
        if ("parent".equals(userLoginType)) {
            Intent intent = new Intent(this, SubmitHomeWorkActivity.class);
            intent.putExtra("String1", nodeContent.getTitle());
            intent.putExtra("String2", nodeContent.getId());
            gotoActivity(intent);
        } else {
            Intent intent = new Intent(this, MyHomeworkListActivity.class);
            intent.putExtra("String1", nodeContent.getTitle());
            intent.putExtra("String2", nodeContent.getId());
            intent.putExtra("boolean1", false);
            gotoActivity(intent);
        }


    }

    /**
     * Creates the share dialog once and reuses it. The node's id, title and first image are passed
     * in again before every show.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        mShareDialog.setShareContent(nodeContent.getId(), nodeContent.getTitle(), nodeContent.getFirstImageUrl());
        mShareDialog.show();
    }
}
