/*
 * Shows a course's details and its item list in a two-column grid. Price, purchase tag, intro and
 * click count come from the Course that the presenter passes to showCourseInfo. Tapping an item
 * asks the presenter to play it, and here playResource hands the path back to the presenter's
 * openResource. The video subclass overrides these callbacks to play in its own player. Rows can
 * also open the answer list for a given uuid and tname.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.CourseScaleAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseGoods;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.widget.ExpandableTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseScalePresenter;
import com.yl.lovestudy.mvp.contract.CourseScaleHtmlView;

import com.yl.lovestudy.mvp.presenter.CourseScalePresenterImpl;

import com.yl.lovestudy.utils.ContentOpener;

public class CourseScaleHtmlActivity extends BaseListActivity<CourseScalePresenter> implements CourseScaleHtmlView {

    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public ExpandableTextView mTvContent;
    @BindView(R.id.tv_now_money)
    public TextView mTvNowMoney;
    @BindView(R.id.tv_original_money)
    public TextView mTvOriginalMoney;
    @BindView(R.id.img_rmb)
    public ImageView mImgRmb;
    @BindView(R.id.tv_good_info)
    public TextView mTvGoodInfo;
    @BindView(R.id.tv_click_num)
    public TextView mTvClickNum;

    /**
     * Set to "1" or "0" only by showCourseInfo, for charged courses that have goods info.
     */
    public String purchaseFlag = "0"; //已购买 1，否则 0


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_scale_html;
    }


    @Override
    public void initView() {

        // Two columns, no pull to refresh, and 10 items per page.
        setLayoutManager(new GridLayoutManager(this, 2));

        setRefreshEnabled(false);

        setPageSize(10);
        setTitle("详情");

    }


    @Override
    public void initPresenter() {
        mPresenter = new CourseScalePresenterImpl(this, getIntent());

    }

    @Override
    public void openGoodsDetail(Course course) {
        CourseGoods courseGoods = course.getGoodsInfo();
        // The goods entry combines the promotion text, goods number and price with the course
        // name.
        ContentOpener.openGoods(mContext, new Goods(courseGoods.getPromotionDesc(), courseGoods.getGoodsNo(), courseGoods.getGoodsPrice(), course.getName()), 1);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showCourseInfo(Course course) {
        //是否收费
        String isFree = course.isFree();

        // Strike-through is added to the paint's existing flags, which stay.
        mTvOriginalMoney.getPaint().setFlags(mTvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Every price view is hidden first, so each call starts from the same state; the branches
        // below show only what applies.
        mTvTag.setVisibility(View.GONE);
        mTvNowMoney.setVisibility(View.GONE);
        mImgRmb.setVisibility(View.GONE);
        mTvOriginalMoney.setVisibility(View.GONE);
        mTvGoodInfo.setVisibility(View.GONE);

        // "1" is the charged case. Any other value, null included, takes the free branch.
        if ("1".equals(isFree)) {
            //收费
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText("收费");
            mTvNowMoney.setVisibility(View.VISIBLE);
            mImgRmb.setVisibility(View.VISIBLE);
            mTvOriginalMoney.setVisibility(View.GONE);
            CourseGoods goods = course.getGoodsInfo();
            // Without goods info, the charged tag, price and currency icon show but keep whatever
            // text they had.
            if (goods != null) {
                //原价是否显示
                if (!goods.getGoodsPrice().equals(goods.getGoodsOrgPrice())) {
                    // Reached only when the two price strings differ, such as "99" and "199",
                    // which shows a struck-through "￥199". Equal strings keep it hidden.
                    mTvOriginalMoney.setVisibility(View.VISIBLE);
                }
                mTvNowMoney.setText(goods.getGoodsPrice());
                mTvOriginalMoney.setText("￥" + goods.getGoodsOrgPrice());
                String promotionDesc = goods.getPromotionDesc();
                // A null or empty promotion leaves its line hidden.
                if (!TextUtils.isEmpty(promotionDesc)) {
                    mTvGoodInfo.setVisibility(View.VISIBLE);
                    mTvGoodInfo.setText(promotionDesc);
                }
                // Trade status "1" marks the course bought. An adapter already built does not see
                // this new purchaseFlag, because createAdapter passed the old string.
                if ("1".equals(goods.getTradeStatus())) {
                    //已购买
                    mTvTag.setBackgroundResource(R.drawable.shape_buy_tag);
                    mTvTag.setText("已购买");
                    purchaseFlag = "1";
                } else {
                    mTvTag.setBackgroundResource(R.drawable.shape_pay_tag);
                    purchaseFlag = "0";
                }
            }

        } else {
            // Free courses get the free text and background, but the tag stays hidden.
            mTvTag.setVisibility(View.GONE);
            mTvTag.setBackgroundResource(R.drawable.shape_new_tag);
            mTvTag.setText("免费");
        }

        mTvTitle.setText(course.getName());
        mTvContent.setText(course.getIntro());
        mTvClickNum.setText("点击量:" + course.getTotalClicks());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No highlight here; the video subclass overrides this.
     */
    @Override
    public void setPlayPosition(final int position) {

    }

    @Override
    public void playResource(String name, String path) {
        // name is unused; the presenter opens the path.
        mPresenter.openResource(path);
    }

    @Override
    public void playQuestionVideo(String ids, String name, String path) {
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // purchaseFlag's value at this moment goes to the adapter. mPresenter must already be set,
        // since its data list is read here.
        CourseScaleAdapter courseScaleAdapter = new CourseScaleAdapter(this, ((CourseScalePresenter) mPresenter).getDataList(), purchaseFlag);
        courseScaleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPresenter.playItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Rows call back with uuid and tname to open the answer list.
        courseScaleAdapter.setListener(this::openAnswerList);
        return courseScaleAdapter;
    }


    private void openAnswerList(String uuid, String tname) {
        Intent intent = new Intent(mContext, AnswerListActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("tname", tname);
        startActivity(intent);
    }


}
