/*
 * Runs the home screen for the parent role. Every call fetches a page of node contents through
 * parentMain, and a loading refresh also rebuilds the banner. Notices and their unread badge come
 * from checkNotices, and their list is kept in mNotices so noticeClick can open the tapped one. A
 * tapped list item is first fetched in full by its content_id and then opened by type. A monitor
 * opens only after its status request succeeds and a play address is fetched. Scanned TV login
 * codes are sent to loginTV, and switchChild writes the chosen child into the cached user before
 * posting DataChangedEvent.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.bean.ScanInfo;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.mvp.contract.FgMainForParentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ContentNodeUtils;
import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FgMainForParentPresenter extends FgMainForParentContract.Presenter {
    /**
     * Holds the banner items in display order so bannerClick can map a position back to its item.
     */
    private List<NodeContent> mBannerData=new ArrayList<>();
    /**
     * Holds the last notice list handed to the view, and noticeClick indexes into it.
     */
    private List<Notice> mNotices = new ArrayList<>();

    public FgMainForParentPresenter(FgMainForParentContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        // Only a loading refresh rebuilds the banner; the paged list below is requested either
        // way.
        if (showLoading){
            //only refresh contain these data
            getBanner();
        }
        // parentMain returns the node contents for the current page, and they go to setDataList.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.parentMain(getPage())) {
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
    public void getNodeContentDetails(int position) {
        // position indexes mDataList; a tap past its end returns before any dialog is shown.
        if (position>=mDataList.size())
            return;
        mView.showDialog();
        // The list item supplies only its content_id; the full node is fetched here and opened by
        // its type.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getContentDetail(mDataList.get(position).getContent_id()),mView) {
            @Override
            protected void _onNext(List<NodeContent> data) {
                // An empty detail reply opens nothing.
                if (data == null || data.size()==0)
                    return;
                NodeContent nodeContent = data.get(0);
                String type = nodeContent.getType();
                ContentNodeUtils.nodeItemClickActivityView(mContext, type,nodeContent);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    @Override
    public void scanResult(Intent data) {
        Bundle bundle = data.getExtras();
        if(bundle == null)
            return;

        // getInt gives 0 when result_type is absent, so such a result, like any value other than 1
        // or 2, is ignored.
        if(bundle.getInt("result_type") == 1) {
            scanSuccess(bundle.getString("result_string"));
        }else if(bundle.getInt("result_type") == 2) {
            mView.toast("扫描失败");
        }
    }

    @Override
    public void openMonitor(MonitorItem item) {
        // The monitor status is checked first, and doOpen runs only from a successful reply; the
        // reply's value itself is not read.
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
                    // The play address returned by the server is handed, with the monitor's title,
                    // to the player screen.
                    JumpUtils.gotoMonitorPlayerActivity(mContext,data,item.getTitle());
                }
            });
        }else {
            mView.toast("监控信息错误");
        }
    }

    /**
     *扫描结果
     * @param resultString
     */
    private void scanSuccess(String resultString) {
        // An empty result is rejected before Gson is tried.
        if (TextUtils.isEmpty(resultString)){
            mView.toast("解析扫描结果失败");
            return;
        }
        ScanInfo scanInfo;
        try {
            scanInfo = new Gson().fromJson(resultString, ScanInfo.class);
            // Only a TV login code goes on to loginTV with its url, and any other scan that parses
            // is reported as a parse failure.
            if(scanInfo.isLoginTv()) {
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
            }else {
                mView.toast("解析扫描结果失败");
            }
        }catch (RuntimeException e){
            // Catching RuntimeException covers Gson's parse errors and also a null parse result,
            // which fails on isLoginTv, so both give the same toast.
            mView.toast("解析扫描结果失败");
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
        // A null or empty reply returns before clear, so the old banner and mBannerData stay as
        // they were.
        if (data == null || data.size()==0)
            return;
        mBannerData.clear();

        List<String> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Only the items shown (those with a top icon) are kept, so a banner position indexes them.
        for (NodeContent item : data){
            String topIcon = item.getTop_icon();
            if (!TextUtils.isEmpty(topIcon)){
                mBannerData.add(item);
                // Only the first path that splitPath yields from the top icon is shown, and a null
                // title is stored as "" to keep the lists the same length.
                imgList.add(ContentNodeUtils.splitPath(topIcon).get(0));
                String name = item.getTitle();
                titleList.add(name==null?"":name);
            }
        }
        mView.updateBanner(imgList,titleList);
    }

    @Override
    public void checkNotices() {
        // The notice list and the unread count are two separate requests, so the list and the
        // badge can update in either order, or one without the other.
        addRx2Destroy(new RxSubscriber<List<Notice>>(Api.getNoticeList(1)) {
            @Override
            protected void _onNext(List<Notice> data) {
                // Only page 1 is loaded; mNotices is refilled in place and passed to showNotices,
                // so noticeClick positions match the shown rows.
                mNotices.clear();
                mNotices.addAll(data);
                mView.showNotices(mNotices);
            }
        });
        addRx2Destroy(new RxSubscriber<String>(Api.getUnreadNoticeCount()) {
            @Override
            protected void _onNext(String count) {
                mView.showNoticeBadge(count);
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

    /**
     * The picked child and his school become the user's; the home redraws on DataChangedEvent.
     */
    @Override
    public void switchChild(Child child) {
        User user = Config.getInstance().getUserInfo();
        user.setStud_uuid(child.getStudentUuid());
        user.setStud_name(child.getChildName());
        user.setSchool_code(child.getSchoolId());
        user.setSchoolName(child.getSchoolName());
        // The event is posted after all four fields change, so subscribers see the new child and
        // school together.
        EventBus.getDefault().post(new DataChangedEvent());
    }
}
