/*
 * Centered popup that lists classes and their children through ParentClassAdapter for picking
 * students. Confirm joins the ids and texts of each selected child, in list order, into
 * comma-separated strings, passes them to the SelectCall if one is set, and then dismisses; Cancel
 * only dismisses. Selection is read from the ChildrenBean objects in the list that was handed to
 * the adapter.
 */
package com.yl.lovestudy.evaluation.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.evaluation.adapter.ParentClassAdapter;

import java.util.List;

public class SelectStudentsPopup extends CenterPopupView {
    protected RecyclerView mTreeRvView;
    private ParentClassAdapter parentClassAdapter;
    protected LinearLayout btnCancel;
    protected LinearLayout btnConfirm;
    /**
     * Comma-joined ids of the selected children, or null when none is selected; resultStudentNames
     * holds their texts in the same order.
     */
    private String resultStudentIds;
    private String resultStudentNames;
    /**
     * Set only by the two-argument constructor; onSure skips it when null.
     */
    private List<ClassStudent> mDataList;
    private SelectCall selectCall;

    public void setSelectCall(SelectCall call) {
        selectCall = call;
    }

    public SelectStudentsPopup(Context context) {
        super(context);
    }

    public SelectStudentsPopup(Context context, List<ClassStudent> list) {
        super(context);
        mDataList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTreeRvView = (RecyclerView) findViewById(R.id.rv);
        btnCancel = (LinearLayout) findViewById(R.id.btnCancel);
        btnConfirm = (LinearLayout) findViewById(R.id.btnConfirm);
        initRvData();
        btnCancel.setOnClickListener(view -> dismiss());
        btnConfirm.setOnClickListener(view -> {
            // onSure rebuilds both strings on each confirm, so nothing from an earlier confirm is
            // kept.
            onSure();
            if (selectCall != null) {
                selectCall.onSelectCall(resultStudentIds, resultStudentNames);
            }
            dismiss();
        });
    }

    private void onSure() {
        resultStudentIds = null;
        resultStudentNames = null;
        if (mDataList == null) {
            return;
        }
        for (ClassStudent classStudent : mDataList) {
            for (ClassStudent.ChildrenBean childrenBean : classStudent.getChildren()) {
                if (childrenBean.isSelected()) {
                    // The first selected child starts the strings, and each later one is appended
                    // after a comma. For example, selected ids 12 in one class and 15 in the next
                    // give "12,15".
                    if (TextUtils.isEmpty(resultStudentIds)) {
                        resultStudentIds = childrenBean.getId();
                        resultStudentNames = childrenBean.getText();
                    } else {
                        resultStudentIds = resultStudentIds + "," + childrenBean.getId();
                        resultStudentNames = resultStudentNames + "," + childrenBean.getText();
                    }
                }
            }
        }
    }

    private void initRvData() {
        mTreeRvView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentClassAdapter = new ParentClassAdapter(getContext(), mDataList);
        // setMuMax gets true only when more than one class is listed: two classes give true, while
        // one class, an empty list or a null list give false.
        if (mDataList != null && mDataList.size() > 1) {
            parentClassAdapter.setMuMax(true);
        } else {
            parentClassAdapter.setMuMax(false);
        }
        mTreeRvView.setAdapter(parentClassAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup to 70% of the screen height, for example 1512 px on a 2160 px screen.
        // getPopupHeight returns the same figure, so the height is fixed.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getPopupHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_select_student;
    }

    public static interface SelectCall {
        void onSelectCall(String resultStudentIds, String resultStudentNames);
    }

}
