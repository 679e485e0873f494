/*
 * Screen for picking students from a tree of classes and their students, with the chosen student
 * beans returned to the caller. initData reads the selection mode and any preselected students
 * from the launching intent, then asks the presenter for the tree, which arrives in setTreeRoot
 * and is shown as a RecyclerView inside mLlRoot. While scrolling, the title follows the class of
 * the first visible row. Tapping the right-hand 确定 text collects the selected level-2 nodes into
 * the "bean" extra and finishes with RESULT_OK.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.SelectStudentAdapter2;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.SelectStudentContract2;
import com.yl.lovestudy.mvp.presenter.SelectStudentPresenter2;
import com.yl.lovestudy.widget.treeview.TreeNode;
import com.yl.lovestudy.widget.treeview.TreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学生，树形展示
 */
public class SelectStudentActivity2 extends
        BaseActivity<SelectStudentContract2.Presenter> implements
        SelectStudentContract2.View {
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * Read from the "boolean1" extra; it must be set before setTreeRoot builds the adapter and
     * TreeView, which both take it.
     */
    private boolean mIsSingleSelection=false;
    /**
     * Last title applied through setTitle below; starts empty so the first different title is
     * always applied.
     */
    private String mTitle = "";
    private TreeView mTreeView;
    /**
     * Scratch state for the scroll listener; position -1 means no visible row has been read yet.
     */
    private TreeNode mFirstVisibleTreeNode;
    private Object mFirstVisibleTreeNodeValue;
    private int mFirstVisibleItemPosition = -1;


    @Override
    protected void initMVP() {
        mPresenter = new SelectStudentPresenter2(this);
    }

    @Override
    protected void initView() {
        setTitle("选择学生");
        setTextRight("确定");

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A caller that adds no extras gets false here, i.e. multi-selection.
            mIsSingleSelection = intent.getBooleanExtra("boolean1",false);
            // Hands the whole intent to the presenter, which takes out any students already
            // chosen.
            mPresenter.getSelectedStudents(intent);

        }
        // Requested even when there is no intent; the tree comes back through setTreeRoot.
        mPresenter.getTreeNode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student2;
    }

    @Override
    public void onTextViewRightClicked() {
        super.onTextViewRightClicked();
        // No tree yet or nothing selected: the screen finishes without setResult, so the caller
        // sees RESULT_CANCELED with no data.
        if (mTreeView == null) {
            finish();
            return;
        }
        List<TreeNode> listTreeNode = mTreeView.getSelectedNodes();
        if (null == listTreeNode || listTreeNode.size() == 0) {
            finish();
            return;
        }
        ArrayList<ClassStudent.ChildrenBean> list = new ArrayList<>();
        for (TreeNode treeNode : listTreeNode) {
            // Keeps only level-2 nodes; going by the casts in the scroll listener, these hold
            // ClassStudent.ChildrenBean while their parents hold ClassStudent. A class picked with
            // two students yields a list of two beans.
            if (null != treeNode && 2 == treeNode.getLevel()) {
                list.add((ClassStudent.ChildrenBean) treeNode.getValue());
            }
        }

        Intent intent = new Intent();
        // Puts the ArrayList as a Serializable under "bean", the key callers read back.
        intent.putExtra("bean", list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setTreeRoot(TreeNode root) {
        // Called once the presenter has built the tree; the view is created here rather than in
        // initView because the root is not known earlier.
        mTreeView = new TreeView(root, this, new SelectStudentAdapter2(mIsSingleSelection), mIsSingleSelection);
        RecyclerView recyclerView = mTreeView.getView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast assumes the TreeView's RecyclerView uses a LinearLayoutManager.
                mFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                // For position > 0 the title becomes the class of the first visible row: the class
                // itself, or the parent class of a student row. For example, scrolling so row 5, a
                // student, is on top shows that student's class. Position 0 restores the default
                // title; -1 changes nothing.
                if (mFirstVisibleItemPosition > 0) {
                    mFirstVisibleTreeNode = mTreeView.getItemData(
                            mFirstVisibleItemPosition);
                    if (mFirstVisibleTreeNode == null
                            || mFirstVisibleTreeNode.getValue() == null) {
                        return;
                    }
                    mFirstVisibleTreeNodeValue = mFirstVisibleTreeNode
                            .getValue();
                    if (mFirstVisibleTreeNodeValue instanceof ClassStudent) {
                        setTitle(((ClassStudent) mFirstVisibleTreeNodeValue).getText());
                    } else if (mFirstVisibleTreeNodeValue instanceof ClassStudent.ChildrenBean) {
                        mFirstVisibleTreeNode.getParent().getValue();
                        setTitle(((ClassStudent)
                                mFirstVisibleTreeNode.getParent()
                                        .getValue()).getText());
                    }
                } else if (mFirstVisibleItemPosition == 0) {
                    // Same text initView sets, so scrolling back to the top restores the original
                    // title.
                    setTitle("选择学生");
                }
            }
        });
        // Fills mLlRoot in both directions before being added as its child.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        mLlRoot.addView(recyclerView);
        // Clears the loading dialog only after the tree is in the layout.
        dismissDialog();
    }

    public void setTitle(String text) {
        // Calls the base setTitle only when the text differs, so the many onScrolled calls don't
        // reset the same title each time.
        if (!this.mTitle.equals(text)) {
            this.mTitle = text;
            super.setTitle(mTitle);
        }
    }

}
