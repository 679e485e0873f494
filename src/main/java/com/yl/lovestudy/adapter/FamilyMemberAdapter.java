/*
 * Lists family members with relationship, phone and a master label. Each member's picture comes
 * from the server, or, when no picture path is set, from a drawable chosen from relationship text.
 * The editable flag set at construction shows the menu and enables long-press, which is forwarded
 * to the base adapter's item click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.widget.IconView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FamilyMemberAdapter extends CommonAdapter<ParentInfoNew> {

    /**
     *有些页面是不允许修改的,默认false不允许
     */
    public boolean editable = false;

    public FamilyMemberAdapter(Context c, List datas,boolean editable) {
        super(c, R.layout.item_family_member, datas);
        this.editable = editable;
    }

    /**
     * Returns true, consuming the long press, only when a listener is set.
     */
    private boolean onItemLongClick(ViewHolder viewHolder, int position, View v) {

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v,viewHolder,position);
            return true;
        }
        return false;
    }


    @Override
    public void convert(final ViewHolder holder, final ParentInfoNew pin, final int position) {

        if (editable){

            holder.setVisible(R.id.name_text, false);
            holder.setVisible(R.id.menu, true);
            // The long-press handler is attached only in editable mode.
            holder.getConvertView().setOnLongClickListener(
                    view -> onItemLongClick(holder,position,view));
        }

        IconView iconImg = holder.getView(R.id.icon);
        iconImg.getTvName().setVisibility(View.GONE);
        iconImg.setIvLabelImage(R.drawable.icon_not);
        holder.setText(R.id.tv_guardianship_relationship,pin.getName())
                .setText(R.id.tv_guardianship_contact_number,pin.getPhone())
                .setText(R.id.label,pin.getIsmaster());
        // Menu visibility follows editable on every row, whatever the branch above set.
        holder.setVisible(R.id.menu, editable).setVisible(R.id.label, true);
        String url = pin.getPicUrl();
        if (TextUtils.isEmpty(url)){
            // The icon is chosen from getIsmaster, the same value that is shown in the label.
            setRelationIcon(pin.getIsmaster(),iconImg);
        }else {
            ImageLoaderUtils.getInstance().loadImage(mContext,
                    Constant.getBaseUrl()+url, iconImg.getIvIcon());
        }
    }

    /**
     *设置不同的头像
     */
    public final void setRelationIcon(String relation,IconView iconImg){
        int relationIcon=0;
        // The relation must not be null, since a switch on a null String throws
        // NullPointerException. An unknown relation clears the icon (resource 0 is no image), so a
        // reused row shows no other member's picture.
        switch (relation){
            // Father maps to icon_men, mother to icon_women, both grandfathers to icon_old_men and
            // both grandmothers to icon_old_women.
            case "爸爸":
                relationIcon = R.drawable.icon_men;
                break;
            case "妈妈":
                relationIcon = R.drawable.icon_women;
                break;
            case "爷爷":
            case "外公":
                relationIcon = R.drawable.icon_old_men;
                break;
            case "奶奶":
            case "外婆":
                relationIcon = R.drawable.icon_old_women;
                break;
            default:
                break;
        }
        iconImg.setIvIconImage(relationIcon);
    }
}
