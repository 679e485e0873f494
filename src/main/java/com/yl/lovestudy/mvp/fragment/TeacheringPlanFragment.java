/*
 * Lists teaching plans from the presenter and changes its behaviour according to the "boolean1"
 * argument read in initData. When the argument is true, tapping a plan opens the edit screen and a
 * long press asks whether to delete it through the presenter. When it is false, tapping opens the
 * details screen and long presses are not consumed. Either screen gets the chosen plan in the
 * "bean" extra.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TeachPlayAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.mvp.activity.PlanDetailsActivity;
import com.yl.lovestudy.mvp.activity.TeacheringPlanEditActivity;
import com.yl.lovestudy.mvp.contract.TeacheringPlanContract;
import com.yl.lovestudy.mvp.presenter.TeacheringPlanPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class TeacheringPlanFragment extends BaseListFragment<TeacheringPlanContract.Presenter> implements TeacheringPlanContract.View {
    /**
     * Stays false when no arguments are supplied; the listeners read it at click time, so the
     * value set in initData applies to every later click.
     */
    private boolean mFlag=false;


    @Override
    protected CommonAdapter getAdapter() {
        TeachPlayAdapter adapter=new TeachPlayAdapter(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TeachingPlanInfo teachingPlanInfo = mPresenter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("bean", teachingPlanInfo);
                if (mFlag) {
                    intent.setClass(mActivity, TeacheringPlanEditActivity.class);
                } else {
                    intent.setClass(mActivity, PlanDetailsActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mFlag) {
                    showDialog(mPresenter.getDataList().get(position));
                    return true;
                }
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void initMVP() {
        mPresenter=new TeacheringPlanPresenter(this);
    }



    @Override
    protected void initView() {
        setDefaultItemDecoration();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFlag = arguments.getBoolean("boolean1", false);
        }
        registerRxBus(2);
    }

    private void showDialog(final TeachingPlanInfo teachingPlanInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String title = "确定删除[" + teachingPlanInfo.getTitle() + "]吗?";
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // The red style runs from the opening bracket through the closing one. The text before the
        // title is five characters, with the bracket at index 4, so for a two-character title the
        // span runs from 4 to 8 and covers the bracket, the title and the closing bracket.
        ssb.setSpan(new TextAppearanceSpan(mActivity, R.style.style_red), 4, 6 + teachingPlanInfo.getTitle().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setIcon(R.drawable.icon_audio);//设置图标
        builder.setTitle("提示");//设置对话框标题
        builder.setMessage(ssb);//设置显示的内容
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Deletion is requested by the plan's id only; this code does not remove the row
                // from the list.
                mPresenter.delete(teachingPlanInfo.getId());
            }
        });
        // The close button's handler is empty; pressing it simply dismisses the dialog.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {//添加返回按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
