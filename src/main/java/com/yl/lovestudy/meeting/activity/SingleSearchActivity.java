/*
 * Lets the user pick one friend to video-call. It loads the friend list in the background from the
 * NIM friend and user services, shows it in a four-column grid, and filters it by pinyin initials
 * typed through an on-screen letter pad or the edit text. initData fetches the services and starts
 * the load. onCompleted copies the result into mAllFriendList and into mSelectFriendList, the list
 * the grid adapter holds. Every text change rebuilds mSelectFriendList from mAllFriendList.
 * Tapping a friend starts a single call through CallKitUI with a fresh meeting ID and closes the
 * screen.
 */
package com.yl.lovestudy.meeting.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.meeting.adapter.SearchAdapter;
import com.yl.lovestudy.meeting.adapter.SingleSearchFriendAdapter;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.yl.lovestudy.meeting.contract.SearchContract;
import com.yl.lovestudy.meeting.presenter.SearchPresenter;
import com.yl.lovestudy.utils.PinyinUtils;
import com.yl.lovestudy.utils.RxAsyncTask;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SingleSearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.rv_search)
    protected RecyclerView mSearchRecyclerView;
    @BindView(R.id.rv_all)
    protected RecyclerView rv_all;
    @BindView(R.id.et)
    protected EditText mEt;
    private SearchAdapter mSearchAdapter;
    /**
     * Backing list of the grid adapter; it is cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same instance.
     */
    private List<IMUserInfo> mSelectFriendList = new ArrayList<>();
    /**
     * Full, unfiltered friend set, and the source for every filter pass in initSearchData.
     */
    private List<IMUserInfo> mAllFriendList = new ArrayList<>();
    private SingleSearchFriendAdapter mFriendAdapter;
    /**
     * Items of the left letter pad, indexed by the tapped position in onSearchItemClicked; the
     * "SC" entry acts as backspace there instead of being appended.
     */
    private List<String> mSearchList = Arrays.asList("A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "SC");

    private FriendService friendService;
    private UserService userService;

    @Override
    protected void initMVP() {
        mPresenter = new SearchPresenter(this);
    }

    private void initFriendInfo() {

        // Filled on the background thread and only copied into the shared lists in onCompleted, so
        // the adapter's list is not changed while the load runs.
        final List<IMUserInfo> loadedFriendList = new ArrayList<>();
        new RxAsyncTask<String, Integer, String>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String call(String... param) {

                // With no friends or no profiles, nothing is added and onCompleted leaves the grid
                // empty.
                List<String> userAccounts = friendService.getFriendAccounts();
                if(userAccounts != null && userAccounts.size()>0) {
                    List<NimUserInfo> nimUserInfos = userService.getUserInfoList(userAccounts);
                    if(nimUserInfos != null && nimUserInfos.size()>0) {
                        int length = nimUserInfos.size();
                        NimUserInfo nimUserInfo;
                        IMUserInfo userInfo;
                        for(int i=0; i<length; i++) {
                            nimUserInfo = nimUserInfos.get(i);
                            userInfo = new IMUserInfo(nimUserInfo.getName(), nimUserInfo.getAccount(), nimUserInfo.getAvatar());
                            // The pinyin initials stored here are what initSearchData matches
                            // typed keys against.
                            userInfo.setPy(PinyinUtils.getFirstSpell(nimUserInfo.getName()));
                            loadedFriendList.add(userInfo);
                        }
                    }
                }

                // Echoes the label passed to execute; onResult ignores it.
                return param[0];
            }

            @Override
            protected void onCompleted() {

                // Replaces the lists rather than appending to them, and shows every friend even if
                // the edit text already holds a key; that key is applied only on the next text
                // change.
                mAllFriendList.clear();
                mAllFriendList.addAll(loadedFriendList);
                mSelectFriendList.clear();
                mSelectFriendList.addAll(mAllFriendList);
                // Uses mFriendAdapter, which initRightData must already have created.
                mFriendAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onResult(String s) {

            }

            @Override
            protected void onError(Throwable e) {

            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }
        }.execute("获取好友信息");
    }

    private void initLeftData() {
        mSearchAdapter = new SearchAdapter(mContext, mSearchList);
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onSearchItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void onRightClicked(int position) {
        try {

            // The position is resolved against the adapter's current data, so it refers to the
            // entry of the filtered grid that was tapped.
            IMUserInfo userInfo = mFriendAdapter.getDatas().get(position);
            // The caller is the logged-in user's uuid from Config and the callee is the chosen
            // friend's account.
            CallParam param = CallParam.createSingleCallParam(2, Config.getInstance().getUser().getUuid(), userInfo.getAccount());
            Map<String, Object> objMap = new HashMap<>();
            // A random meeting ID travels in the call extras; SingleVideoActivity.startVideo reads
            // it back under the same "meetingID" key.
            objMap.put("meetingID", UUID.randomUUID().toString());
            param.setExtras(objMap);
            CallKitUI.startSingleCall(mContext, param);
            finishActivity();

        } catch (Exception e) {
            // Any failure is only printed, and the screen stays open.
            e.printStackTrace();
        }
    }

    private void initRightData() {
        rv_all.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mFriendAdapter = new SingleSearchFriendAdapter(mContext, mSelectFriendList);
        rv_all.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onRightClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        initLeftData();
        initRightData();
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is lower-cased before filtering; for example, pad taps "Z" then "S" give
                // "ZS", which is filtered as "zs".
                String key = mEt.getText().toString();
                initSearchData(key.toLowerCase());
            }
        });
    }

    private void initSearchData(String key) {
        mSelectFriendList.clear();
        // An empty key restores the full list.
        if (TextUtils.isEmpty(key)) {
            mSelectFriendList.addAll(mAllFriendList);
        } else {
            String py;
            for (IMUserInfo imUserInfo : mAllFriendList) {
                py = imUserInfo.getPy();
                // Friends without initials are left out of every non-empty search.
                if (TextUtils.isEmpty(py)) {
                    continue;
                }
                // This is a substring match, so the key "zs" keeps both "zsf" and "lzs".
                if (py.contains(key)) {
                    mSelectFriendList.add(imUserInfo);
                }
            }
        }
        mFriendAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_activity_single_search;
    }

    @Override
    protected void initData() {

        // Both services must be set before initFriendInfo, because its background task calls them.
        friendService = NIMClient.getService(FriendService.class);
        userService = NIMClient.getService(UserService.class);

        initFriendInfo();
    }

    private void onSearchItemClicked(int position) {
        String item = mSearchList.get(position);
        String key = mEt.getText().toString();
        // "SC" deletes the last character, for example "AB" becomes "A"; empty text is left alone.
        // Each setText fires afterTextChanged, which refilters the grid.
        if ("SC".equals(item)) {
            if (!TextUtils.isEmpty(key)) {
                mEt.setText(key.substring(0, key.length() - 1));
            }
        } else {
            mEt.setText(key + item);
        }
    }
}
