/*
 * Shows staff as an expandable tree and returns the person the user picks. initData asks the
 * presenter for staff, and showStaffTree wraps the given tree in a TreeView whose RecyclerView is
 * added to mLlRoot. Picking a person finishes with that person as the result. While scrolling, the
 * title follows the group of the top visible row. The search icon and clearing the text field both
 * go through presenter.searchStaff, and hideStaffList removes the current tree view from the
 * layout.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.SelectStaffAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;

import com.yl.lovestudy.utils.KeyBoardUtils;

import com.yl.lovestudy.mvp.contract.SelectStaffContract;

import com.yl.lovestudy.mvp.presenter.SelectStaffPresenter;

import com.yl.lovestudy.widget.treeview.TreeNode;
import com.yl.lovestudy.widget.treeview.TreeView;

public class SelectStaffActivity extends BaseActivity<SelectStaffContract.Presenter> implements SelectStaffContract.View {

    @BindView(R.id.mLlRoot)
    public LinearLayout mLlRoot;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;

    //员工列表整个页面
    public TreeView staffList;
    /**
     * Value and node of the first visible row, refreshed on every scroll.
     */
    public Object currentItem;
    public TreeNode currentNode;
    //防止重复设置标题
    public String currentTitle = "";
    /**
     * Stays -1 until the first scroll; findFirstVisibleItemPosition also gives -1 for an empty
     * list, and then the title is left as it is.
     */
    public int firstVisiblePosition = -1;

    @Override
    public void initPresenter() {
        presenter = new SelectStaffPresenter(this);
    }

    @Override
    public void initData() {
        presenter.loadStaff();
    }

    @Override
    public void initView() {
        setTitle("选择联系人");
        // The menu button cancels: onMenuClicked finishes without setting a result.
        setMenuText("取消");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field closes the keyboard and searches with an empty string to
                // reset the tree.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyBoardUtils.closeSoftInput(SelectStaffActivity.this);
                    presenter.searchStaff("");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_staff;
    }

    @Override
    public void onMenuClicked() {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Empty text does nothing here; the reset happens in the text watcher instead.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyBoardUtils.closeSoftInput(this);
            presenter.searchStaff(etSearch.getText().toString());
        }
    }

    @Override
    public void setTitle(CharSequence title) {

        // Skips the base call when the title has not changed, since scrolling calls this on every
        // frame.
        if (!currentTitle.contentEquals(title)) {
            currentTitle = title.toString();
            super.setTitle(title);
        }
    }

    @Override
    public void showStaffTree(TreeNode treeNode) {
        SelectStaffAdapter selectStaffAdapter = new SelectStaffAdapter();
        // A picked person ends the screen at once through finishWithResult.
        selectStaffAdapter.setListener(bean -> {
            finishWithResult(bean);
        });
        staffList = new TreeView(treeNode,
                this, selectStaffAdapter, true);

        RecyclerView recyclerView = staffList.getView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Rows past the top take their title from the group they belong to; row 0 puts
                // back the default title.
                if (firstVisiblePosition > 0) {
                    //每刷新一次都需要重新获取一遍，item有可能不一样
                    currentNode = staffList.getItemData(firstVisiblePosition);

                    if (currentNode != null && currentNode.getValue() != null) {
                        currentItem = currentNode.getValue();
                        if (currentItem instanceof Staff) {
                            setTitle(((Staff) currentItem).getTypeName());
                        } else if (currentItem instanceof DealPeople) {
                            TreeNode parent = currentNode.getParent();
                            Object obj = parent.getValue();
                            // A person row is titled by its parent node, whose value must be a
                            // Staff or the cast fails.
                            setTitle(((Staff) parent.getValue()).getTypeName());
                        }
                    }
                } else if (firstVisiblePosition == 0) {
                    setTitle("选择联系人");
                }
            }
        });
        // Fills mLlRoot in both directions.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.MATCH_PARENT));

        mLlRoot.addView(recyclerView);
        // Called once the tree is on screen.
        dismissDialog();
    }

    //通过选择的人来关闭当前视图
    private void finishWithResult(DealPeople result) {
        Intent intent = new Intent();
        // The chosen person goes back under "bean" with RESULT_OK.
        intent.putExtra("bean", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideStaffList() {

        if (staffList != null) {
            // Removes only the view of the latest tree; nothing is removed if no tree was shown
            // yet.
            mLlRoot.removeView(staffList.getView());
        }
    }
}
