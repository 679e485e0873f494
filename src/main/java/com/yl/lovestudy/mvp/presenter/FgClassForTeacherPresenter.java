/*
 * Backs the teacher's class screen: a list of the teacher's classes, two node grids (class-info
 * entries and the campus section), today's food strip, and a paged feed for the class the view
 * reports as current. getAllClass loads the classes, and getCurSelectClassId then maps a tab
 * position to a class id. A refresh fires the node, food and feed requests without waiting on one
 * another, and each updates its own part of the view. The node, school-node and food lists are
 * returned by reference and refilled in place.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.mvp.contract.FgClassForTeacherContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class FgClassForTeacherPresenter extends FgClassForTeacherContract.Presenter {

    /**
     * Null until the first non-empty class list arrives.
     */
    private List<ClassStudent> mClassStudents;
    private ArrayList<AppNodes> mNodes = new ArrayList<>();
    private ArrayList<AppNodes> mSchoolNodes = new ArrayList<>();
    private List<Recipe.Food> mFeeds = new ArrayList<>();

    public FgClassForTeacherPresenter(FgClassForTeacherContract.View view) {
        super(view);
    }

    @Override
    public void getAllClass() {
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord()) {
            @Override
            protected void _onNext(List<ClassStudent> list) {
                // A null or empty response keeps the previous classes, so getCurSelectClassId
                // still answers for the existing ones.
                if (list != null && list.size() != 0) {
                    if (mClassStudents != null && mClassStudents.size() > 0) {
                        mClassStudents.clear();
                    }
                    mClassStudents = list;
                    mView.setStudentList(list);
                }
            }
        });
    }

    @Override
    public String getCurSelectClassId(int curPosition) {
        // Returns "" when no classes are loaded or the position is out of range; the index
        // exception is caught and logged.
        String result = "";
        try {
            if (mClassStudents != null && mClassStudents.size() > 0) {
                result = mClassStudents.get(curPosition).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public ArrayList<AppNodes> getNodes() {
        return mNodes;
    }

    @Override
    public ArrayList<AppNodes> getSchoolNodes() {
        return mSchoolNodes;
    }

    @Override
    public List<Recipe.Food> getFeeds() {
        return mFeeds;
    }

    /**
     * A refresh reloads the node grids and the day's food of the class shown, then its feed;
     * paging reloads only the feed.
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (isRefresh) {
            addRx2Destroy(new RxSubscriber<List<AppNodes>>(Api.getAppNodes()) {
                @Override
                protected void _onNext(List<AppNodes> list) {
                    for (AppNodes appNodes : list) {
                        if ("班级信息".equals(appNodes.getName())) {
                            mNodes.clear();
                            mNodes.addAll(appNodes.getChildren());
                            // As on the other class pages, "数据管理" is not offered.
                            for (Iterator<AppNodes> it = mNodes.iterator(); it.hasNext(); ) {
                                if ("数据管理".equals(it.next().getName())) {
                                    it.remove();
                                }
                            }
                        } else if ("校园版块".equals(appNodes.getName())) {
                            mSchoolNodes.clear();
                            mSchoolNodes.addAll(appNodes.getChildren());
                        }
                    }
                    // Called even when neither node is found, in which case the grids redraw with
                    // their previous contents.
                    mView.refreshNodes();
                }
            });
            getDayFood();
        }
        // Runs on refresh as well, so the feed request doesn't wait for the node list.
        getContent();
    }

    /**
     * The class's recipe of today's week day ("星期一" ...); none: the strip is empty.
     */
    private void getDayFood() {
        // Uses the class id the view reports at call time, so a refresh after switching class
        // loads that class's recipes.
        addRx2Destroy(new RxSubscriber<List<Recipe>>(Api.getFoodList(mView.getClassId())) {
            @Override
            protected void _onNext(List<Recipe> list) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Example: on a Wednesday it
                // is 4, so index 3 picks "三" and gives "星期三".
                String today = "星期" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
                mFeeds.clear();
                for (Recipe recipe : list) {
                    // Every recipe for today adds its foods, and recipes with a null info list are
                    // skipped.
                    if (today.equals(recipe.getWeek()) && recipe.getInfo() != null) {
                        mFeeds.addAll(recipe.getInfo());
                    }
                }
                mView.refreshFeed();
            }
        });
    }

    private void getContent() {
        // Feed failures show loadError; the node and food requests have no error handler here.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getAdminPublicInfo(getPage(), mView.getClassId())) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }
}
