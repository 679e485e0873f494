/*
 * Lists family members in a refreshable list and opens an invite screen to add one. Tapping the
 * add icon or one of six role icons starts InviteFamilyMemberActivity for a result. Role icons
 * also pass their label text and their tag as extras. A successful result reloads the list through
 * the presenter. Paging past the first load is turned off and a refresh starts as soon as the view
 * is set up.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.FamilyMemberAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.widget.IconView;

import java.util.List;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.FamilyMemberContract;
import com.yl.lovestudy.mvp.presenter.FamilyMemberPresenter;

public class FamilyMemberActivity extends BaseListActivity<FamilyMemberPresenter> implements FamilyMemberContract.View {

    /**
     * Matched against the incoming code in onActivityResult; the field shares its name with that
     * method's parameter, so the check uses this.requestCode.
     */
    public final int requestCode = 110;
    @BindView(R.id.father)
    public IconView father;
    @BindView(R.id.momma)
    public IconView momma;
    @BindView(R.id.grandad)
    public IconView grandad;
    @BindView(R.id.granny)
    public IconView granny;
    @BindView(R.id.grandfather)
    public IconView grandfather;
    @BindView(R.id.grandmother)
    public IconView grandmother;

    @OnClick({R.id.icon_add, R.id.father, R.id.momma, R.id.grandad, R.id.granny, R.id.grandfather, R.id.grandmother})
    public void addParent(View v) {
        Intent intent = new Intent(this, InviteFamilyMemberActivity.class);
        // The add icon is not an IconView, so it opens the invite screen with no extras, while a
        // role icon sends its label as String1 and its tag as String2.
        if (v instanceof IconView) {
            IconView iconView = (IconView) v;
            String title = iconView.getTvName().getText().toString();
            // The name view must carry a tag, or toString on the null tag throws
            // NullPointerException.
            String url = iconView.getTvName().getTag().toString();
            intent.putExtra("String1", title);
            intent.putExtra("String2", url);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<ParentInfoNew> adapter = new FamilyMemberAdapter(mContext, presenter.getDataList(), true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            // Returning true marks the long press as handled, so no further handling of it
            // follows.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        return adapter;
    }

    @Override
    public void initPresenter() {
        presenter = new FamilyMemberPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("家庭成员");
        setMenuIcon(R.mipmap.ic_invite_code);
        setLoadMoreEnabled(false);
        // Starts the first load at once, which is why no separate call is made from initData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this screen's own code triggers a reload; anything else, including
        // a cancelled invite, goes to the parent.
        if (this.requestCode == requestCode && RESULT_OK == resultCode) {
            presenter.getPageData(true);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, InviteCodeActivity.class));
    }

    /**
     * The members are shown as the server gives them.
     */
    @Override
    public List<ParentInfoNew> updateView(List<ParentInfoNew> list) {
        return list;
    }
}
