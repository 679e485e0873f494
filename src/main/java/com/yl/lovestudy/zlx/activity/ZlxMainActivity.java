/*
 * Runs the main screen: a left list of three sections, a content list on the right, and a label
 * showing the textbook edition and grade. initView reads the label values from Config and builds
 * both adapters. initData asks the presenter for book editions. Picking a section stores its
 * position and asks the presenter for that section's nodes with "1", "2" or "3". updateRvView then
 * tags the content adapter with the same code and redraws. The presenter reads back
 * mBookVersionsId through getBookVersionIds, and a click on a content item opens a detail screen
 * chosen by that code.
 */
package com.yl.lovestudy.zlx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;
import com.yl.lovestudy.widget.ScaleTextView;
import com.yl.lovestudy.zlx.adapter.ZlxMainAdapter;
import com.yl.lovestudy.zlx.adapter.ZlxMainLeftNodeAdapter;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.bean.ZLXLeftNode;
import com.yl.lovestudy.zlx.bean.ZLXNode;
import com.yl.lovestudy.zlx.contract.ZlxMainContract;
import com.yl.lovestudy.zlx.dialog.ChangeGradeDialog;
import com.yl.lovestudy.zlx.presenter.ZlxMainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also watches focus across the whole window, so the last focused content item can keep an orange
 * title after focus moves away.
 */
public class ZlxMainActivity extends BaseActivity<ZlxMainContract.Presenter> implements ZlxMainContract.View, ViewTreeObserver.OnGlobalFocusChangeListener {

    @BindView(R.id.rv_content)
    protected RecyclerView rvContent;
    @BindView(R.id.rv_leftNode)
    protected FocusKeepRecyclerView rvLeftNode;
    @BindView(R.id.tv_grade)
    protected ScaleTextView tvGrade;

    private ZlxMainLeftNodeAdapter mLeftAdapter;
    private ZlxMainAdapter adapter;

    /*记录左侧选中的节点*/
    private int mLeftNodePosition = 0;

    /**
     * Filled once in initView. Index 0, 1 and 2 are the positions that onLeftNodeSelected maps to
     * request codes.
     */
    private List<ZLXLeftNode> mLeftNodeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.zlx_activity_main;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ZlxMainPresenter(this);
    }

    /**
     * Kept in a field so the change listener can dismiss whichever dialog is open. Each click
     * builds a new dialog.
     */
    private ChangeGradeDialog mChangeGradeDialog;

    @OnClick(R.id.tv_grade)
    public void onChangeGradeClicked() {
        // The dialog gets the editions the presenter holds at click time.
        mChangeGradeDialog = new ChangeGradeDialog(this, mPresenter.getBookEditionsData());
        mChangeGradeDialog.setGradeChangeListener(() -> {
            mChangeGradeDialog.dismissDialog();
            // The dialog adapters write the choice straight into Config, so rebuilding the label
            // shows whether anything changed. Only a changed label, such as "A：G1" becoming
            // "B：G1", reloads the current section.
            String beforeBookVersionAndGrade = tvGrade.getText().toString();
            String newBookVersionAndGrade = initGradeAndBookVersionData();
            if (!beforeBookVersionAndGrade.equals(newBookVersionAndGrade)) {
                tvGrade.setText(newBookVersionAndGrade);
                onLeftNodeSelected(mLeftNodePosition);
            }
        });
        mChangeGradeDialog.showDialog();
    }

    private String mBookVersionsId;
    private String mBookVersionsName;

    /**
     * Splits the stored "edition@ids" text on "@": part 0 is the name and part 1 the id, so "X@12"
     * gives name X and id 12. Text without "@", or a null value, throws and falls back to an empty
     * id and a default name.
     */
    private String initGradeAndBookVersionData() {
        String gradeStr = Config.getInstance().getGrade();
        try {
            final String bookVersion = Config.getInstance().getBookVersion();
            final String[] bookVersionArr = bookVersion.split("@");
            mBookVersionsId = bookVersionArr[1];
            mBookVersionsName = bookVersionArr[0];
        } catch (Exception e) {
            e.printStackTrace();
            mBookVersionsId = "";
            mBookVersionsName = "人教版";
        }
        return mBookVersionsName + "：" + gradeStr;
    }

    @Override
    protected void initView() {
        // Also sets mBookVersionsId, which getBookVersionIds returns. Before this call that field
        // is null.
        tvGrade.setText(initGradeAndBookVersionData());
        rvContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));

        // updateRvView only calls notifyDataSetChanged, so new nodes appear only if they go into
        // this same list.
        adapter = new ZlxMainAdapter(mContext, mPresenter.getDataList());
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickedCall((node, position, type) -> onItemClicked(node, position, type));

        mLeftNodeList.add(new ZLXLeftNode(R.mipmap.jy_ic2, "这里学", "0"));
        mLeftNodeList.add(new ZLXLeftNode(R.mipmap.jy_ic1, "同步补缺", "1"));
        mLeftNodeList.add(new ZLXLeftNode(R.mipmap.jy_ic4, "家长学校", "2"));
        mLeftAdapter = new ZlxMainLeftNodeAdapter(mContext, mLeftNodeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvLeftNode.setLayoutManager(layoutManager);
        rvLeftNode.setAdapter(mLeftAdapter);
        mLeftAdapter.setLeftNodeCall(this::onLeftNodeSelected);
    }

    /**
     * Type "1" or "2" opens the two-video screen with just the tapped ZLXContent, stamped with the
     * type. Any other type, such as "3" or null, sends the whole node plus the item index as
     * "int1". Example: section 1 → type "2" → ZLXTwoVideoDetailActivity.
     */
    private void onItemClicked(ZLXNode node, int position, String type) {
        Intent intent;
        if ("1".equals(type) || "2".equals(type)) {
            intent = new Intent(mContext, ZLXTwoVideoDetailActivity.class);
            final ZLXContent content = node.getZlxContents().get(position);
            content.setType(type);
            intent.putExtra("bean", content);
        } else {
            intent = new Intent(mContext, ZLXVideoDetailActivity.class);
            intent.putExtra("bean", node);
            intent.putExtra("int1", position);
        }
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void initData() {
        mPresenter.getBookEditions();
    }


    /**
     * This mapping (0→"1", 1→"2", 2→"3") must stay in step with the one in onLeftNodeSelected. The
     * type is read at click time and passed on to onItemClicked. A position outside 0–2 keeps the
     * previous type.
     */
    @Override
    public void updateRvView() {
        if (adapter != null) {
            if (mLeftNodePosition == 0) {
                adapter.setType("1");
            } else if (mLeftNodePosition == 1) {
                adapter.setType("2");
            } else if (mLeftNodePosition == 2) {
                adapter.setType("3");
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty string after a failed parse.
     */
    @Override
    public String getBookVersionIds() {
        return mBookVersionsId;
    }

    /**
     * 当左侧选择切换时回调（这里学、同步补缺、家长学校）
     */
    private void onLeftNodeSelected(int position) {
        // The position is stored before the request, so updateRvView picks the matching type. A
        // position outside 0–2 is stored but triggers no request.
        mLeftNodePosition = position;
        if (position == 0) {
            mPresenter.getMainNode("1");
        } else if (position == 1) {
            mPresenter.getMainNode("2");
        } else if (position == 2) {
            mPresenter.getMainNode("3");
        }
    }

    @OnClick(R.id.rl_setting)
    public void onSettingClicked() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Fires only when focus leaves a tv_content view for a view with another id, and both
        // views must be non-null.
        if (oldFocus != null && newFocus != null) {
            if (newFocus.getId() != R.id.tv_content && oldFocus.getId() == R.id.tv_content) {
                TextView tvNode = oldFocus.findViewById(R.id.tv_node);
                tvNode.setTextColor(getResources().getColor(R.color.orange));
            }
        }
    }

    @Override
    protected void onSavedInstanceStats(Bundle savedInstanceState) {
        // Registered on the decor view's observer and removed in onDestroy before super, so the
        // observer stops referring to this activity.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onDestroy() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDestroy();
    }
}
