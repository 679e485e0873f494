/*
 * Shows three membership offers as focusable cards and sends the chosen one to a payment screen.
 * initView strikes through the original-price labels, and initData asks the presenter to load.
 * Later, updateAllVipInfo fills the cards and updateImageViewInfo fills the top and bottom
 * banners. Cards are tied to list positions, not to any field: entry 0 feeds the year card, 1 the
 * half-year card and 2 the month card. Focus changes recolour the card being entered or left. A
 * click moves focus to that card, opens payment for its entry and closes this screen.
 */
package com.yl.lovestudy.zd.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.zd.bean.Goods;
import com.yl.lovestudy.zd.bean.Vip;
import com.yl.lovestudy.zd.contract.VipContract;
import com.yl.lovestudy.zd.presenter.VipPresenter;

import java.util.List;

/**
 * View side of the membership screen. mPresenter is created in initMVP and holds the offer list
 * read by updateAllVipInfo and onItemJump.
 */
public class VipActivity extends BaseActivity<VipContract.Presenter> implements VipContract.View {
    /**
     * Clickable, focusable card for list entry 0. Its id is routed both to onItemClickView and to
     * onChangeFocusView.
     */
    @BindView(R.id.cb_year)
    protected ConstraintLayout cb_year;
    @BindView(R.id.cb_month)
    protected ConstraintLayout cb_month;
    @BindView(R.id.cb_halfYear)
    protected ConstraintLayout cb_halfYear;

    /**
     * Year card labels: current price, struck-through original price, title and promotion badge,
     * all filled from list entry 0.
     */
    @BindView(R.id.tv_yearNowPrice)
    protected TextView tv_yearNowPrice;
    @BindView(R.id.tv_yearOriginalPrice)
    protected TextView tv_yearOriginalPrice;
    @BindView(R.id.yearVip)
    protected TextView yearVip;
    @BindView(R.id.yearEveryVipDesc)
    protected TextView yearEveryVipDesc;

    /**
     * Half-year card labels, filled from list entry 1 and styled by the same rules as the year
     * card.
     */
    @BindView(R.id.tv_halfYearNowPrice)
    protected TextView tv_halfYearNowPrice;
    @BindView(R.id.tv_halfYearOriginalPrice)
    protected TextView tv_halfYearOriginalPrice;
    @BindView(R.id.halfYearVip)
    protected TextView halfYearVip;
    @BindView(R.id.halfYearEveryVipDesc)
    protected TextView halfYearEveryVipDesc;

    /**
     * Month card labels, filled from list entry 2.
     */
    @BindView(R.id.tv_monthNowPrice)
    protected TextView tv_monthNowPrice;
    @BindView(R.id.tv_monthOriginalPrice)
    protected TextView tv_monthOriginalPrice;
    @BindView(R.id.monthVip)
    protected TextView monthVip;
    @BindView(R.id.monthEveryVipDesc)
    protected TextView monthEveryVipDesc;

    /**
     * Banners whose image paths come in through updateImageViewInfo.
     */
    @BindView(R.id.iv_bottom)
    protected ImageView iv_bottom;
    @BindView(R.id.iv_top)
    protected ImageView iv_top;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_main;
    }

    @Override
    protected void initMVP() {
        // initData and every callback go through mPresenter, so it has to exist before any of them
        // runs.
        mPresenter = new VipPresenter(this);
    }

    @Override
    protected void initView() {
        //设置中间横线 - 开始
        tv_yearOriginalPrice.getPaint().setFlags(tv_yearOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Strike-through is added to the paint's existing flags, which stay.
        tv_halfYearOriginalPrice.getPaint().setFlags(tv_halfYearOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_monthOriginalPrice.getPaint().setFlags(tv_monthOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //设置中间横线 - 结束
    }

    @Override
    protected void initData() {
        // This only starts the load; the cards keep their layout text until updateAllVipInfo runs.
        mPresenter.getAllVipDataInfo();
    }

    @Override
    public void updateAllVipInfo() {
        // The presenter's list order alone decides which offer lands on which card, since entries
        // are read by index.
        List<Vip> vipData = mPresenter.getVipData();
        // With fewer than three entries nothing is filled and no card gets initial focus. A click
        // can still reach onItemJump, whose lookup by index then fails inside its try.
        if(vipData.size()>=3){
            //年费会员 - 开始
            Vip yearVipBean = vipData.get(0);
            // A price is shown as its value followed by the yuan sign. For example, a price of 198
            // shows as "198元", and an original price of 298 as "原价：298元".
            tv_yearNowPrice.setText(yearVipBean.getGoods_price() + "元");
            tv_yearOriginalPrice.setText("原价："+yearVipBean.getGoods_org_price() +"元");
            yearVip.setText(yearVipBean.getGoods_title());
            // A null or empty promotion hides the badge with INVISIBLE rather than GONE, so the
            // badge keeps its space and the card layout does not shift.
            if (TextUtils.isEmpty(yearVipBean.getPromotion_desc())) {
                yearEveryVipDesc.setVisibility(View.INVISIBLE);
            } else {
                yearEveryVipDesc.setVisibility(View.VISIBLE);
                yearEveryVipDesc.setText(yearVipBean.getPromotion_desc());
            }
            //年费会员 - 结束

            //半年费会员 - 开始
            Vip halfYearVipBean = vipData.get(1);
            // Same filling and badge rule as the year card, read from entry 1.
            tv_halfYearNowPrice.setText(halfYearVipBean.getGoods_price() + "元");
            tv_halfYearOriginalPrice.setText("原价："+halfYearVipBean.getGoods_org_price() +"元");
            halfYearVip.setText(halfYearVipBean.getGoods_title());
            if (TextUtils.isEmpty(halfYearVipBean.getPromotion_desc())) {
                halfYearEveryVipDesc.setVisibility(View.INVISIBLE);
            } else {
                halfYearEveryVipDesc.setVisibility(View.VISIBLE);
                halfYearEveryVipDesc.setText(halfYearVipBean.getPromotion_desc());
            }
            //半年费会员 - 结束

            //月费会员 - 开始
            Vip monthVipBean = vipData.get(2);
            // Same filling and badge rule as the year card, read from entry 2.
            tv_monthNowPrice.setText(monthVipBean.getGoods_price() + "元");
            tv_monthOriginalPrice.setText("原价："+monthVipBean.getGoods_org_price() +"元");
            monthVip.setText(monthVipBean.getGoods_title());
            if (TextUtils.isEmpty(monthVipBean.getPromotion_desc())) {
                monthEveryVipDesc.setVisibility(View.INVISIBLE);
            } else {
                monthEveryVipDesc.setVisibility(View.VISIBLE);
                monthEveryVipDesc.setText(monthVipBean.getPromotion_desc());
            }
            //月费会员 - 结束

            //确认第一个焦点获取
            cb_year.setFocusable(true);
            // Focus goes to the year card once data is shown, which also fires onChangeFocusView
            // and paints it in the selected style. requestFocusFromTouch lets it take focus even
            // in touch mode.
            cb_year.requestFocus();
            cb_year.requestFocusFromTouch();
        }
    }

    @Override
    public void updateImageViewInfo(String tag_img, String tag_img2) {
        //设置顶部和底部图片
        ImageManager.getInstance().loadImage(mContext,  "https://api.vip-host.example/" + tag_img, R.mipmap.vip_top, iv_top);
        // Each path is appended to a fixed host. A local mipmap resource is passed to ImageManager
        // alongside each URL.
        ImageManager.getInstance().loadImage(mContext, "https://api.vip-host.example/" + tag_img2, R.mipmap.vip_bottom, iv_bottom);
    }

    /**
     * Each card's four views switch between two styles. Focused means a white price, yellow
     * original price, highlighted title and select badge. Unfocused means a red price, common
     * colours and common badge. Only the card named by view's id changes, so the card losing focus
     * and the card gaining it are each handled by their own call.
     */
    @OnFocusChange({R.id.cb_year, R.id.cb_halfYear, R.id.cb_month})
    public void onChangeFocusView(View view, boolean b) {
        // b is the new focus state of view, true when it has just gained focus.
        switch (view.getId()) {
            case R.id.cb_year:
                if (b) {
                    tv_yearNowPrice.setTextColor(getResources().getColor(R.color.white));
                    tv_yearOriginalPrice.setTextColor(getResources().getColor(R.color.vip_yellow));
                    yearVip.setTextColor(getResources().getColor(R.color.vip_select));
                    yearEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_select));
                } else {
                    tv_yearNowPrice.setTextColor(getResources().getColor(R.color.red));
                    tv_yearOriginalPrice.setTextColor(getResources().getColor(R.color.vip_common));
                    yearVip.setTextColor(getResources().getColor(R.color.vip_common));
                    yearEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_common));
                }
                break;
            case R.id.cb_halfYear:
                if (b) {
                    tv_halfYearNowPrice.setTextColor(getResources().getColor(R.color.white));
                    tv_halfYearOriginalPrice.setTextColor(getResources().getColor(R.color.vip_yellow));
                    halfYearVip.setTextColor(getResources().getColor(R.color.vip_select));
                    halfYearEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_select));
                } else {
                    tv_halfYearNowPrice.setTextColor(getResources().getColor(R.color.red));
                    tv_halfYearOriginalPrice.setTextColor(getResources().getColor(R.color.vip_common));
                    halfYearVip.setTextColor(getResources().getColor(R.color.vip_common));
                    halfYearEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_common));
                }
                break;
            case R.id.cb_month:
                if (b) {
                    tv_monthNowPrice.setTextColor(getResources().getColor(R.color.white));
                    tv_monthOriginalPrice.setTextColor(getResources().getColor(R.color.vip_yellow));
                    monthVip.setTextColor(getResources().getColor(R.color.vip_select));
                    monthEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_select));
                } else {
                    tv_monthNowPrice.setTextColor(getResources().getColor(R.color.red));
                    tv_monthOriginalPrice.setTextColor(getResources().getColor(R.color.vip_common));
                    monthVip.setTextColor(getResources().getColor(R.color.vip_common));
                    monthEveryVipDesc.setBackground(getResources().getDrawable(R.drawable.vip_desc_common));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A click first makes sure the card holds focus, so it shows the selected style, then opens
     * payment for the card's list index.
     */
    @OnClick({R.id.cb_year, R.id.cb_halfYear, R.id.cb_month})
    public void onItemClickView(View v) {
        // Stays 0 for an id outside the three cards, which would open entry 0.
        int position = 0;
        switch (v.getId()) {
            case R.id.cb_year:
                boolean yearBool = false;
                // findFocus returns null when nothing in the window has focus. Focus is requested
                // in that case, or when another view holds it, and skipped when this card already
                // has it.
                View focusView1 = getWindow().getDecorView().findFocus();
                if (null == focusView1) {
                    yearBool = true;
                } else {
                    if (null != focusView1 && R.id.cb_year != focusView1.getId()) {
                        yearBool = true;
                    }
                }

                if (yearBool) {
                    cb_year.setFocusable(true);
                    cb_year.requestFocus();
                    cb_year.requestFocusFromTouch();
                }
                //跳转支付页 - 开始
                position = 0;
                //跳转支付页 - 结束
                break;

            // Same focus handling as the year card, for list index 1.
            case R.id.cb_halfYear:
                boolean halfYearBool = false;
                View focusView2 = getWindow().getDecorView().findFocus();
                if (null == focusView2) {
                    halfYearBool = true;
                } else {
                    if (null != focusView2 && R.id.cb_halfYear != focusView2.getId()) {
                        halfYearBool = true;
                    }
                }

                if (halfYearBool) {
                    cb_halfYear.setFocusable(true);
                    cb_halfYear.requestFocus();
                    cb_halfYear.requestFocusFromTouch();
                }
                //跳转支付页 - 开始
                position = 1;
                //跳转支付页 - 结束
                break;

            // Same focus handling as the year card, for list index 2.
            case R.id.cb_month:
                boolean monthBool = false;
                View focusView3 = getWindow().getDecorView().findFocus();
                if (null == focusView3) {
                    monthBool = true;
                } else {
                    if (null != focusView3 && R.id.cb_month != focusView3.getId()) {
                        monthBool = true;
                    }
                }

                if (monthBool) {
                    cb_month.setFocusable(true);
                    cb_month.requestFocus();
                    cb_month.requestFocusFromTouch();
                }

                //跳转支付页 - 开始
                position = 2;
                //跳转支付页 - 结束
                break;

            default:
                break;
        }

        //跳转支付页 - 开始
        onItemJump(position);
        //跳转支付页 - 结束
    }


    /**
     * Builds a Goods from the entry's number, price and title, passes it to PayActivity as the
     * "bean" extra and closes this screen. Any exception, such as an index past the end when fewer
     * than three offers loaded, is caught and printed. In that case the screen stays open and
     * nothing is launched.
     */
    private void onItemJump(int position) {
        try {
            Vip bean = mPresenter.getVipData().get(position);
            Intent payIntent = new Intent(mContext, PayActivity.class);
            payIntent.putExtra("bean", new Goods(bean.getGoods_no(), bean.getGoods_price(), bean.getGoods_title()));
            startActivity(payIntent);
            finishActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
