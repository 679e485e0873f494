/*
 * Adds the room-list binding on top of the parent list binding. The constructor finds the required
 * RecyclerView by id after the parent has bound its own views. unbind throws if it was already
 * called, nulls the field, and then lets the parent clear its bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class CampusRoomActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public CampusRoomActivity target;

    @UiThread
    public CampusRoomActivity_ViewBinding(CampusRoomActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CampusRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRvLive = null;

        super.unbind();
    }
}
