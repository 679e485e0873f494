/*
 * Lists class status entries for a class code taken from the fragment arguments, in one of two
 * modes set by the "flag" argument. initView reads both arguments and asks the presenter to load;
 * the presenter answers through showClassStatue, which builds a new adapter each time. In health
 * mode the list from getList is shown, and tapping a row opens that student's daily health record.
 * Otherwise the list from getNoList is shown, with no click handling.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.HealthClassStatueAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.ClassStatueCount;
import com.yl.lovestudy.mvp.activity.MyEveryDayHealthActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.ClassStatueContract;

import com.yl.lovestudy.mvp.presenter.ClassStatuePresenter;

public class ClassStatueFragment extends BaseFragment<ClassStatuePresenter> implements ClassStatueContract.View {

	public LinearLayoutManager layoutManager;
	public String classCode;
	public boolean healthMode = false;
	public HealthClassStatueAdapter adapter;

	@BindView(R.id.rv_monitor)
	public RecyclerView mRecyclerView;

	@Override
	public void createPresenter() {
		presenter = new ClassStatuePresenter(this);
	}

	@Override
	public void initView() {
		layoutManager = new LinearLayoutManager(mActivity);
		mRecyclerView.setLayoutManager(layoutManager);

		// The fragment must be created with an arguments bundle holding "class_code"; a missing
		// "flag" reads as false, which selects the getNoList view.
		classCode = getArguments().getString("class_code");
		healthMode = getArguments().getBoolean("flag");
		presenter.loadStatue(classCode);
	}

	@Override
	public void showClassStatue(final ClassStatueCount classStatueCount) {
		// Only the health list opens a student's daily record on click
		if (healthMode) {
			// Each result replaces the adapter, so repeated loads never add to an old list.
			adapter = new HealthClassStatueAdapter(mActivity, classStatueCount.getList());
			adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					Intent intent = new Intent(mActivity, MyEveryDayHealthActivity.class);
					intent.putExtra("type", "student");
					// The position indexes the same getList list the adapter was built from, so
					// the uuid belongs to the tapped row.
					intent.putExtra("uuid", classStatueCount.getList().get(position).getUuid());
					startActivity(intent);
				}

				@Override
				public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
					return false;
				}
			});
		} else {
			// The non-health list is shown read-only, with no click listener.
			adapter = new HealthClassStatueAdapter(mActivity, classStatueCount.getNoList());
		}
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_statue;
	}

	@Override
	public void initData() {

	}
}
