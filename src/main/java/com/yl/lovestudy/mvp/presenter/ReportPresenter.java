/*
 * Drives a report screen: it offers four fixed reasons, checks whether an item was already
 * reported, and submits the chosen reasons plus any free text. The reason list is shared with the
 * view, which sets each Category's selected flag. report reads those flags, so getReportReason
 * must run first; otherwise the list is empty.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.mvp.contract.ReportContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportPresenter extends ReportContract.Presenter {
    private List<Category> mReportReasons = new ArrayList<>();

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public List<Category> getReportReason() {
        // The list is rebuilt on each call, which drops any earlier selections.
        mReportReasons.clear();
        Collections.addAll(mReportReasons,
                new Category("内容低俗"),
                new Category("标题夸张"),
                new Category("广告软文"),
                new Category("内容质量差"));
        return mReportReasons;
    }

    @Override
    public void getReportStatus(String sourceId) {
        // Sent with an empty reason as a status query. A non-empty reply means the item was
        // already reported; errors are ignored.
        addRx2Destroy(new RxSubscriber<String>(Api.report(sourceId, "")) {
            @Override
            protected void _onNext(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    mView.alreadyReport();
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


    @Override
    public void report(String sourceId, String other) {
        boolean hasDate = false;
        // Stops at the first selected reason, so hasDate ends true only if one was found.
        for (Category category : mReportReasons) {
            hasDate = category.isSelected();
            if (hasDate) {
                break;
            }
        }
        if (!hasDate && TextUtils.isEmpty(other)) {
            mView.toast("请至少选择或填写一个举报类型");
            return;
        }

        // Each part gets a "##" prefix and the first two characters are cut off. For example, 内容低俗
        // selected plus text "abc" gives "内容低俗##abc".
        StringBuilder builder = new StringBuilder();
        for (Category category : mReportReasons) {
            if (category.isSelected()) {
                builder.append("##");
                builder.append(category.getName());
            }
        }
        if (!TextUtils.isEmpty(other)) {
            builder.append("##");
            builder.append(other);
        }
        addRx2Destroy(new RxSubscriber<String>(Api.report(sourceId, builder.substring(2))) {
            @Override
            protected void _onNext(String s) {
                mView.reportSuccess();
            }
        });
    }
}
