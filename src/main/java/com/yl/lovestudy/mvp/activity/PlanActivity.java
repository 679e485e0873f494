/*
 * Lists teaching plans from the presenter's data list and lets the user open, add or delete them.
 * initPresenter registers with EventBus before it builds the presenter, and onDestroy unregisters.
 * A tap opens PlanDetailsActivity with the plan as the "bean" extra. A long press asks for
 * confirmation, then calls presenter.delete with the plan id. The menu opens
 * TeacheringPlanEditActivity. A PlanChangedEvent on the main thread makes the presenter fetch the
 * page data again.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.TeachPlanAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.TeacheringPlanContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.TeacheringPlanPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.PlanChangedEvent;

public class PlanActivity extends BaseListActivity<TeacheringPlanContract.Presenter> implements TeacheringPlanContract.View{


    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        presenter = new TeacheringPlanPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter and both click handlers use the presenter's list, so an adapter position
        // indexes the same list the rows were drawn from.
        MultiItemTypeAdapter adapter = new TeachPlanAdapter(mContext,presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TeachingPlanInfo planInfo = presenter.getDataList().get(position);
                Intent intent = new Intent();
                // PlanDetailsActivity reads the plan back with getSerializableExtra under this
                // same "bean" key.
                intent.putExtra("bean",planInfo);
                intent.setClass(mContext,PlanDetailsActivity.class);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                showDeleteDialog(presenter.getDataList().get(position));
                // Returning true consumes the long press, so no normal click fires after the
                // dialog opens.
                return true;
            }
        });

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_with_title;
    }

    @Override
    public void initView() {
        setTitle("教学计划");
        setMenuText("添加");
        initList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMenuClicked() {
        Intent itent = new Intent(this, TeacheringPlanEditActivity.class);
        startActivity(itent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanChangedEvent event){
        if(event != null){
            // The argument true is passed on every change event, whatever the event contains.
            presenter.getPageData(true);
        }
    }

    public final void showDeleteDialog(TeachingPlanInfo planInfo) {
        // The prefix before the title is five characters, so '[' sits at index 4. For a
        // three-character title the closing ']' is at index 8, and the exclusive end 3 + 6 = 9
        // makes the span cover exactly "[title]".
        SpannableStringBuilder content = new SpannableStringBuilder("确定删除[" +planInfo.getTitle() + "]吗?");
        // highlight the bracketed plan title
        content.setSpan(new TextAppearanceSpan(mContext, R.style.style_theme_summary_dialog_content), 4, planInfo.getTitle().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog deleteDailog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> deletePlan(planInfo, dialog, which))
                .setNegativeButton("关闭", (dialog, which) -> onDialogCancel(dialog, which)).create();
        // The dialog's buttons only exist once it has been shown, so their colours are set after
        // show.
        deleteDailog.show();
        deleteDailog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        deleteDailog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main_black));
    }

    private void deletePlan(TeachingPlanInfo planInfo, DialogInterface dialog, int which) {
        // Only the plan id reaches the presenter, and the dialog closes on its own after the
        // button press.
        presenter.delete(planInfo.getId());
    }

    /**
     * The negative button needs no action beyond the dialog's own dismissal.
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
    }
}
