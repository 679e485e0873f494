/*
 * Centered popup that lists dimension groups, each with child dimensions, in a list of fixed
 * height. Confirm gathers every checked child into comma-joined id and name strings, passes them
 * to the SelectCall if one is set, and then dismisses; Cancel dismisses without calling back.
 * onSure reads the isChecked flags on the same Dimension objects that were handed to the adapter.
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
import com.yl.lovestudy.evaluation.adapter.ParentDimensionAdapter;
import com.yl.lovestudy.evaluation.bean.Dimension;

import java.util.ArrayList;
import java.util.List;

public class SelectDimensionPopup extends CenterPopupView {
    protected RecyclerView mTreeRvView;
    private ParentDimensionAdapter parentDimensionAdapter;
    protected LinearLayout btnCancel;
    protected LinearLayout btnConfirm;
    private String resultDimensionIds;
    private String resultDimensionNames;
    /**
     * Starts empty so that onSure and the adapter have a list even with the one-argument
     * constructor; the two-argument constructor replaces it with the caller's list.
     */
    private List<Dimension> mDataList = new ArrayList<>();
    private SelectCall selectCall;

    public SelectDimensionPopup(Context context) {
        super(context);
    }

    public SelectDimensionPopup(Context context, List<Dimension> list) {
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
            onSure();
            if (selectCall != null) {
                selectCall.onSelectCall(resultDimensionIds, resultDimensionNames);
            }
            dismiss();
        });
    }

    /**
     * Walks groups and children in list order and joins the checked children. For example, checked
     * children with ids 3 and 7 and names A and B give "3,7" and "A,B". When nothing is checked,
     * both results stay null, and the callback receives null.
     */
    private void onSure() {
        resultDimensionIds = null;
        resultDimensionNames = null;
        for (Dimension dimension : mDataList) {
            for (Dimension childDimension : dimension.getList()) {
                if (childDimension.isChecked()) {
                    if (TextUtils.isEmpty(resultDimensionIds)) {
                        resultDimensionIds = childDimension.getId();
                        resultDimensionNames = childDimension.getName();
                    } else {
                        resultDimensionIds = resultDimensionIds + "," + childDimension.getId();
                        resultDimensionNames = resultDimensionNames + "," + childDimension.getName();
                    }
                }
            }
        }
    }

    private void initRvData() {
        mTreeRvView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentDimensionAdapter = new ParentDimensionAdapter(getContext(), mDataList);
        mTreeRvView.setAdapter(parentDimensionAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 70% of the screen height, for example 1344 px on a 1920 px screen.
        // getPopupHeight returns the same value, so the popup keeps that height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getPopupHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_select_dimension;
    }

    public void setSelectCall(SelectCall selectCall) {
        this.selectCall = selectCall;
    }

    public static interface SelectCall {
        void onSelectCall(String resultDimensionIds, String resultDimensionNames);
    }

}
