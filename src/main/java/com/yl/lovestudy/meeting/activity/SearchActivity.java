/*
 * Friend picker with an on-screen letter keyboard. It receives the full friend list in the "bean"
 * intent extra. Keys A–Z append to the text field and "SC" deletes from it, and each text change
 * filters friends by their getPy value. The selected list is rebuilt from each friend's select
 * flag, and clicking a selected entry clears its flag. The selection is posted as EventFriend when
 * the screen is destroyed.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.meeting.adapter.SearchAdapter;
import com.yl.lovestudy.meeting.adapter.SearchFriendAdapter;
import com.yl.lovestudy.meeting.adapter.SelectFriendAdapter;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.yl.lovestudy.meeting.contract.SearchContract;
import com.yl.lovestudy.meeting.event.EventFriend;
import com.yl.lovestudy.meeting.presenter.SearchPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {
    @BindView(R.id.rv_search)
    protected RecyclerView mSearchRecyclerView;
    @BindView(R.id.et)
    protected EditText mEt;
    @BindView(R.id.rv_selectPeople)
    protected TvRecyclerView rv_selectPeople;
    @BindView(R.id.rv_all)
    protected RecyclerView rv_all;

    private SearchAdapter mSearchAdapter;
    private SearchFriendAdapter mFriendAdapter;
    protected SelectFriendAdapter mSelectFriendAdapter;
    /**
     * Rebuilt by getSelectFriend from the select flags; this same list object is shown by
     * mSelectFriendAdapter and posted in onDestroy.
     */
    private List<IMUserInfo> mSelectFriendList = new ArrayList<>();
    private List<IMUserInfo> mAllFriendList = new ArrayList<>();
    /**
     * Filtered view shared with mFriendAdapter; it is changed in place and never reassigned so the
     * adapter keeps seeing it.
     */
    private List<IMUserInfo> mSearchFriendList = new ArrayList<>();
    /**
     * A key's position in this list is the position the key adapter reports; "SC" acts as
     * backspace.
     */
    private List<String> mSearchList = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "SC");

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_activity_search;
    }

    @Override
    protected void initMVP() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    protected void initView() {
        // If the extra is missing, both friend lists stay empty.
        ArrayList<IMUserInfo> allFriend = (ArrayList<IMUserInfo>) getIntent().getSerializableExtra("bean");
        if (allFriend != null) {
            mAllFriendList.addAll(allFriend);
            mSearchFriendList.addAll(allFriend);
        }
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
        rv_all.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        mFriendAdapter = new SearchFriendAdapter(mContext, mSearchFriendList);
        rv_all.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Changes no flag here; it only rebuilds the selected list from the flags as they
                // now stand.
                getSelectFriend();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mSelectFriendAdapter = new SelectFriendAdapter(mContext, mSelectFriendList);
        rv_selectPeople.setAdapter(mSelectFriendAdapter);
        mSelectFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onSelectFriendItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The initial selection comes from flags already set on the incoming friends.
        getSelectFriend();

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = mEt.getText().toString();
                // The query is lowercased, but getPy values are compared as they are. Example:
                // typing "AB" filters with "ab".
                initSearchData(name.toLowerCase());
            }
        });
    }

    /**
     * An empty query restores the full list. Otherwise each friend whose getPy contains the query
     * is kept, in original order, and entries with an empty getPy never match.
     */
    private void initSearchData(String name) {
        mSearchFriendList.clear();
        if (TextUtils.isEmpty(name)) {
            mSearchFriendList.addAll(mAllFriendList);
        } else {
            for (IMUserInfo imUserInfo : mAllFriendList) {
                String pin = imUserInfo.getPy();
                if (!TextUtils.isEmpty(pin)) {
                    if (pin.contains(name)) {
                        mSearchFriendList.add(imUserInfo);
                    }
                }
            }
        }
        mFriendAdapter.notifyDataSetChanged();
    }

    private void onSelectFriendItemClicked(int position) {
        try {
            // Removes the entry, then clears the flag on the first friend with the same account.
            // Any exception, such as a stale position, is printed and nothing further is updated.
            IMUserInfo selectfriend = mSelectFriendList.get(position);
            mSelectFriendList.remove(selectfriend);
            for (IMUserInfo imUserInfo : mAllFriendList) {
                if (selectfriend.getAccount().equals(imUserInfo.getAccount())) {
                    imUserInfo.setSelect(false);
                    break;
                }
            }
            mFriendAdapter.notifyDataSetChanged();
            mSelectFriendAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selected list keeps the order of mAllFriendList, not the order of selection.
     */
    private void getSelectFriend() {
        mSelectFriendList.clear();
        for (IMUserInfo imUserInfo : mAllFriendList) {
            if (imUserInfo.isSelect()) {
                mSelectFriendList.add(imUserInfo);
            }
        }
        mSelectFriendAdapter.notifyDataSetChanged();
    }

    private void onSearchItemClicked(int position) {
        String name = mSearchList.get(position);
        String content = mEt.getText().toString();
        // "SC" drops the last character and does nothing on empty text. Example: "AB" becomes "A",
        // and the key "B" turns "A" into "AB". setText fires afterTextChanged, so the list is
        // refiltered.
        if ("SC".equals(name)) {
            if (!TextUtils.isEmpty(content)) {
                String tmp = content.substring(0, content.length() - 1);
                mEt.setText(tmp);
            }
        } else {
            mEt.setText(content + name);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, and it carries the live selected list itself.
        EventBus.getDefault().post(new EventFriend(mSelectFriendList));
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }
}
