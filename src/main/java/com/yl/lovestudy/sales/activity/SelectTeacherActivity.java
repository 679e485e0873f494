/*
 * Lets the user pick teachers from a two-level tree and returns the chosen people. Level 1 nodes
 * hold Staff groups and level 2 nodes hold DealPeople. initData reads the boolean1 flag and asks
 * the presenter to load. clearList and showItemList are the view methods through which a TreeView
 * is removed or built. getSelectedIds and getAllIds read ids back out of the current tree. While
 * the list scrolls, the title follows the group of the first visible row, and tv_sure returns the
 * selected level-2 people.
 */
package com.yl.lovestudy.sales.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.TeacherPresenter;
import com.yl.lovestudy.sales.contract.TeacherView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.sales.adapter.SelectTeacherAdapter;

import com.yl.lovestudy.sales.presenter.TeacherPresenterImpl;

import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.widget.treeview.TreeView;
import com.yl.lovestudy.widget.treeview.TreeNode;

public class SelectTeacherActivity extends BaseActivity<TeacherPresenter> implements TeacherView {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    /**
     * Set in initData from the boolean1 extra and passed into the adapter and the TreeView in
     * showItemList.
     */
    public boolean multiSelect = false;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    public TreeView listHelper;
    /**
     * Index of the first visible row from the last scroll event; it is -1 before any scroll.
     */
    public int lastPosition = -1;
    /**
     * The last title shown, used by setTitle to skip repeats.
     */
    public String currentTitle = "";
    public TreeNode selectedItem;
    public Object currentPerson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_teacher;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TeacherPresenterImpl(this);

    }

    @Override
    public void showItemList(TreeNode treeNode) {
        // A fresh TreeView is built on each call. multiSelect goes to the adapter, and its
        // negation goes to the TreeView.
        listHelper = new TreeView(treeNode, this, new SelectTeacherAdapter(multiSelect), !multiSelect);

        RecyclerView mRecyclerView = listHelper.getView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取屏幕第一个item的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast above requires TreeView's list to use a LinearLayoutManager. Row 0
                // resets the title to the default. A later row titles the screen after its group:
                // a Staff row by its own type name, a DealPeople row by its parent Staff's type
                // name. A row with no node or value leaves the title unchanged.
                lastPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastPosition > 0) {
                    selectedItem = listHelper.getItemData(lastPosition);
                    if (selectedItem == null || selectedItem.getValue() == null) {
                        return;
                    }
                    currentPerson = selectedItem.getValue();
                    if (currentPerson instanceof Staff) {
                        setTitle(((Staff) currentPerson).getTypeName());
                    } else if (currentPerson instanceof DealPeople) {

                        Object child = selectedItem.getParent().getValue();
                        // 子节点取父节点的标题
                        setTitle(((Staff) selectedItem.getParent().getValue()).getTypeName());

                    }
                } else if (lastPosition == 0) {
                    setTitle("选择老师");
                }

            }
        });
        // The list fills its parent and is appended to mLlRoot, then the loading dialog is closed.
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlRoot.addView(mRecyclerView);
        dismissDialog();

    }

    @Override
    public void clearList() {

        // Only the view is removed; listHelper still points at the old tree until showItemList
        // replaces it. Without this removal, a later showItemList would add a second list below
        // the first.
        if (listHelper != null) {
            mLlRoot.removeView(listHelper.getView());
        }
    }

    @Override
    public List<String> getSelectedIds() {
        List<String> list = new ArrayList<>();
        if (listHelper != null) {
            List<TreeNode> treeNodeList = listHelper.getSelectedNodes();
            if (treeNodeList != null) {
                for (TreeNode treeNode : treeNodeList) {
                    // Level-2 nodes add the DealPeople id and level-1 nodes add the Staff type
                    // name, so the result mixes ids and group names. Null nodes and other levels
                    // are skipped. For example, a selected group Math plus person 12 gives the
                    // entries Math and 12.
                    if (treeNode != null && 2 == treeNode.getLevel()) {
                        list.add(((DealPeople) treeNode.getValue()).getId());
                    } else if (treeNode != null && 1 == treeNode.getLevel()) {
                        list.add(((Staff) treeNode.getValue()).getTypeName());
                    }
                }
            }
        }
        return list;
    }

    @Override
    public List<String> getAllIds() {
        List<String> list = new ArrayList<>();
        if (listHelper != null) {
            List<TreeNode> treeNodes = listHelper.getAllNodes();
            // Same mapping as getSelectedIds, but over every node in the tree.
            for (TreeNode treeNode : treeNodes) {
                if (treeNode != null && 2 == treeNode.getLevel()) {
                    list.add(((DealPeople) treeNode.getValue()).getId());
                } else if (treeNode != null && 1 == treeNode.getLevel()) {
                    list.add(((Staff) treeNode.getValue()).getTypeName());
                }
            }
        }
        return list;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before loadTeachers, so the flag is already set when showItemList builds the
            // adapter from it.
            multiSelect = intent.getBooleanExtra("boolean1", false);
        }
        mPresenter.loadTeachers();

    }

    @Override
    public void initView() {
        setTitle("选择老师");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box closes the keyboard and reruns the search with an empty string;
                // any other text searches again on each edit.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyBoardUtils.closeSoftInput(mContext);
                    mPresenter.searchTeachers("");
                } else {
                    mPresenter.searchTeachers(etSearch.getText().toString());
                }
            }


        });
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Empty text does nothing here, because the watcher already handles a cleared box.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyBoardUtils.closeSoftInput(mContext);
            mPresenter.searchTeachers(etSearch.getText().toString());
        }
    }

    public void setTitle(String title) {
        // The scroll listener calls this on every scroll event, so the base title is only set when
        // the text actually changes.
        if (currentTitle.equals(title) == false) {
            currentTitle = title;
            super.setTitle(currentTitle);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onSureClicked() {
        // If no tree has been shown yet, the screen finishes with RESULT_OK and no data.
        if (listHelper == null) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // Clearing the box fires the text watcher, which closes the keyboard and calls
        // searchTeachers with an empty string before the selection is read.
        etSearch.setText("");
        List<TreeNode> treeNodeList = listHelper.getSelectedNodes();
        if (treeNodeList != null && treeNodeList.size() != 0) {
            ArrayList<DealPeople> list = new ArrayList<>();

            for (TreeNode treeNode : treeNodeList) {
                // Only level-2 DealPeople are returned under bean, and selected level-1 groups are
                // dropped. With nothing selected, the result is RESULT_OK with no intent data.
                if (treeNode != null && 2 == treeNode.getLevel()) {
                    list.add((DealPeople) treeNode.getValue());
                }
            }

            Intent intent = new Intent();
            intent.putExtra("bean", list);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


}
