/*
 * Lets the user pick students from a tree of classes and their students and hands the picked
 * students back to the caller. initData reads the multi-select flag and a parent id from the
 * launching Intent and asks the presenter to load. The StudentSelectView callback showTree then
 * builds a StaffTreeAdapter, puts its RecyclerView in mLlRoot and keeps the title in step with the
 * class at the top of the list. Searching goes through the presenter, and getSelectedIds and
 * getAllIds read ids back from whichever tree is current.
 */
package com.yl.lovestudy.mvp.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.SelectStudentAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ChildrenBean;
import com.yl.lovestudy.bean.ClassStudent;

import gd.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import oc.StudentSelectPresenter;
import oc.StudentSelectView;

import rc.StudentSelectPresenterImpl;

import vd.StaffTreeAdapter;
import vd.TreeNode;

/**
 * 选择学生界面
 */
public class SelectStudentActivity extends BaseActivity<StudentSelectPresenter> implements StudentSelectView {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    /**
     * Null until showTree first runs, which is why onSureClicked, removeTree, getSelectedIds and
     * getAllIds each check it.
     */
    public StaffTreeAdapter studentTree;
    /**
     * Passed to both SelectStudentAdapter and StaffTreeAdapter in showTree, so it must be read
     * before loading starts.
     */
    public boolean multiSelect = false;//是否多选
    /**
     * Stays -1 until the first scroll event.
     */
    public  int firstVisiblePosition = -1;
    public TreeNode selectedNode;
    public Object selectedItem;
    /**
     * Starts as "" so the first setTitle("选择学生") in initView differs from it and reaches
     * super.setTitle.
     */
    public String currentTitle = "";//当前的标题，防止重复刷新

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Stays null with no Intent or no "String1" extra; the call below then passes "" so the
        // presenter never gets null.
        String pid = null;
        if (intent != null) {
            multiSelect = intent.getBooleanExtra("boolean1", false);
            mPresenter.handleIntent(intent);
            pid = intent.getStringExtra("String1");
        }
        mPresenter.loadData(pid == null ? "" : pid);
    }

    @Override
    public void initView() {
        setTitle("选择学生");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a search, here with "" to bring back the full list;
                // typed text waits for the search icon.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyboardUtils.hideKeyboard(mActivity);
                    mPresenter.search("");
                }
            }
        });
    }

    @Override
    public void createPresenter() {
        mPresenter = new StudentSelectPresenterImpl(this);
    }

    @OnClick(R.id.tv_sure)
    public void onSureClicked() {
        // With no tree yet the screen closes with RESULT_OK and no data Intent.
        if(studentTree == null){
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Clearing the box fires the TextWatcher from initView, which hides the keyboard and calls
        // search("") before the selection is read.
        etSearch.setText("");
        List<TreeNode> list = studentTree.getSelectedNodes();
        if(list == null || list.size() == 0){
            setResult(RESULT_OK);
            finish();
            return;
        }
        ArrayList<ChildrenBean> childrenBeanList = new ArrayList<>();
        // Only type-2 nodes, whose data is ChildrenBean, are returned; type-1 class nodes are
        // dropped, so choosing one class and two of its students returns two beans.
        for (TreeNode node :list){
            if(node != null && 2 == node.getType()){
                childrenBeanList.add((ChildrenBean) node.getData());
            }
        }
        Intent intent = new Intent();
        // An ArrayList goes through the Serializable overload of putExtra, so every ChildrenBean
        // in it must serialize.
        intent.putExtra("bean", childrenBeanList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Empty text is ignored here; the TextWatcher handles the empty case.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyboardUtils.hideKeyboard(mActivity);
            mPresenter.search(etSearch.getText().toString());
        }
    }

    @Override
    public void setTitle(String text) {
        // Scrolling calls this on every onScrolled event, so an unchanged title skips the super
        // call.
        if(!currentTitle.equals(text)){//不上重复的
            currentTitle = text;
            super.setTitle(text);
        }
    }

    @Override
    public void showTree(TreeNode rootNode) {
        // Each call makes a new adapter and replaces studentTree; the old list stays in mLlRoot
        // unless removeTree ran first.
        studentTree = new StaffTreeAdapter(rootNode, this, new SelectStudentAdapter(multiSelect), multiSelect);
        RecyclerView recyclerView = studentTree.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // At position 0 the default title comes back. Further down, a ClassStudent row
                // shows its own name and a ChildrenBean row shows its parent class's name, so a
                // student under class "A" at the top gives the title "A". At -1, when no row is
                // visible, nothing changes.
                if (firstVisiblePosition > 0) {
                    selectedNode = SelectStudentActivity.this.studentTree.getNode(firstVisiblePosition);
                    if (selectedNode == null || selectedNode.getData() == null) {//可能有的没设置数据
                        return;
                    }
                    selectedItem = selectedNode.getData();
                    if (selectedItem instanceof ClassStudent) {
                        setTitle(((ClassStudent)selectedItem).getName());
                    } else if (selectedItem instanceof ChildrenBean) {
                        selectedNode.getParent().getData();
                        setTitle(((ClassStudent)selectedNode.getParent().getData()).getName());
                    }
                }else if(firstVisiblePosition == 0){
                    setTitle("选择学生");
                }
            }
        });
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlRoot.addView(recyclerView);
        dismissDialog();
    }

    @Override
    public void removeTree() {
        // Only the view is removed; studentTree still holds the old adapter, so the id getters
        // read it until the next showTree.
        if(studentTree != null) {
            mLlRoot.removeView(studentTree.getRecyclerView());
        }
    }


    @Override
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        if(studentTree != null){
            List<TreeNode> nodes = studentTree.getSelectedNodes();
            // Unlike onSureClicked, both type-2 ChildrenBean ids and type-1 ClassStudent ids are
            // collected; null nodes and other types are skipped.
            for (TreeNode node:nodes){
                if(node != null && 2 == node.getType()){
                    ids.add(((ChildrenBean)node.getData()).getId());
                }else if(node != null && 1 == node.getType()){
                    ids.add(((ClassStudent)node.getData()).getId());
                }
            }
        }
        return ids;
    }

    @Override
    public List<String> getAllIds() {
        List<String> ids = new ArrayList<>();
        // Returns an empty list when there is no tree or getAllNodes gives null.
        if(studentTree != null){
            List<TreeNode> nodes = studentTree.getAllNodes();
            if(nodes != null){
                for (TreeNode node:nodes){
                    if(node != null && 2 == node.getType()){
                        ids.add(((ChildrenBean)node.getData()).getId());
                    }else if(node != null && 1 == node.getType()){
                        ids.add(((ClassStudent)node.getData()).getId());
                    }
                }
            }
        }
        return ids;
    }
}
