/*
 * Centered popup that uses the same monitor and camera list and the same layout as
 * SelectMonitorPopup, with its own SelectCall type. Confirm reports the id and URL of one checked
 * camera to the callback if one is set, and then dismisses; Cancel only dismisses. The choice
 * comes from the isChecked flags on the Cameras objects in the list given to MonitorAdapter.
 */
package com.yl.lovestudy.evaluation.popup;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.adapter.MonitorAdapter;
import com.yl.lovestudy.evaluation.bean.Cameras;
import com.yl.lovestudy.evaluation.bean.Monitor;

import java.util.List;

public class SelectVideoPopup extends CenterPopupView {
    protected RecyclerView mTreeRvView;
    private MonitorAdapter monitorAdapter;
    protected LinearLayout btnCancel;
    protected LinearLayout btnConfirm;
    /**
     * Id of the chosen camera, with resultDimensionNames holding its URL. Both are null when there
     * is no list or no camera is checked.
     */
    private String resultDimensionIds;
    private String resultDimensionNames;
    /**
     * Set only by the two-argument constructor; onSure skips it when null.
     */
    private List<Monitor> mDataList;
    private SelectCall selectCall;

    public void setSelectCall(SelectCall call) {
        selectCall = call;
    }

    public SelectVideoPopup(Context context) {
        super(context);
    }

    public SelectVideoPopup(Context context, List<Monitor> list) {
        super(context);
        mDataList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTreeRvView = (RecyclerView) findViewById(R.id.rv);
        btnCancel = (LinearLayout) findViewById(R.id.btnCancel);
        btnConfirm = (LinearLayout) findViewById(R.id.btnConfirm);
        btnCancel.setOnClickListener(view -> dismiss());
        btnConfirm.setOnClickListener(view -> {
            onSure();
            if (selectCall != null) {
                selectCall.onSelectCall(resultDimensionIds, resultDimensionNames);
            }
            dismiss();
        });
        initRvData();
    }

    /**
     * Clears both results, then for each monitor takes its first checked camera; the labeled break
     * leaves only the camera loop. Each monitor with a checked camera overwrites the results, so
     * the last one wins. For example, with c1 checked under M1 and c4 under M2, the callback gets
     * c4's id and URL.
     */
    private void onSure() {
        resultDimensionIds = null;
        resultDimensionNames = null;
        if (mDataList == null) {
            return;
        }
        for (Monitor monitor : mDataList) {
            out:
            for (Cameras cameras : monitor.getCameras()) {
                if (cameras.isChecked()) {
                    resultDimensionIds = cameras.getCamera_id();
                    resultDimensionNames = cameras.getCamera_url();
                    break out;
                }
            }
        }
    }

    private void initRvData() {
        mTreeRvView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With the one-argument constructor mDataList is null, and the adapter receives null.
        monitorAdapter = new MonitorAdapter(getContext(), mDataList);
        mTreeRvView.setAdapter(monitorAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Both height methods return 70% of the screen height, for example 1680 px on a 2400 px
        // screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getPopupHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_select_monitor;
    }

    public static interface SelectCall {
        void onSelectCall(String resultDimensionIds, String resultDimensionNames);
    }

}
