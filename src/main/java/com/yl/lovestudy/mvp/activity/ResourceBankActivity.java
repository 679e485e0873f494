/*
 * Shows a paged list of resources and a filter panel with three levels: banks, then the dates of
 * the chosen bank, then the extra dates of the chosen date. Each level's adapter is built on a
 * list the presenter returns. Choosing an entry clears the levels below it. The next level is
 * filled from the entry's own child list, or loaded by the presenter when that list is empty; the
 * presenter answers through the on...Changed callbacks. Tapping a resource marks it viewed and
 * opens it as a link, a video preview or a file preview. The screen is registered on EventBus from
 * createPresenter until onDestroy and reloads its list on every ResourceChangedEvent.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ResourceAdapter;
import com.yl.lovestudy.adapter.ResourceBankAdapter;
import com.yl.lovestudy.adapter.ResourceBankDateListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ResourceBank;
import com.yl.lovestudy.mvp.fragment.ResourceVideoFragment;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ContentOpener;

import com.yl.lovestudy.mvp.contract.ResourceBankContract;

import com.yl.lovestudy.Config;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.ResourceBankPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.ResourceChangedEvent;

public class ResourceBankActivity extends BaseListActivity<ResourceBankContract.Presenter> implements ResourceBankContract.View {

    @BindView(R.id.toolbarLayout)
    public ToolbarLayout baseToolbar;
    @BindView(R.id.btn_update)
    public ImageButton btnUpdate;
    // 筛选相关Views
    @BindView(R.id.empty_layout)
    public TextView emptyLayout;
    @BindView(R.id.rv_type1)
    public RecyclerView rvType1;
    @BindView(R.id.rv_type2)
    public RecyclerView rvType2;
    @BindView(R.id.rv_type3)
    public RecyclerView rvType3;
    @BindView(R.id.rv_s_layout)
    public LinearLayout rvsLayout;

    //类型相关Adapter
    public ResourceBankAdapter banksAdapter;
    /**
     * Adapter for rvType2, the second filter level, holding the dates of the chosen bank.
     */
    public ResourceBankDateListAdapter dateAdapter;
    /**
     * Adapter for rvType3, the third filter level, holding the extra dates of the chosen date.
     */
    public ResourceBankDateListAdapter extraDateAdapter;

    @Override
    public void createPresenter() {
        // This registration is paired with the unregister in onDestroy; without that pair, the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        presenter = new ResourceBankPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter shows presenter.getList(), so a click position indexes straight into that
        // same list.
        MultiItemTypeAdapter<NodeContent> adapter = new ResourceAdapter(activity, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                NodeContent item = presenter.getList().get(position);
                presenter.markViewed(item.getId());
                // The open actions are tried in order: link URL first, then the HD video URL, then
                // the file URL. For example, an item with both a link and a video opens as a link.
                // An item with none of the three is only marked viewed.
                if (!TextUtils.isEmpty(item.getLinkUrl())) {
                    ContentOpener.open(activity, item, "r");
                } else {
                    if (!TextUtils.isEmpty(item.getVideo().getVideoUrlHD())) {
                        ResourceVideoFragment.startDragPreview(activity, view, item, "r");
                    } else if (!TextUtils.isEmpty(item.getFileUrl())) {
                        FilePreviewWithCommonActivity.start(activity, item, "r");
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_bank;
    }

    @Override
    public void initView() {
        setTitle("资源库");
        setMenuText("筛选");

        // The resource list itself is requested here, while the bank list is requested separately
        // in initData.
        presenter.loadData(true);

        rvType1.setLayoutManager(new LinearLayoutManager(this));
        banksAdapter = new ResourceBankAdapter(activity, presenter.getBankList());
        rvType1.setAdapter(banksAdapter);
        banksAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onBankSelected(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // A staggered grid with a span count of 1 lays entries out in a single vertical column.
        rvType2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        dateAdapter = new ResourceBankDateListAdapter(activity, presenter.getDateList());
        rvType2.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onDateSelected(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvType3.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        extraDateAdapter = new ResourceBankDateListAdapter(activity, presenter.getExtraDateList());
        rvType3.setAdapter(extraDateAdapter);
        extraDateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                presenter.selectExtraDate(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The upload button is shown or hidden from the Config flag, so it is never visible while
        // uploads are disabled.
        if (Config.getInstance().isUploadDisabled()) {
            btnUpdate.setVisibility(View.GONE);
        } else {
            btnUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        presenter.loadBanks();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.empty_layout)
    public void onEmptylicked() {
        // Tapping the empty area closes the filter panel.
        setFilterVisibility(View.GONE);
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // The panel is toggled after the base handler runs: VISIBLE becomes GONE, and INVISIBLE or
        // GONE becomes VISIBLE.
        if (rvsLayout.getVisibility() == View.VISIBLE)
            setFilterVisibility(View.GONE);
        else
            setFilterVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_update)
    public void onUpdateClicked() {
        openActivity(UploadImageResoureActivity.class);
    }

    @Override
    public void onBankListChanged() {
        // Called back once the banks requested in initData have changed; the adapter already holds
        // the presenter's bank list, so a notify is enough.
        banksAdapter.notifyDataSetChanged();
    }

    /**
     * Both lower levels are reset before anything new is filled in. Their selections go to
     * AdapterView.INVALID_POSITION and their lists are emptied, so no date from the previous bank
     * is left showing or selected.
     */
    public final void onBankSelected(int position) {
        dateAdapter.setSelectedPosition(AdapterView.INVALID_POSITION);
        dateAdapter.getDatas().clear();
        dateAdapter.notifyDataSetChanged();
        extraDateAdapter.setSelectedPosition(AdapterView.INVALID_POSITION);
        extraDateAdapter.getDatas().clear();
        extraDateAdapter.notifyDataSetChanged();
        ResourceBank item = presenter.getBankList().get(position);
        // Cached child entries are used directly; otherwise the dates are loaded by position. For
        // example, a bank at position 2 with 5 child entries goes to setDateList(item), while one
        // with a null or empty list goes to loadDateList(2).
        if (item.getList() != null && item.getList().size() > 0) {
            presenter.setDateList(item);
        } else {
            presenter.loadDateList(position);
        }
    }

    /**
     * Only the third level is reset here, because the bank level above and the date list being
     * clicked both stay as they are.
     */
    public final void onDateSelected(int position) {
        extraDateAdapter.setSelectedPosition(AdapterView.INVALID_POSITION);
        extraDateAdapter.getDatas().clear();
        extraDateAdapter.notifyDataSetChanged();
        ResourceBank item = presenter.getDateList().get(position);
        // The same rule as for banks applies: a non-empty child list is shown as is, and a null or
        // empty one is loaded for this date position.
        if (item.getList() != null && item.getList().size() > 0) {
            presenter.setExtraDateList(item);
        } else {
            presenter.loadExtraDateList(position);
        }
    }

    @Override
    public void onDateListChanged() {
        // Called back when the presenter has filled the second level.
        dateAdapter.notifyDataSetChanged();
        if (presenter.getDateList().size() <= 0)
            presenter.loadDateList(0);
    }

    @Override
    public void onExtraDateListChanged() {
        // Called back when the presenter has filled the third level, either from cached child
        // entries or after loading them.
        extraDateAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResourceChangedEvent event) {
        // Any non-null ResourceChangedEvent triggers a full reload of the resource list, on the
        // main thread as the subscription requests.
        if (event != null) {
            presenter.loadData(true);
        }
    }

    @Override
    public void setFilterVisibility(int visibility) {
        // rvsLayout contains all three filter lists, so this shows or hides the whole panel at
        // once.
        rvsLayout.setVisibility(visibility);
    }
}
