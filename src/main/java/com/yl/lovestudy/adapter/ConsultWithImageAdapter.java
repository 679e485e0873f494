/*
 * Binds each picture item of a consultation into a list row. It loads the picture, and when a
 * title and id are present it shows the title and makes a tap on the picture open the voting
 * screen for a result. Rows are recycled, so the else branch resets any title and click left over
 * from an earlier item.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ConsultPicItem;
import com.yl.lovestudy.mvp.activity.VoteActivity;
import com.yl.lovestudy.mvp.activity.WebViewActivity;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConsultWithImageAdapter extends CommonAdapter<ConsultPicItem> {
    private String conId;
    /**
     * Request code used when launching the vote screen; the host activity's onActivityResult
     * receives this value back.
     */
    private final int REQUEST_CODE = 100;//投票详情跳转requestCode

    public ConsultWithImageAdapter(Context context, List<ConsultPicItem> datas, String conId) {
        super(context, R.layout.item_consult_with_image, datas);
        this.conId = conId;
    }

    @Override
    protected void convert(final ViewHolder holder, final ConsultPicItem consultPicItem, int position) {
        ImageManager.getInstance().loadImage(mContext, consultPicItem.getPicture(), (ImageView) holder.getView(R.id.image));
        // The title and the vote click are set only when the item has a title and conId is
        // non-empty. Otherwise the title is hidden and the vote click is cleared.
        if (!TextUtils.isEmpty(consultPicItem.getTitle()) && !TextUtils.isEmpty(conId)) {//有投票
            holder.setText(R.id.tv_title, consultPicItem.getTitle());
            holder.setVisible(R.id.tv_title, true);
            holder.setOnClickListener(R.id.image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launch needs a WebViewActivity host because startActivityForResult is
                    // called on it; in any other context the tap does nothing.
                    if (mContext instanceof WebViewActivity) {//跳转投票
                        Intent intent = new Intent(mContext, VoteActivity.class);
                        // The item is passed whole as an extra, so ConsultPicItem must be a type
                        // putExtra accepts, such as Serializable or Parcelable.
                        intent.putExtra("bean", consultPicItem);//投票选项
                        intent.putExtra("String1", conId);//资讯ID
                        ((WebViewActivity) mContext).startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.tv_title, false);
            holder.setOnClickListener(R.id.image, null);
        }
    }
}
