/*
 * Runs the home screen for the teacher role. Every call fetches a page of public node contents,
 * and a loading refresh also fetches the banner, the leave and homework badge counts, and the
 * first page of notices. Banner items and notices are kept in mBannerData and mNotices, so a
 * clicked position maps back to what was shown. A monitor opens in two steps, a status check and
 * then a play address request. A scanned TV login code leads to a loginTV request.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.ScanInfo;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.contract.FgMainForTeacherContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ContentNodeUtils;
import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class FgMainForTeacherPresenter extends FgMainForTeacherContract.Presenter {
    /**
     * Holds the banner items in display order so bannerClick can map a position back to its item.
     */
    private List<NodeContent> mBannerData=new ArrayList<>();
    /**
     * Holds the notices last shown, which noticeClick indexes.
     */
    private List<Notice> mNotices = new ArrayList<>();

    public FgMainForTeacherPresenter(FgMainForTeacherContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        // A loading refresh also requests the banner, both badge counts and the notices; otherwise
        // only the paged list below is requested.
        if (showLoading){
            //only refresh contain these data
            getBanner();
            getUnhandleLeaveCount();
            getUnreadHomeworkCount();
            getNotices();
        }

        // getPublicInfo with "public" supplies the paged node list that goes to setDataList.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getPublicInfo(getPage(),"public")) {
            @Override
            protected void _onNext(List<NodeContent> data) {
                setDataList(data);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public List<Integer> getTempBannerImg() {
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
        if (mBannerData.size()>position){
            NodeContent item=mBannerData.get(position);
            String type = item.getType();
            ContentNodeUtils.nodeItemClickActivityView(mContext,type,item);
        }
    }

    @Override
    public void getUnhandleLeaveCount() {
        // Each failure sets the badge to "0" rather than leaving an old count.
        addRx2Destroy(new RxSubscriber<String>(Api.getRemindSum("attence")) {
            @Override
            protected void _onNext(String data) {
                mView.setUnhandleLeaveCount(data);
            }

            @Override
            protected void _onError(String message) {
                mView.setUnhandleLeaveCount("0");
            }
        });
    }

    @Override
    public void getUnreadHomeworkCount() {
        // The same remind-sum request is keyed by "work" here and by "attence" for the leave
        // count.
        addRx2Destroy(new RxSubscriber<String>(Api.getRemindSum("work")) {
            @Override
            protected void _onNext(String data) {
                mView.setUnreadHomeWorkCount(data);
            }
            @Override
            protected void _onError(String message) {
                mView.setUnreadHomeWorkCount("0");
            }
        });
    }

    @Override
    public void openMonitor(MonitorItem item) {
        // doOpen runs only from a successful status reply; the reply's value itself is not read.
        addRx2Stop(new RxSubscriber<String>(Api.getMonitorStatus(item.getId())) {
            @Override
            protected void _onNext(String data) {
                doOpen(item);
            }
        });
    }

    private void doOpen(MonitorItem item){
        // All four of url, stream, vsea_u and vsea_p must be non-empty to ask for a play address;
        // any empty one gives the error toast instead.
        if (!TextUtils.isEmpty(item.getUrl()) && !TextUtils.isEmpty(item.getStream())
                && !TextUtils.isEmpty(item.getVsea_u()) && !TextUtils.isEmpty(item.getVsea_p())){
            mView.showDialog("正在获取监控播放地址...");
            addRx2Stop(new RxSubscriber<String>(Api.getMonitorPlayUrl(item.getUrl(),item.getStream(),item.getVsea_u(),item.getVsea_p()),mView) {
                @Override
                protected void _onNext(String data) {
                    // The play address from the server is handed, with the monitor's title, to the
                    // player screen.
                    JumpUtils.gotoMonitorPlayerActivity(mContext,data,item.getTitle());
                }
            });
        }else {
            mView.toast("监控信息错误");
        }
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
        // A null or empty reply returns before clear, so the previous banner and mBannerData stay.
        if (data == null || data.size()==0)
            return;
        mBannerData.clear();

        List<String> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // mBannerData, imgList and titleList only grow together; with items A, B (no top icon) and
        // C, banner position 1 is C.
        for (NodeContent item : data){
            String topIcon = item.getTop_icon();
            if (!TextUtils.isEmpty(topIcon)){
                mBannerData.add(item);
                // Only the first path that splitPath yields from the top icon is shown, and a null
                // title becomes "" to keep the lists aligned.
                imgList.add(ContentNodeUtils.splitPath(topIcon).get(0));
                String name = item.getTitle();
                titleList.add(name==null?"":name);
            }
        }
        mView.updateBanner(imgList,titleList);
    }

    private void getNotices() {
        // Only page 1 is loaded, and only on a loading refresh; mNotices is refilled in place so
        // noticeClick indexes the rows shown.
        addRx2Destroy(new RxSubscriber<List<Notice>>(Api.getNoticeList(1)) {
            @Override
            protected void _onNext(List<Notice> data) {
                mNotices.clear();
                mNotices.addAll(data);
                mView.showNotices(mNotices);
            }
        });
    }

    /**
     * A notice opens as a page of its text, as in the notice list.
     */
    @Override
    public void noticeClick(int position) {
        // Only positions within the last notice list open anything.
        if (position < mNotices.size()) {
            ContentOpener.openWebDetails(mContext, new WebDetails("通知消息", mNotices.get(position).getContent()));
        }
    }

    @Override
    public void scanResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null)
            return;
        // getInt gives 0 when result_type is absent, so such a result, like any value other than 1
        // or 2, is ignored.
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
}
