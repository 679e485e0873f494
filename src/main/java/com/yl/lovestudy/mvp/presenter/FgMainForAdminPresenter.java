/*
 * Runs the home screen for the admin role. A loading refresh fetches the banner and the unhandled
 * leave count, and every call fetches one page of teaching plans. Banner items are kept in
 * mBannerData in the order they are shown, so bannerClick can turn a position back into its
 * content node. Scan results are parsed from JSON into ScanInfo, and only a TV login code leads to
 * the loginTV request. selectSchool writes the chosen school into the cached user and then posts
 * SchoolChangedEvent.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.ScanInfo;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.event.SchoolChangedEvent;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.mvp.contract.FgMainForAdminContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ContentNodeUtils;

import java.util.ArrayList;
import java.util.List;

public class FgMainForAdminPresenter extends FgMainForAdminContract.Presenter{
    private List<NodeContent> mBannerData=new ArrayList<>();

    public FgMainForAdminPresenter(FgMainForAdminContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        // With showLoading false, only the paged plan list below is requested, so the banner and
        // the leave count keep what they last showed.
        if (showLoading){
            //only refresh contain these data
            getBanner();
            getUnhandleLeaveCount();
        }
        // Each page of teaching plans goes to setDataList, and getPage() picks which page is asked
        // for.
        addRx2Destroy(new RxSubscriber<List<TeachingPlanInfo>>(Api.getTeacherPlanInfo(getPage())) {
            @Override
            protected void _onNext(List<TeachingPlanInfo> data) {
                setDataList(data);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // On failure, pageFailed runs after the base error handling and before the view
                // shows its load error.
                pageFailed();
                mView.loadError();
            }
        });
    }

    @Override
    public List<Integer> getTempBannerImg() {
        // These are fixed local banner images, and getTempBannerTitle returns the same number of
        // titles so the two lists pair by index.
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.new_banner_1);
        list.add(R.mipmap.new_banner_2);
        list.add(R.mipmap.new_banner_3);
        return list;
    }

    @Override
    public List<String> getTempBannerTitle() {
        List<String> list=new ArrayList<>();
        list.add("幼儿园课外活动");
        list.add("幼儿园课外活动");
        list.add("幼儿园课外活动");
        return list;
    }

    @Override
    public void bannerClick(int position) {
        // A position outside mBannerData is ignored, and the item's type decides what
        // ContentNodeUtils opens.
        if (mBannerData.size()>position){
            NodeContent item=mBannerData.get(position);
            String type = item.getType();
            ContentNodeUtils.nodeItemClickActivityView(mContext,type,item);
        }
    }

    @Override
    public void getUnhandleLeaveCount() {
        addRx2Destroy(new RxSubscriber<String>(Api.getRemindSum("attence")) {
            @Override
            protected void _onNext(String data) {
                mView.setUnhandleLeaveCount(data);
            }

            @Override
            protected void _onError(String message) {
                // A failed request sets the badge to "0" rather than leaving an old count.
                mView.setUnhandleLeaveCount("0");
            }
        });
    }

    private void getBanner(){
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getBanner()) {
            @Override
            protected void _onNext(List<NodeContent> data) {
                arrangeBannerDate(data);
            }
        });
    }

    private void arrangeBannerDate(List<NodeContent> data){
        // A null or empty reply returns before clear, so the previous banner and mBannerData stay
        // as they were.
        if (data == null || data.size()==0)
            return;
        mBannerData.clear();

        List<String> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // mBannerData, imgList and titleList only grow together, so index i means one item in all
        // three; with items A, B (no top icon) and C, banner position 1 is C.
        for (NodeContent item : data){
            String topIcon = item.getTop_icon();
            if (!TextUtils.isEmpty(topIcon)){
                mBannerData.add(item);
                // Only the first path that splitPath yields from the top icon is shown.
                imgList.add(ContentNodeUtils.splitPath(topIcon).get(0));
                String name = item.getTitle();
                // A null title becomes "" so titleList stays as long as imgList.
                titleList.add(name==null?"":name);
            }
        }
        mView.updateBanner(imgList,titleList);
    }

    @Override
    public void scanResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null)
            return;
        // getInt gives 0 when result_type is absent, so such a result, like any value other than 1
        // or 2, is dropped without a message.
        if (bundle.getInt("result_type") == 1) {
            scanSuccess(bundle.getString("result_string"));
        } else if (bundle.getInt("result_type") == 2) {
            mView.toast("扫描失败");
        }
    }

    private void scanSuccess(String resultString) {
        ScanInfo scanInfo;
        try {
            // An empty string skips Gson and a malformed one is caught, so both reach the same
            // null check below.
            scanInfo = TextUtils.isEmpty(resultString) ? null : new Gson().fromJson(resultString, ScanInfo.class);
        } catch (JsonParseException e) {
            scanInfo = null;
        }
        // Only a result that parses and reports isLoginTv goes on to the TV login with its url.
        if (scanInfo == null || !scanInfo.isLoginTv()) {
            mView.toast("解析扫描结果失败");
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.loginTV(scanInfo.getUrl())) {
            @Override
            protected void _onNext(String data) {
                mView.toast("登录TV成功");
            }

            @Override
            protected void _onError(String message) {
                mView.toast("登录TV失败");
            }
        });
    }

    /**
     * The picked school becomes the user's; the home redraws on SchoolChangedEvent.
     */
    @Override
    public void selectSchool(Child school) {
        User user = Config.getInstance().getUserInfo();
        user.setSchool_code(school.getSchoolId());
        user.setSchoolName(school.getSchoolName());
        // The event is posted after both fields are written, so a subscriber reading the user sees
        // the new school code and name together.
        EventBus.getDefault().post(new SchoolChangedEvent());
    }
}
