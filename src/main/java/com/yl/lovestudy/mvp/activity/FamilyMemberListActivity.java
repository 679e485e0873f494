/*
 * Lists family members and lets a long press on a row disable that member after a confirmation
 * dialog. The adapter reads the presenter's list directly, so a row position from the adapter
 * indexes the same list that showHint and delMemberParent use. The presenter reports a disable
 * through isDelMemberParent, which sets a flag that finish turns into RESULT_OK for the screen
 * that opened this one.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FamilyMemberAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.mvp.contract.FamilyMemberListContract;
import com.yl.lovestudy.mvp.presenter.FamilyMemberListPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class FamilyMemberListActivity extends BaseListActivity<FamilyMemberListPresenter> implements FamilyMemberListContract.View {

    /**
     * Starts false and only isDelMemberParent sets it. Nothing resets it, so one disable in the
     * screen's life is enough for finish to report RESULT_OK.
     */
    private boolean isDelMember = false; //是否删除过家庭成员

    @Override
    protected void initMVP() {
        mPresenter = new FamilyMemberListPresenter(this);
    }

    @Override
    protected CommonAdapter getAdapter() {
        FamilyMemberAdapter adapter = new FamilyMemberAdapter(mContext, mPresenter.getDataList(), true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, final RecyclerView.ViewHolder holder, int position) {
                showHint(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        return adapter;
    }

    /**
     * The screen handles its own clicks (the long press that disables a member), so its adapter
     * is given where the base leaves the listener alone.
     */
    @Override
    public MultiItemTypeAdapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration();
        setTitle("家庭成员");
    }

    /**
     * Builds the disable prompt for the member at position. Only the positive button acts, and it
     * passes that same position to the presenter's delMemberParent; the negative button just
     * closes the dialog.
     */
    private void showHint(final int position) {
        final ParentInfoNew parentInfo = mPresenter.getDataList().get(position);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final String content = "确定禁用\"" + parentInfo.getName() + "\"吗?";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The span starts at 4, after the four leading characters, and ends at 6 plus the name
        // length. It covers the opening quote, the name and the closing quote. For a two-character
        // name the span runs from 4 to 8, that is the characters at 4, 5, 6 and 7.
        builder.setSpan(new TextAppearanceSpan(FamilyMemberListActivity.this, R.style.style_red), 4, 6 + parentInfo.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setIcon(R.drawable.icon_audio);
        dialog.setTitle("提示");
        dialog.setMessage(builder);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.delMemberParent(position);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        if (isDelMember) {
            // A result is set here only after a disable; otherwise finish leaves the result
            // untouched.
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void isDelMemberParent() {
        this.isDelMember = true;
    }
}
