/*
 * Casts a vote on a picture consultation item, then reloads that consultation so the view receives
 * the voted item's new data. Both requests are registered with addRx2Destroy.
 */
package com.yl.lovestudy.mvp.presenter;

import android.widget.Toast;

import com.yl.lovestudy.bean.ConsultPicInfo;
import com.yl.lovestudy.bean.ConsultPicItem;
import com.yl.lovestudy.mvp.contract.VoteContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.ColumnView;
import com.yl.lovestudy.widget.HorizontalColumnView;

import java.util.List;

public class VotePresenter extends VoteContract.Presenter {
    public VotePresenter(VoteContract.View view) {
        super(view);
    }

    @Override
    public void tvVoteConsultPic(String conId, String typeId, String cou_id, final ColumnView mColumnView, final HorizontalColumnView mHorizontalColumnView, int position) {

        addRx2Destroy(new RxSubscriber<String>(Api.tvVoteConsultPic(conId, typeId, cou_id)) {
            @Override
            protected void _onNext(String s) {
                // Reloads the list identified by typeId and picks out cou_id, the item just voted
                // on.
                requestConsultPicInfo(typeId, cou_id);
                Toast.makeText(mContext, "\u6295\u7968\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void requestConsultPicInfo(String id, String cou_id) {
        addRx2Destroy(new RxSubscriber<ConsultPicInfo>(Api.getConsultPicInfo(id)) {
            @Override
            protected void _onNext(ConsultPicInfo consultInfo) {
                List<ConsultPicItem> consult = consultInfo.getConsultPic();
                // Each item whose id equals cou_id is passed to the view: no match means no
                // callback, and duplicates mean several callbacks. cou_id must be non-null,
                // because equals is called on it.
                for (ConsultPicItem item : consult) {
                    if (cou_id.equals(item.getId())) {
                        mView.responseConsultPicInfo(item);
                    }
                }
            }
        });
    }


}
