/*
 * Lets the user pick message receivers from a list sorted by name initial and hand the choice back
 * to the caller. After the presenter is asked to load receivers, showReceivers gives each one a
 * sort letter, restores choices passed in under the "bean" extra, sorts the list and shows it.
 * Searching swaps in a new adapter over a filtered list that shares its entity objects with
 * allReceivers, so selections made while filtered still count. The select-all box, per-row toggles
 * and showPersonNum all keep selectedCount in step, and the menu button returns the selected and
 * full lists.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.SortAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.widget.SideBar;

import com.yl.lovestudy.utils.PinyinComparator;
import com.yl.lovestudy.utils.PinyinHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.yl.lovestudy.mvp.contract.SelectPeopleContract;

import com.yl.lovestudy.mvp.presenter.SelectPeoplePresenter;

public class SelectPeopleActivity extends BaseActivity<SelectPeopleContract.Presenter> implements SelectPeopleContract.View {

    @BindView(R.id.search_btn)
    public SearchView searchBtn;
    @BindView(R.id.person_num)
    public TextView personNum;
    @BindView(R.id.all_chose_txt)
    public TextView allChoseTxt;
    @BindView(R.id.all_chose)
    public AppCompatCheckBox allChose;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.sideBar)
    public SideBar sideBar;

    /**
     * Receivers handed in by the caller; showReceivers reads them to restore earlier selections.
     */
    public List<MessageReceiverEntity> preselected;
    public List<MessageReceiverEntity> allReceivers;
    /**
     * Subset of allReceivers whose names contain the submitted query; holds the same objects, not
     * copies.
     */
    public List<MessageReceiverEntity> filteredReceivers;
    public LinearLayoutManager layoutManager;
    public SortAdapter adapter;
    public PinyinComparator comparator;
    /**
     * Running count shown in personNum; showPersonNum sets it outright and updateSelectedCount
     * moves it by one.
     */
    public int selectedCount = 0;
    /**
     * True while the adapter shows allReceivers, false while it shows filteredReceivers;
     * select-all acts on whichever is shown.
     */
    public boolean showAll = true;

    @Override
    public void initData() {

    }

    private void scrollToLetter(String letter) {
        // The adapter returns -1 when no row has this letter, and then the list stays where it is;
        // offset 0 puts the first matching row at the top.
        int pos = adapter.getPositionForSection(letter.charAt(0));
        if (pos != -1) {
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    private boolean resetSearch() {
        adapter = new SortAdapter(mContext, allReceivers, true);
        recyclerView.setAdapter(adapter);

        showAll = true;
        // Returning false lets the SearchView go on with its own close handling.
        return false;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectPeoplePresenter(this);

    }

    @Override
    public void initView() {
        setTitle("选择消息接收人");
        setMenuText("确定");
        preselected = new ArrayList<>();
        // Overwrites the empty list with the caller's "bean" extra.
        preselected = (List<MessageReceiverEntity>) getIntent().getSerializableExtra("bean");
        comparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        searchBtn.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBtn.setQueryHint("请输入关键字");
        searchBtn.setIconifiedByDefault(false);

        allChose.setOnClickListener(view -> {
            // Selection is written onto the shared entity objects, so getSelectedReceivers sees it
            // through allReceivers.
            List<MessageReceiverEntity> data = showAll ? allReceivers : filteredReceivers;
            if (allChose.isChecked()) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(true);
                }
                adapter.setData(data);
                // Every shown row is now selected, so the count is the list size, for example 12
                // rows give "12人".
                showPersonNum(data.size());
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                adapter.setData(data);
                showPersonNum(0);
            }
        });
        sideBar.setOnTouchingLetterChangedListener(letter -> scrollToLetter(letter));
        searchBtn.setOnCloseListener(() -> resetSearch());
        searchBtn.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored and leaves the current list in place.
                if (!query.isEmpty()) {
                    filteredReceivers = new ArrayList<>();
                    for (int i = 0; i < allReceivers.size(); i++) {
                        // Case-sensitive substring match on the name, so the query "小" keeps every
                        // name that contains it.
                        if (allReceivers.get(i).getName().contains(query)) {
                            filteredReceivers.add(allReceivers.get(i));
                        }
                    }
                    adapter = new SortAdapter(mContext, filteredReceivers, true);
                    recyclerView.setAdapter(adapter);

                    showAll = false;
                    // Select-all is hidden while filtered; onQueryTextChange shows it again once
                    // the text is cleared.
                    allChoseTxt.setVisibility(View.GONE);
                    allChose.setVisibility(View.GONE);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (newText.isEmpty()) {
                    adapter = new SortAdapter(mContext, allReceivers, true);
                    recyclerView.setAdapter(adapter);

                    showAll = true;
                    allChoseTxt.setVisibility(View.VISIBLE);
                    allChose.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Runs last so every listener is in place before receivers arrive.
        presenter.loadReceivers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_people;
    }

    @Override
    public void onMenuClicked() {
        Intent intent = new Intent();
        // Carries null when no receivers were loaded, because getSelectedReceivers returns null in
        // that case.
        intent.putExtra("bean", (Serializable) getSelectedReceivers());
        intent.putExtra("bean2", (Serializable) allReceivers);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    public final void showPersonNum(int num) {
        // Stored so that later single toggles in updateSelectedCount count up or down from this
        // value.
        selectedCount = num;
        personNum.setText(num + "人");
    }

    @Override
    @SuppressLint("WrongConstant")
    public void showReceivers(List<MessageReceiverEntity> list) {
        //设置首字母
        allReceivers = assignSortLetters(list);

        // With nothing preselected, the count and select-all box keep their defaults.
        if (preselected.size() != 0) {
            if (preselected.get(0).getName() != null) {
                // A named first entry means the extra holds full receiver objects, like the
                // "bean2" list this screen returns, so it replaces the loaded list; otherwise
                // entries are matched to loaded receivers by uuid only.
                allReceivers = preselected;
            } else {
                for (int i = 0; i < preselected.size(); i++) {
                    for (int j = 0; j < allReceivers.size(); j++) {
                        if (preselected.get(i).getUuid().equals(allReceivers.get(j).getUuid())) {
                            allReceivers.get(j).setSelected(true);
                        }
                    }

                }
            }
            int k = 0;
            for (int i = 0; i < allReceivers.size(); i++) {
                if (allReceivers.get(i).isSelected()) {
                    k++;
                }
            }
            // Select-all is checked only when every receiver is selected: 5 of 5 checks it, 4 of 5
            // clears it.
            if (allReceivers.size() == k) {
                allChose.setChecked(true);
            } else {
                allChose.setChecked(false);
            }
            showPersonNum(k);
        }
        //对该列表进行排序
        Collections.sort(allReceivers, comparator);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(this, allReceivers, true);
        recyclerView.setAdapter(adapter);

        showAll = true;
    }

    @SuppressLint("SetTextI18n")
    public void updateSelectedCount(boolean isSelected) {
        // Any single toggle clears select-all, even one that completes the set.
        allChose.setChecked(false);
        if (isSelected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        personNum.setText(selectedCount + "人");
    }

    //获取选中员工列表
    public final List<MessageReceiverEntity> getSelectedReceivers() {
        List<MessageReceiverEntity> seletedList = null;
        // Returns null, not an empty list, when there are no receivers.
        if (allReceivers != null && allReceivers.size() > 0) {
            seletedList = new ArrayList<>();
            for (MessageReceiverEntity receiver : allReceivers) {
                if (receiver.isSelected()) {
                    seletedList.add(receiver);
                }
            }
        }
        return seletedList;
    }

    public final List<MessageReceiverEntity> assignSortLetters(List<MessageReceiverEntity> list) {
        //设置相应的字母
        List<MessageReceiverEntity> sortReceivers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Takes the first pinyin character in upper case; anything outside A–Z, such as a
            // digit, is grouped under "#".
            String sortLetter = PinyinHelper.getPinyin(list.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortLetter.matches("[A-Z]")) {
                list.get(i).setLetters(sortLetter.toUpperCase());
            } else {
                list.get(i).setLetters("#");
            }
            // The returned list is new, but it holds the same objects the call has just changed.
            sortReceivers.add(list.get(i));
        }
        return sortReceivers;
    }
}
