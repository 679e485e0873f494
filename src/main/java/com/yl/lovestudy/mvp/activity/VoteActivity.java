/*
 * Shows a voting item passed in through the launching intent: its title, an optional picture and
 * mixed text, plus one vote bar per option in two layouts, of which only one scroll view is
 * visible at a time. Both layouts are built from the same option list in the same order, so child
 * i of either container belongs to option i, and each bar's click handler reaches its partner by
 * that index. Tapping a bar asks for confirmation and passes the vote to the presenter.
 * updataVoteNum and responseConsultPicInfo are the view callbacks that redraw the bars.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ConsultPicItem;
import com.yl.lovestudy.bean.DataItem;
import com.yl.lovestudy.mvp.contract.VoteContract;
import com.yl.lovestudy.mvp.presenter.VotePresenter;
import com.yl.lovestudy.utils.AppUtils;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.CustomButton;
import com.yl.lovestudy.widget.HorizontalColumnView;
import com.yl.lovestudy.widget.MixtureTextView;

import java.util.List;

public class VoteActivity extends BaseActivity<VotePresenter> implements VoteContract.View {
    @BindView(R.id.ll)
    LinearLayout ll;//纵向图列
    @BindView(R.id.mixturetext)
    MixtureTextView mixtureTextView;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollVIew;//横向scrollView
    @BindView(R.id.llv)
    LinearLayout llv;//横向图列
    @BindView(R.id.vScrollView)
    ScrollView vScrollView;//纵向scrollView
    private ConsultPicItem consultPicItem;
    /**
     * True shows the horizontal scroll view. switchColumn flips this flag.
     */
    private boolean isHorizontalScrollView = true;//默认显示横向scrollView
    private String conId;
    /**
     * This is the sum of all option votes plus 2, used as the shared denominator of every bar.
     * initVerColumn always recomputes it, while initHorizontalColumn fills it only when it is
     * still zero.
     */
    int totalVoteNum = 0;//总投票数,这里要额外加2

    @Override
    protected void initMVP() {
        mPresenter = new VotePresenter(this);
    }

    @Override
    protected void initView() {
        //获取数据
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be missing. A null item leaves the page without bars, because
            // initData then builds nothing.
            consultPicItem = (ConsultPicItem) intent.getSerializableExtra("bean");
            conId = intent.getStringExtra("String1");
            if (consultPicItem != null) {
                setTitle(consultPicItem.getTitle());
                if (TextUtils.isEmpty(consultPicItem.getPicture())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    //图片宽度为屏幕1/2宽
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // The image is half the screen width, e.g. 540 px on a 1080 px screen.
                    params.width = DisplayUtils.getScreenWidth(this) / 2;
                    imageView.setLayoutParams(params);

                    ImageManager.getInstance().loadImage(mContext, AppUtils.formatUrl(consultPicItem.getPicture()),
                            imageView);
                }

                mixtureTextView.setText(consultPicItem.getContent());
            }
        }

    }

    @Override
    protected void initData() {
        // The vertical list is built first because it sets totalVoteNum, which the horizontal list
        // then reuses.
        if (consultPicItem != null) {
            initVerColumn();//初始化纵向图列
            initHorizontalColumn();//初始化横向图列
        }
    }

    /***
     * 获取总投票数
     *
     * @param dataItems
     * @return 总投票数
     */
    private int getTotalVoteNum(List<DataItem> dataItems) {
        int totalVoteNum = 0;
        for (int i = 0; i < dataItems.size(); i++) {
            DataItem item = dataItems.get(i);
            // Each vote count is a numeric string, and a non-numeric one throws
            // NumberFormatException. An empty list sums to 0.
            totalVoteNum += Integer.valueOf(item.getVote());
        }
        return totalVoteNum;
    }

    /**
     * 更新数值
     *
     * @param columnView
     * @param horizontalColumnView
     * @param voteNum              投票数
     */
    @Override
    public void updataVoteNum(ColumnView columnView, HorizontalColumnView horizontalColumnView, int voteNum) {
        // Adds one vote to the count captured when the bar was built, but leaves the shared total
        // unchanged. For example, count 3 with total 12 redraws both bars as 4 of 12.
        int finalVoteNum = voteNum + 1;
        horizontalColumnView.setData(finalVoteNum, totalVoteNum);
        columnView.setData(finalVoteNum, totalVoteNum);
    }

    @Override
    public void responseConsultPicInfo(ConsultPicItem consultPicItem) {
        // Rebuilds both lists from the new data, which recomputes the total and replaces every bar
        // and click handler.
        this.consultPicItem = consultPicItem;
        initVerColumn();
        initHorizontalColumn();
    }

    @Override
    public void onImageViewLeftClicked() {
        // Reports RESULT_OK to the caller before the base class handles the back arrow, the same
        // as the system back key below.
        setResult(RESULT_OK);
        super.onImageViewLeftClicked();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * 初始化横向图列
     */
    private void initHorizontalColumn() {
        //图列宽度为屏幕2/3
        ViewGroup.LayoutParams params = vScrollView.getLayoutParams();
        // Sets vScrollView to two thirds of the screen width. Multiplying before dividing keeps
        // integer precision, e.g. 1080 * 2 / 3 = 720.
        params.width = DisplayUtils.getScreenWidth(this) * 2 / 3;
        vScrollView.setLayoutParams(params);

        if (consultPicItem != null) {
            //获取数据
            final List<DataItem> dataItems = consultPicItem.getData();
            //总投票数
            if (totalVoteNum == 0) totalVoteNum = getTotalVoteNum(dataItems) + 2;
            if (llv.getChildCount() > 0) llv.removeAllViews();
            //添加横向图列
            for (int i = 0; i < dataItems.size(); i++) {
                final DataItem item = dataItems.get(i);
                final HorizontalColumnView horizontalColumnView = new HorizontalColumnView(mContext);
                llv.addView(horizontalColumnView);
                // The count is captured now and passed to vote, so a later click uses the value
                // from when the list was built.
                final int num = Integer.valueOf(item.getVote());
                horizontalColumnView.setTitle(item.getOpt());
                horizontalColumnView.setData(num, totalVoteNum);

                final int finalI = i;
                horizontalColumnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pairs this bar with the vertical bar at the same index, so a vote
                        // updates both layouts.
                        vote(item, num, (ColumnView) ll.getChildAt(finalI), horizontalColumnView);
                    }
                });
            }
        }
    }

    public void vote(final DataItem item, final int num, final ColumnView columnView, final HorizontalColumnView horizontalColumnView) {
        StringBuilder builder = new StringBuilder();
        builder.append("你选择了");
        builder.append("\"");
        builder.append(item.getOpt());
        builder.append("\"");
        builder.append(",是否投票?");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(builder);

        TextAppearanceSpan span = new TextAppearanceSpan(this, R.style.style_red);
        // The prefix is 4 characters, so the span starts after it and covers the option text plus
        // its two quotes. For option "A" it spans indices 4 to 7, end exclusive.
        spannableString.setSpan(span, 4, 4 + item.getOpt().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new AlertDialog.Builder(mContext).setMessage(spannableString).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the option id, the id from the intent and the item id, together with both
                // bars and the old count, so the result can be drawn back onto the same bars.
                mPresenter.tvVoteConsultPic(item.getId(), conId, consultPicItem.getId(), columnView, horizontalColumnView, num);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.switch_btn)
    public void switchColumn(CustomButton customButton) {
        //false:横向图
        isHorizontalScrollView = !isHorizontalScrollView;
        if (isHorizontalScrollView) {
            hScrollVIew.setVisibility(View.VISIBLE);
            vScrollView.setVisibility(View.GONE);
            customButton.setText("横向图");
        } else {
            hScrollVIew.setVisibility(View.GONE);
            vScrollView.setVisibility(View.VISIBLE);
            customButton.setText("纵向图");
        }
    }

    /**
     * 初始化纵向图列
     */
    private void initVerColumn() {
        //获取数据
        final List<DataItem> dataItems = consultPicItem.getData();
        // Clears bars from an earlier build, so a refresh does not append a second set.
        if (ll.getChildCount() > 0) ll.removeAllViews();
        // The total is always recomputed here, e.g. votes 3, 5 and 2 give 10 + 2 = 12.
        totalVoteNum = getTotalVoteNum(dataItems) + 2;
        for (int i = 0; i < dataItems.size(); i++) {
            final DataItem item = dataItems.get(i);

            final ColumnView columnView = new ColumnView(mContext);
            ll.addView(columnView);
            final int num = Integer.valueOf(item.getVote());
            columnView.setTvTitle(item.getOpt());
            columnView.setData(num, totalVoteNum);
            final int finalI = i;
            columnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vote(item, num, columnView, (HorizontalColumnView) llv.getChildAt(finalI));
                }
            });
        }

        //获取column宽度，用于判断是否需要居中显示
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll.measure(widthSpec, heightSpec);
        if (DisplayUtils.getScreenWidth(this) > ll.getMeasuredWidth()) {
            // This cast requires the row's parent to be a FrameLayout. Centring is applied only
            // when the row fits within the screen.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            ll.setLayoutParams(params);
        } else {
            // A row wider than the screen stays as laid out and shows a horizontal scroll bar.
            hScrollVIew.setHorizontalScrollBarEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }
}
