/*
 * Shows one LevelEvaluationMain's StairIndex entries in a two-column grid and submits a score each
 * time the adapter reports a choice. initView reads the bean, student UUID and standard id from
 * the arguments, so it must run before initData. initData restores saved selections from
 * getScore_ids by marking the matching SecondaryIndex entries and their StairIndex parents as
 * selected. On each adapter callback, the selected secondary ids are gathered, recorded on the
 * bean and sent to the presenter with a score derived from the StairIndex score.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationAdapter;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.SecondaryIndex;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationFragmentContract;
import com.yl.lovestudy.evaluation.presenter.LevelEvaluationFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class LevelEvaluationMainFragment extends BaseFragment<LevelEvaluationFragmentContract.Presenter> implements LevelEvaluationFragmentContract.View {

    @BindView(R.id.rvItem)
    protected RecyclerView rv;
    private LevelEvaluationAdapter mAdapter;
    private LevelEvaluationMain levelEvaluationMain;
    private String mStudentUuid;
    private String mStandardId;
    /**
     * Ids of the selected SecondaryIndex entries. The list is seeded in initData and rebuilt on
     * each adapter callback.
     */
    private List<String> mScoreIds = new ArrayList<>();

    @Override
    protected void initMVP() {
        mPresenter = new LevelEvaluationFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_evaluation;
    }

    @Override
    protected void initView() {
        // The argument keys are "bean", "String1" and "String2". A missing bean makes the adapter
        // construction below throw.
        levelEvaluationMain = (LevelEvaluationMain) getArguments().getSerializable("bean");
        mStudentUuid = getArguments().getString("String1");
        mStandardId = getArguments().getString("String2");
        mAdapter = new LevelEvaluationAdapter(mActivity,levelEvaluationMain.getType_info());
        mAdapter.setLevelEvaluationCall(new LevelEvaluationAdapter.LevelEvaluationCall() {
            @Override
            public void onLevelEvaluationCall(StairIndex stairIndex) {
                // The selection is rebuilt from this StairIndex alone, so ids chosen under any
                // other StairIndex drop out of mScoreIds.
                List<SecondaryIndex> secondaryList = stairIndex.getList();
                mScoreIds.clear();
                // Selected ids are joined with commas, so ids 3 and 7 give "3,7". If nothing is
                // selected, the string stays empty.
                String selIds = "";
                String score = stairIndex.getScore();
                // A null secondaryList throws at size() and is caught, which leaves selIds empty
                // and mScoreIds cleared for the submit below.
                try {
                    for(int i=0;i<secondaryList.size();i++){
                        SecondaryIndex secondaryIndex = secondaryList.get(i);
                        boolean selected = secondaryIndex.isSelected();
                        if(selected){
                            if(TextUtils.isEmpty(selIds)){
                                selIds = secondaryIndex.getId();
                            }else {
                                selIds = selIds+","+secondaryIndex.getId();
                            }
                            mScoreIds.add(secondaryIndex.getId());
                        }
                    }
                    // For example, score "5" with 2 of 3 entries chosen is sent as "4", while "1"
                    // stays "1". A non-numeric score makes parseInt throw; the exception is
                    // printed, and the original score string is sent.
                    if(mScoreIds.size()!=secondaryList.size()){//未全部选中时分数减一
                        if(Integer.parseInt(stairIndex.getScore())>1){
                            score = ""+(Integer.parseInt(stairIndex.getScore())-1);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Records the new selection on the bean before submitting, and this runs even
                // after a caught exception.
                levelEvaluationMain.setScore_ids(mScoreIds);
                mPresenter.submitLevelEvaluationData(score,selIds);
            }

            @Override
            public void onlyLeftOne() {
                // Shown when the adapter reports that only one choice is left. The message asks
                // the user to select at least one item.
                toast("至少选择一项!");
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Nothing is restored when the bean has no saved ids, so the adapter keeps its initial
        // state.
        List<String> score_ids = levelEvaluationMain.getScore_ids();
        if (score_ids != null && score_ids.size()>0) {
            mScoreIds.addAll(score_ids);
            List<StairIndex> stairIndexList = levelEvaluationMain.getType_info();
            if (stairIndexList != null && stairIndexList.size() > 0) {
                for (int i = 0; i < stairIndexList.size(); i++) {
                    StairIndex stairIndex = stairIndexList.get(i);
                    List<SecondaryIndex> secondaryList = stairIndex.getList();
                    if (secondaryList == null || secondaryList.size() == 0) continue;
                    for (SecondaryIndex secondaryIndex : secondaryList) {
                        // Each match also marks its parent StairIndex selected and passes the
                        // parent's index to the adapter. Because this repeats for every match, the
                        // last call carries the index of the last matching parent.
                        if (score_ids.contains(secondaryIndex.getId())) {
                            secondaryIndex.setSelected(true);
                            stairIndex.setSelected(true);
                            //更新上一选中item position值,方便与mAdapter中已经选中的做比较，然后保持状态
                            if(mAdapter!=null){
                                mAdapter.setPreStairIndexSelectPosition(i);
                            }
                        }
                    }
                }
                if(mAdapter!=null){
                    // Redraws the grid once all restored flags are set.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public String getTypeNameId() {
        // Requires the bean to carry a type-name object, or this call throws NullPointerException.
        return levelEvaluationMain.getType_name().getId();
    }

    @Override
    public String getStudentUuid() {
        return mStudentUuid;
    }

    @Override
    public String getStandardId() {
        return mStandardId;
    }

}
